/*
 * Asks for storage access from a permission screen: it inflates the shared permission layout,
 * fills it with storage text and image, and when the allow text is tapped it requests
 * WRITE_EXTERNAL_STORAGE under code 6. The answer comes back to onRequestPermissionsResult. On a
 * grant it refreshes the hosting PermissionsActivity's adapter, and otherwise it shows a
 * permission-required notice naming storage.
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
import com.selvitia.toolyt.utilities.Utils;

public class FragmentPermissionStorage extends Fragment {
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

    public FragmentPermissionStorage() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_permission, container, false);
        // Assigns the view fields the next four lines use, so it must run before them.
        ButterKnife.bind(this, view);

        permissionName.setText(getString(R.string.storage_permission));
        messageText.setText(getString(R.string.storage_permission_message));
        permissionImage.setImageResource(R.drawable.permission_database_new);
        textAllow.setText(getString(R.string.allow));

        textAllow.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                // Code 6 ties this request to the check in onRequestPermissionsResult; the answer
                // arrives later, not when this call returns.
                requestPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 6);

            }
        });

        return view;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 6) {
            try {
                // 0 is PackageManager.PERMISSION_GRANTED, and with a single permission requested,
                // index 0 holds its result. A cancelled request can give an empty array; that
                // exception, like a failed cast of the host, is caught below.
                if (grantResults[0] == 0) {
                    ((PermissionsActivity) getActivity()).refreshAdapter();
                } else {
                    Utils.showPermissionRequired(getActivity(),getContext().getResources().getString(R.string.storage));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
