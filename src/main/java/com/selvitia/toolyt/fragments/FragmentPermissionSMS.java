/*
 * Shows the SMS step of the permission screen, filling the shared permission layout with SMS text,
 * image and button label. Results that arrive under request code 5 refresh the hosting
 * PermissionsActivity's adapter when granted. Otherwise they show a permission-required notice
 * with the fixed label SMS.
 */
package com.selvitia.toolyt.fragments;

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

public class FragmentPermissionSMS extends Fragment {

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

    public FragmentPermissionSMS() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_permission, container, false);
        // Fills the view fields used by the setText calls below, so it has to come first.
        ButterKnife.bind(this, view);


        permissionName.setText(getString(R.string.sms_permission));
        messageText.setText(getString(R.string.automatic_sms_capture));
        permissionImage.setImageResource(R.drawable.permission_sms);
        textAllow.setText(getString(R.string.allow_sms));


        textAllow.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
            }
        });

        return view;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results under any other request code are ignored apart from the superclass call.
        if (requestCode == 5) {
            try {
                // 0 is PackageManager.PERMISSION_GRANTED, and only the first entry is checked. An
                // empty array, or a host other than PermissionsActivity, throws into the catch,
                // which just prints the stack trace.
                if (grantResults[0] == 0) {
                    ((PermissionsActivity) getActivity()).refreshAdapter();
                } else {
                    Utils.showPermissionRequired(getActivity(),"SMS");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
