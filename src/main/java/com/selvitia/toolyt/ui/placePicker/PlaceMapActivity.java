/*
 * Form screen for a place: one button fills the fields from CurrentLocationListener, and the
 * select button checks the coordinates and returns them. Location and address arrive through
 * separate callbacks, each filling its own fields, and the user may still edit all three before
 * confirming. The screen finishes with RESULT_OK only after both numbers parse and fall within
 * range; otherwise it shows a toast and stays open.
 */
package com.selvitia.toolyt.ui.placePicker;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.tracking.customLocation.CurrentLocationListener;
import com.selvitia.toolyt.tracking.customLocation.LocationUpdateCallback;

/**
 * Place picker as a plain form: latitude, longitude (filled from the current fix on request) and
 * an address. Confirming returns RESULT_OK with double extras "latitude" and "longitude" and the
 * String extra "address"; callers start it for result with request code 27.
 */
public class PlaceMapActivity extends AppCompatActivity {

    private EditText etLatitude;
    private EditText etLongitude;
    private EditText etAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_map);
        etLatitude = findViewById(R.id.et_latitude);
        etLongitude = findViewById(R.id.et_longitude);
        etAddress = findViewById(R.id.et_address);
        Button btnCurrentLocation = findViewById(R.id.btn_current_location);
        Button btnSelectPlace = findViewById(R.id.btn_select_place);

        btnCurrentLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new listener is made on each tap, and its results write straight into the
                // fields.
                new CurrentLocationListener(PlaceMapActivity.this).getLocation(new LocationUpdateCallback() {
                    @Override
                    public void onLocation(Location location) {
                        etLatitude.setText(String.valueOf(location.getLatitude()));
                        etLongitude.setText(String.valueOf(location.getLongitude()));
                    }

                    @Override
                    public void onError(String error) {
                        Toast.makeText(PlaceMapActivity.this, error, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAddress(String address) {
                        // Only the address field is filled here, so the coordinates and the
                        // address may arrive at different times.
                        etAddress.setText(address);
                    }
                });
            }
        });

        btnSelectPlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double latitude;
                double longitude;
                try {
                    // Empty or non-numeric text throws here, and both fields lead to the same
                    // message.
                    latitude = Double.parseDouble(etLatitude.getText().toString().trim());
                    longitude = Double.parseDouble(etLongitude.getText().toString().trim());
                } catch (NumberFormatException e) {
                    Toast.makeText(PlaceMapActivity.this, getString(R.string.location_not_available), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Latitude must be -90 to 90 and longitude -180 to 180, bounds included; a
                // latitude of 91 is refused.
                if (latitude < -90 || latitude > 90 || longitude < -180 || longitude > 180) {
                    Toast.makeText(PlaceMapActivity.this, getString(R.string.location_not_available), Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent result = new Intent();
                result.putExtra("latitude", latitude);
                result.putExtra("longitude", longitude);
                // The address is optional and may be sent as an empty string.
                result.putExtra("address", etAddress.getText().toString().trim());
                setResult(RESULT_OK, result);
                finish();
            }
        });
    }
}
