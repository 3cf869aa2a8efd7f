/*
 * Lists country names and dialing codes from a bundled JSON asset and returns the one the user
 * taps to the calling screen. onCreate wires the views and calls addCountries, which gets the
 * asset text from loadJSONFromAsset, maps its "countries" array to models with Gson and gives them
 * to a CountryCodeAdapter. The toolbar search filters that adapter as the text changes, and the
 * tap handler reads its row through the same adapter. A tap puts the name and code on the
 * launching intent under COUNTRY_NAME and COUNTRY_CODE; the close button, or a row with an empty
 * code, ends the screen as cancelled.
 */
package com.selvitia.toolyt.popups;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.BaseActivity;
import com.selvitia.toolyt.adapters.CountryCodeAdapter;
import com.selvitia.toolyt.models.CountryCodeModel;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.utilities.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CountryCodePopup extends BaseActivity {
    /**
     * Extra keys under which the chosen name and code are returned; callers read the result intent
     * with these same strings.
     */
    public static String COUNTRY_NAME = "country_name";
    public static String COUNTRY_CODE = "country_code";
    ListView countryCodeList;
    EditText filterText;
    ImageView closeButton;
    TextView title;
    public String countryName = "", countryCode = "";
    public TextView noResult;

    List<CountryCodeModel> values;

    /**
     * Set only after the asset parses in addCountries; both the search listener and the tap
     * handler read from it.
     */
    CountryCodeAdapter customFieldAdapter;
    /**
     * Built lazily by showProgressDialog and set back to null by hideProgressDialog and onDestroy,
     * so a show after a hide builds a new dialog.
     */
    Dialog mProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_popup);

        closeButton = findViewById(R.id.close_button);
        countryCodeList = findViewById(R.id.country_list);
        filterText = findViewById(R.id.filter_text);
        noResult = findViewById(R.id.no_contents);
        title = findViewById(R.id.title);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        try {
            if (getSupportActionBar() != null) getSupportActionBar().setTitle("Select Country Code");
            title.setText("Select Country Code");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The list has to exist before addCountries runs, because addCountries clears and fills it
        // rather than creating it.
        values = new ArrayList<>();

        addCountries();

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        countryCodeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Utils.hideKeyboard(CountryCodePopup.this);

                // The row is read through the adapter, the same object the search filter works on,
                // so position is taken as the adapter sees it.
                countryName = customFieldAdapter.getItem(position).getName();
                countryCode = customFieldAdapter.getItem(position).getCode();
                // A row whose code is empty ends the screen as cancelled and puts no extras on the
                // intent.
                if (countryCode.isEmpty())
                    setResult(RESULT_CANCELED);
                else {
                    // The launching intent is reused as the result, so it still carries any extras
                    // the caller sent, plus the two below.
                    Intent intent = getIntent();
                    // The "" + prefix turns a null name or code into the text "null" instead of a
                    // null extra.
                    intent.putExtra(COUNTRY_NAME, "" + countryName);
                    intent.putExtra(COUNTRY_CODE, "" + countryCode);
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        });
    }

    @Override
    public void showProgressDialog() {
        try {
            // Creates the dialog only once; repeated shows reuse it until hideProgressDialog drops
            // it.
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(this);
            }
            mProgressDialog.show();
        } catch (Exception ignored) {

        }
    }

    @Override
    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // Also clears FLAG_NOT_TOUCHABLE on the window so touches reach the list again;
                // clearing a flag that is not set changes nothing.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);

        final MenuItem searchItem = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every change to the query reruns the adapter's filter, so submitting needs no
                // extra work and just reports the event as handled.
                customFieldAdapter.getFilter().filter(newText);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return true;
            }
        });
		searchView.setQueryHint(getString(R.string.search_here));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow behaves like the back key.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Closes the screen with whatever result was set; a back press sets none, which the caller
        // sees as cancelled.
        finish();
    }

    private void addCountries() {
        try {
            // Clearing first makes a second call replace the list instead of appending to it.
            values.clear();
            final JSONObject obj = new JSONObject(loadJSONFromAsset(this));
            final JSONArray jsonArray = obj.getJSONArray("countries");

            // Gson reads the array back from its string form into CountryCodeModel objects,
            // matching JSON keys to the model's fields.
            List<CountryCodeModel> countries = new Gson().fromJson(String.valueOf(jsonArray), new TypeToken<List<CountryCodeModel>>() {
            }.getType());

            values.addAll(countries);

            customFieldAdapter = new CountryCodeAdapter(this, values);
            countryCodeList.setAdapter(customFieldAdapter);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private String loadJSONFromAsset(Context context) {
        String json;
        try {
            // The whole asset is read into memory in one buffer whose size comes from available().
            InputStream is = context.getAssets().open("toolyt_country_codes.json");

            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            // Returns null when the asset cannot be opened or read, after printing the error.
            return null;
        }
        return json;
    }

}
