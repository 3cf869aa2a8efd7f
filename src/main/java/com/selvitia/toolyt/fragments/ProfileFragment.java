/*
 * Builds the profile screen: after binding its views it fills in the stored user name, login time,
 * version and picture, attaches click handlers that open other screens, and fills two lists, the
 * module menu and an expandable list of extra options. Sign-out first waits for a location fix.
 * logoutOffline records it only in the local store, while logout posts it to the server and clears
 * local state only when the reply carries status 1. One lazily created progress dialog is shared
 * by showProgressDialog and hideProgressDialog, and each failure path of both sign-outs calls
 * hideProgressDialog.
 */
package com.selvitia.toolyt.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvitia.toolyt.ExpandView.ExpandableLayout;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.BaseActivity;
import com.selvitia.toolyt.activities.FeedbackActivity;
import com.selvitia.toolyt.activities.Help;
import com.selvitia.toolyt.activities.LoginActivity;
import com.selvitia.toolyt.activities.ProfileDetailsActivity;
import com.selvitia.toolyt.activities.SwitchToOfflineActivity;
import com.selvitia.toolyt.adapters.MoreMenuAdapter;
import com.selvitia.toolyt.adapters.ProfileMenusAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.SideMenuMoreOptionRealm;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.ui.RoundedImageView;
import com.selvitia.toolyt.utilities.CurrentLocationFetcher;
import com.selvitia.toolyt.utilities.ModuleNames;
import com.selvitia.toolyt.utilities.NetworkUtil;
import com.selvitia.toolyt.utilities.SessionManager;
import com.selvitia.toolyt.utilities.Utils;
import com.selvitia.toolyt.utilities.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFragment extends Fragment {
    @BindView(R.id.morePageRecycler)
    RecyclerView morePageRecycler;
    @BindView(R.id.morePageArrow)
    ImageView morePageArrow;
    @BindView(R.id.logout)
    LinearLayout logout;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.help)
    LinearLayout help;
    @BindView(R.id.switch_to_offline)
    LinearLayout switchToOffline;
    @BindView(R.id.user_image)
    RoundedImageView userImage;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.logged_in_time)
    TextView loggedInTime;
    @BindView(R.id.appVersion)
    TextView textViewAppersion;
    @BindView(R.id.feedback)
    LinearLayout feedback;
    @BindView(R.id.expandableView_side_menu)
    ExpandableLayout expandableLayoutSideMenu;
    @BindView(R.id.layout_expandable)
    LinearLayout linearLayoutExpandable;
    @BindView(R.id.recyclerview_moreoption)
    RecyclerView recyclerViewMoreOption;
    @BindView(R.id.imagview_moreoption_arror)
    ImageView imageViewMoreOption;
    /**
     * Starts false, so the first tap on the options header expands the list; only that header's
     * click handler flips it.
     */
    boolean isExpanded = false;

    /**
     * Created on the first showProgressDialog and reset to null by hideProgressDialog, so every
     * show after a hide builds a new dialog.
     */
    Dialog mProgressDialog;
    ProfileMenusAdapter mAdapter;
    SessionManager sessionManager;
    /**
     * Replaced in initMoreOption; the empty list only keeps the field non-null until that runs.
     */
    List<SideMenuMoreOptionRealm> arrayListSideMenuMoreOptionRealms = new ArrayList<>();
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu would not be called, and the menu would
        // not be cleared there.
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // Binding must come first, because every @BindView field used below is null until this
        // call.
        ButterKnife.bind(this, view);

        // The cast and the action bar lookup are guarded together. If the host is not an
        // AppCompatActivity, the title is left unchanged and the stack trace is printed.
        try {
            if (((AppCompatActivity) getActivity()).getSupportActionBar() != null)
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.profile));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.d("PREVILLAGES_MENU", "   : " + RealmController.getPrivileges().isCustomerView());

        sessionManager = new SessionManager(getContext());
        NestedScrollView nestedScrollView = view.findViewById(R.id.nest_scrollview);
        // Makes the scroll view's child at least as tall as the viewport, so short content still
        // fills the screen.
        nestedScrollView.setFillViewport(true);
        userName.setText(RealmController.getUserName());
        // The login time comes from the local store, is formatted by Utils and follows the
        // localized label and a space.
        loggedInTime.setText(getString(R.string.logged_in_at) + " " + Utils.formatLoggedInDate(RealmController.getLoggedInTime()));
        textViewAppersion.setText(getContext().getResources().getString(R.string.version) + "3.0.24");

        // The profile header row and the arrow beside it open the same details screen.
        // FLAG_ACTIVITY_SINGLE_TOP reuses that screen if it is already on top instead of stacking
        // a second copy.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ProfileDetailsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        morePageArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ProfileDetailsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });


        // Help, feedback and switch-to-offline taps likewise start their screens with
        // FLAG_ACTIVITY_SINGLE_TOP.
        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Intent intent = new Intent(getActivity(), Help.class);
               intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
               startActivity(intent);
            }
        });

        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no network, a user without the logout form has the sign-out kept on the device
                // (logoutOffline). Otherwise it delegates to the host activity's logout (a form user goes
                // on to LogoutFormActivity); under any other host the tap does nothing.
                if (!NetworkUtil.isConnectedToInternet(getContext()) && !RealmController.getLogoutFormStatus()) {
                    logoutOffline();
                } else if (getContext() instanceof BaseActivity) {
                    ((BaseActivity) getContext()).logout(getActivity());
                }
            }
        });
        feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), FeedbackActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });
        switchToOffline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SwitchToOfflineActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });
        // The list sits inside the nested scroll view, so its own nested scrolling is turned off
        // and the outer view does the scrolling.
        morePageRecycler.setNestedScrollingEnabled(false);

        String userImageURL = RealmController.getUserImage();
        Log.e("img", String.valueOf(userImageURL));
        // The picture is loaded only for a non-empty file name and while a context exists;
        // otherwise the image view keeps what the layout set. The same drawable serves as the
        // placeholder while loading and as the fallback if the load fails.
        if (userImageURL != null && !userImageURL.isEmpty() && getContext() != null) {
            Glide.with(getContext())
                    .load("https://services.app.example/public/images/profile_pic/" + userImageURL)
                    .apply(new RequestOptions()
                    .placeholder(R.drawable.selfi)
                    .error(R.drawable.selfi))
                    .into(this.userImage);
        }
        // Both lists are filled before the view is returned, reading straight from the local
        // store.
        getModules();
        initMoreOption();
        return view;
    }

    private void initMoreOption() {
        // Options are gathered in two groups, first those returned for 0 and then those for 1, so
        // the entries of group 0 come first.
        arrayListSideMenuMoreOptionRealms = RealmController.getAllMoreOption(0);
        arrayListSideMenuMoreOptionRealms.addAll(RealmController.getAllMoreOption(1));
        linearLayoutExpandable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A rotation of 360 looks the same as 0. Collapsing therefore turns the arrow back
                // to its starting angle, and expanding turns it a quarter turn.
                if (isExpanded) {
                    imageViewMoreOption.setRotation(360);
                    expandableLayoutSideMenu.collapse();
                    isExpanded = false;

                } else {
                    imageViewMoreOption.setRotation(90);
                    expandableLayoutSideMenu.expand();
                    isExpanded = true;
                }


            }
        });
        // When the user's dot status equals 2, an add-ons entry holding only a menu name is
        // appended after both stored groups.
        if (RealmController.getUserDetails().getToolytDotStatus()==2) {
            SideMenuMoreOptionRealm sideMenuMoreOptionRealm = new SideMenuMoreOptionRealm();
            sideMenuMoreOptionRealm.setMenuName(getString(R.string.add_ons));
            arrayListSideMenuMoreOptionRealms.add(sideMenuMoreOptionRealm);
        }
            MoreMenuAdapter moreMenuAdapter = new MoreMenuAdapter(getActivity(), arrayListSideMenuMoreOptionRealms);

            WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
            recyclerViewMoreOption.setLayoutManager(wrapContentLinearLayoutManager);
            recyclerViewMoreOption.setAdapter(moreMenuAdapter);

            // The header row is hidden when nothing is listed. Because the add-ons entry counts,
            // this happens only when both groups are empty and the status is not 2.
            if (arrayListSideMenuMoreOptionRealms.size() <= 0) {
                linearLayoutExpandable.setVisibility(View.GONE);
            }

    }

    public void crashApp() {
        Toast.makeText(getActivity(), 5, Toast.LENGTH_SHORT).show();
    }

    /**
     * Local-only sign-out, used by the logout click handler when there is no network. It needs a
     * location fix, and nothing is recorded unless one arrives.
     */
    private void logoutOffline() {

        CurrentLocationFetcher currentLocationFetcher = new CurrentLocationFetcher(getActivity())
                .onLocation(new CurrentLocationFetcher.LocationListener() {
                    @Override
                    public void onGetLocation(Location location) {
                        // false is passed here, whereas logout() passes true only after the server
                        // confirms.
                        RealmController.logout(location.getLatitude(), location.getLongitude(), false, 2.0);
                        // CLEAR_TASK together with NEW_TASK empties the back stack, so pressing
                        // back on the login screen cannot return here; finish() also closes the
                        // current activity at once.
                        startActivity(new Intent(getActivity(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        getActivity().finish();
                    }

                    @Override
                    public void onGpsNotEnabled() {
                        // No dialog is shown on this path, but hideProgressDialog does nothing
                        // when mProgressDialog is null.
                        hideProgressDialog();
                    }

                    @Override
                    public void onError(Exception e) {
                        Toast.makeText(getContext(), getString(R.string.location_not_available), Toast.LENGTH_LONG).show();
                        hideProgressDialog();
                    }
                });
        currentLocationFetcher.getLocation();
    }

    /**
     * Reuses the held dialog if there is one. Any exception while creating or showing it is
     * swallowed, so the caller carries on without a dialog.
     */
    public void showProgressDialog() {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(getActivity());
            }
            mProgressDialog.show();
        } catch (Exception e) {
        }
    }

    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // The window's not-touchable flag is cleared whenever a dialog was held, even one
                // already dismissed, so touches work again afterwards.
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // Dropping the reference makes the next showProgressDialog create a fresh dialog.
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Server sign-out: shows the progress dialog, waits for a location fix, then posts the sign-in
     * id, the coordinates, the stored location name and the battery level. Local state is cleared
     * only after the server answers with status 1; an HTTP error or a failed call just hides the
     * dialog and leaves the user signed in.
     */
    public void logout() {
        showProgressDialog();
        CurrentLocationFetcher currentLocationFetcher = new CurrentLocationFetcher(getActivity())
                .onLocation(new CurrentLocationFetcher.LocationListener() {
                    @Override
                    public void onGetLocation(Location location) {
                        Map<String, String> params = new HashMap<>();
                        params.put("sign_in_id", RealmController.getSignInId());
                        params.put("latitude", String.valueOf(location.getLatitude()));
                        params.put("longitude", String.valueOf(location.getLongitude()));
                        params.put("location_name", RealmController.getLocation());
                        params.put("device_battery", String.valueOf(Utils.getBatteryLevel(getActivity())));
                        RestClient.getInstance(getActivity())
                                .logout(params).enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                // The dialog is hidden on every response, before the body is
                                // examined.
                                hideProgressDialog();
                                if (response.isSuccessful()) {
                                    try {
                                        // The body is read as a string and parsed. A missing body
                                        // or invalid JSON ends in the catch block, which leaves
                                        // the user signed in and shows no message.
                                        JSONObject jsonObject = new JSONObject(response.body().string());
                                        // optInt returns 0 when status is absent, so a reply
                                        // without it is treated as a refusal and its message is
                                        // shown.
                                        if (jsonObject.optInt("status") == 1) {
                                            RealmController.logout(location.getLatitude(), location.getLongitude(), true, 2.0);
                                            // After the store records the sign-out, the saved
                                            // location details and the running distance are reset
                                            // and the session is cleared, all before moving to the
                                            // login screen.
                                            RealmController.setLocationDetails("");
                                            RealmController.setTotalDistance(0);
                                            new SessionManager(getContext()).logout();
                                            startActivity(new Intent(getActivity(), LoginActivity.class)
                                                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                            getActivity().finish();
                                        } else {
                                            Toast.makeText(getActivity(), jsonObject.optString("message"), Toast.LENGTH_LONG).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                hideProgressDialog();
                            }
                        });
                    }

                    @Override
                    public void onGpsNotEnabled() {
                        hideProgressDialog();
                    }

                    @Override
                    public void onError(Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), getString(R.string.location_not_available), Toast.LENGTH_LONG).show();
                        hideProgressDialog();
                    }
                });
        currentLocationFetcher.getLocation();
    }

    private void getModules() {
        // The module list uses the same wrap-content layout manager as the options list, with the
        // default item animator.
        RecyclerView.LayoutManager mLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        morePageRecycler.setLayoutManager(mLayoutManager);
        morePageRecycler.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new ProfileMenusAdapter(ModuleNames.getModuleNames(getActivity()),getActivity());
        morePageRecycler.setAdapter(mAdapter);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // The host activity's menu items are created before the fragment's, so clearing here
        // removes them and this screen shows no menu items.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // No item is handled here; every selection goes to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
