/*
 * Shows a single permission page asking the user to allow auto start, filling its title, message,
 * image and button text from fixed resources. Tapping the button calls Utils.enableAutoStart and
 * sets a flag. When the fragment resumes afterwards, that flag makes it ask the hosting
 * PermissionsActivity to refresh its adapter.
 */
package com.selvitia.toolyt.fragments;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.PermissionsActivity;
import com.selvitia.toolyt.utilities.Utils;

public class FragmentPermissionAutoStart extends Fragment {

    @BindView(R.id.permission_name)
    TextView permissionName;
    @BindView(R.id.permission_image)
    ImageView permissionImage;
    @BindView(R.id.message_text)
    TextView messageText;
    @BindView(R.id.text_allow)
    TextView textAllow;
    /**
     * Stays false until the button is tapped, so resumes before that do nothing. Once set it is
     * never reset, so every later resume refreshes again.
     */
    private boolean isAutoOpen = false;
    public String permission;
    public String message;
    public int image;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_permission, container, false);
        ButterKnife.bind(this, view);
        permissionName.setText(getString(R.string.auto_start_permission));
        messageText.setText(getString(R.string.autostart_message));
        permissionImage.setImageResource(R.drawable.permission_auto_start);
        textAllow.setText(getString(R.string.allow));
        textAllow.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View view) {
                    Utils.enableAutoStart(FragmentPermissionAutoStart.this.getContext());
                    isAutoOpen = true;
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Casts the host to PermissionsActivity, so this path works only under that activity; any
        // other host throws ClassCastException.
        if(isAutoOpen){
            ((PermissionsActivity) getActivity()).refreshAdapter();
        }
    }
}
