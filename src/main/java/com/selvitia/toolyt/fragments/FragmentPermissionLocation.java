/*
 * Asks for location access from a permission screen: it inflates the shared permission layout,
 * fills it with location text and image, and when the allow text is tapped it requests fine and
 * coarse location under code 3. The answer returns to onRequestPermissionsResult. On a grant it
 * refreshes the hosting PermissionsActivity's adapter, and otherwise it shows a
 * permission-required notice naming location.
 */
package com.selvitia.toolyt.fragments;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.PermissionsActivity;
import com.selvitia.toolyt.utilities.GPSService;
import com.selvitia.toolyt.utilities.Utils;

public class FragmentPermissionLocation extends Fragment {

    @BindView(R.id.permission_name)
    TextView permissionName;
    @BindView(R.id.message_text)
    TextView messageText;
    @BindView(R.id.text_allow)
    TextView textAllow;
    @BindView(R.id.permission_image)
    ImageView permissionImage;

    public String permission;
    public String message;
    public int image;

    public FragmentPermissionLocation() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_permission, container, false);
        // Must come before the setText calls, which rely on the view fields this assigns.
        ButterKnife.bind(this, view);

        permissionName.setText(getString(R.string.location_permission));
        messageText.setText(getString(R.string.location_permission_message));
        permissionImage.setImageResource(R.drawable.permission_location_new);
        textAllow.setText(getString(R.string.allow));


        textAllow.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                // Code 3 must match the check in onRequestPermissionsResult. The dialog is
                // asynchronous, so the status post below runs before the user has answered.
                requestPermissions(new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION},
                        3);
                GPSService.postPermissionStatus(getContext(), 2, 2, "");
            }
        });

        return view;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 3) {
            try {
                // 0 is PackageManager.PERMISSION_GRANTED, and only the first entry, fine location,
                // is read. An empty array from a cancelled request, or a host that is not a
                // PermissionsActivity, throws into the catch below.
                if (grantResults[0] == 0) {
                    ((PermissionsActivity) getActivity()).refreshAdapter();
                } else {
                      Utils.showPermissionRequired(getActivity(),getContext().getResources().getString(R.string.location));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
