package com.selvitia.toolyt.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.fragments.FragmentPermissionAutoStart;
import com.selvitia.toolyt.fragments.FragmentPermissionCamera;
import com.selvitia.toolyt.fragments.FragmentPermissionLocation;
import com.selvitia.toolyt.fragments.FragmentPermissionSMS;
import com.selvitia.toolyt.fragments.FragmentPermissionStorage;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm;
import com.selvitia.toolyt.utilities.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Guided permission pages, opened by SplashScreen while a runtime permission is missing. One page
 * per missing permission (location, camera, storage below Android 10), then the SMS and auto-start pages. Each
 * page calls refreshAdapter after its request; once Utils.checkPermissions passes the app goes
 * on the way SplashScreen.gotoNextActivity would.
 */
public class PermissionsActivity extends BaseActivity {

    @BindView(R.id.view_pager_dots)
    LinearLayout pagerIndicator;

    private ViewPager viewPager;
    private final List<Fragment> pages = new ArrayList<>();
    private PermissionsPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permissions);
        ButterKnife.bind(this);
        viewPager = findViewById(R.id.view_pager);
        pagerAdapter = new PermissionsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setDots(position);
            }
        });
        rebuildPages();
    }

    /**
     * Called by the pages after a request: rebuilds the pages from the permissions still
     * missing, or continues when none is. Posted, since pages call it from their own callbacks.
     */
    public void refreshAdapter() {
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    rebuildPages();
                }
            }
        });
    }

    private void rebuildPages() {
        if (Utils.checkPermissions(this)) {
            gotoNextActivity();
            return;
        }
        pages.clear();
        if (!isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            pages.add(new FragmentPermissionLocation());
        }
        if (!isGranted(Manifest.permission.CAMERA)) {
            pages.add(new FragmentPermissionCamera());
        }
        // From Android 10 on storage is no longer granted to the app, and Utils.checkPermissions
        // no longer asks for it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            pages.add(new FragmentPermissionStorage());
        }
        pages.add(new FragmentPermissionSMS());
        pages.add(new FragmentPermissionAutoStart());
        pagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(0);
        setDots(0);
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void setDots(int selected) {
        pagerIndicator.removeAllViews();
        for (int i = 0; i < pages.size(); i++) {
            ImageView dot = new ImageView(this);
            dot.setImageResource(i == selected ? R.drawable.selecteditem_dot : R.drawable.nonselecteditem_dot);
            dot.setPadding(8, 0, 8, 0);
            pagerIndicator.addView(dot);
        }
    }

    /**
     * Same routing as SplashScreen.gotoNextActivity for a launch without extras: no login row or
     * no saved page opens LoginActivity, otherwise the saved page.
     */
    private void gotoNextActivity() {
        LoginDetailsRealm loginDetailsRealm = RealmController.getLoginDetails();
        if (loginDetailsRealm != null && loginDetailsRealm.getCurrentPage() != null) {
            startActivity(Utils.openNextPage(this, loginDetailsRealm.getCurrentPage()));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        finish();
    }

    private class PermissionsPagerAdapter extends FragmentStatePagerAdapter {

        PermissionsPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are rebuilt on every refresh, so no old page keeps its place.
            return POSITION_NONE;
        }
    }
}
