/*
 * Shows the camera permission page with fixed resources and asks for the CAMERA permission when
 * the button is tapped. The answer comes back through onRequestPermissionsResult under request
 * code 2. If the permission is granted, the fragment asks the hosting PermissionsActivity to
 * refresh its adapter; if it is refused, it shows the permission-required notice naming the
 * camera.
 */
package com.selvitia.toolyt.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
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
import com.selvitia.toolyt.utilities.Utils;

public class FragmentPermissionCamera extends Fragment {

    @BindView(R.id.permission_name)
    TextView permissionName;
    @BindView(R.id.permission_image)
    ImageView permissionImage;
    @BindView(R.id.message_text)
    TextView messageText;
    @BindView(R.id.text_allow)
    TextView textAllow;
    public String permission;
    public String message;
    public int image;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_permission, container, false);
        ButterKnife.bind(this, view);
        permissionName.setText(getString(R.string.camera_permission));
        messageText.setText(getString(R.string.camera_permission_message));
        permissionImage.setImageResource(R.drawable.permission_camera_new);
        textAllow.setText(getString(R.string.allow));
        textAllow.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View view) {
                    // Request code 2 ties this call to the check in onRequestPermissionsResult, so
                    // a change to one must be made in the other as well. Because this is the
                    // Fragment's own requestPermissions, the result is delivered to this fragment.
                    requestPermissions(new String[]{Manifest.permission.CAMERA
                    }, 2);
            }
        });
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2) {
            try {
                // Only the first result is read, since only one permission is requested. If the
                // arrays come back empty, indexing throws, the catch below prints the trace, and
                // neither branch runs.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ((PermissionsActivity) getActivity()).refreshAdapter();
                } else {
                    Utils.showPermissionRequired(getActivity(), this.getContext().getResources().getString(R.string.camera));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
