/*
 * Shows the signed-in user's customers on a Google map, in a horizontal card list and in a bottom
 * sheet for one chosen customer. Markers need both the GoogleMap from getMapAsync and the contents
 * from the HomeMapViewModel LiveData, so each path calls showMarkers, which waits until both are
 * set. The observer also switches between the MapItemsAdapter card list and the "no customers"
 * text; that adapter gets this fragment and fills the sheet through updateBottomSheet. A local
 * broadcast receiver, live from onCreateView to onDestroyView, asks the view model for the
 * contents again, and the MapView gets the fragment's lifecycle calls passed on by hand.
 */
package com.selvitia.toolyt.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MarkerOptions;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.OpportunityAdd;
import com.selvitia.toolyt.activities.VisitUpdateActivity;
import com.selvitia.toolyt.adapters.MapItemsAdapter;
import com.selvitia.toolyt.adapters.MapOpportunitiesAdapter;
import com.selvitia.toolyt.adapters.MapVisitsAdapter;
import com.selvitia.toolyt.apiResponseModels.MapViewModel;
import com.selvitia.toolyt.models.MapContentModel;
import com.selvitia.toolyt.models.MyClusterItem;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.VisitListRealm;
import com.selvitia.toolyt.ui.ExpandableHeightListView;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.viewModel.HomeMapViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Map tab of the home screen: the user's customers from getMapContent as markers on a Google map
 * (one MyClusterItem per customer with a location), a horizontal card list (MapItemsAdapter, whose
 * direction icon opens the maps app) and a bottom sheet with the details of the tapped customer:
 * its visits (a tap opens the visit update) and deals, and an add-deal control whose saved deal
 * ("notify_bottom_update") reloads the map contents, so the open sheet lists it.
 */
public class HomeMapFragment extends Fragment {

    /** The customer last shown in the sheet; MapItemsAdapter refreshes the sheet from it. */
    public static MapContentModel lastModel;

    /**
     * Created in onCreateView; it needs onCreate, onResume, onPause and onDestroy forwarded, which
     * this fragment does.
     */
    private MapView mapView;
    /**
     * Null until onMapReady; showMarkers does nothing while it is null.
     */
    private GoogleMap googleMap;
    /**
     * Customers of the latest contents; null before the first result and when the result itself is
     * null.
     */
    private List<MapContentModel> customers;
    private RecyclerView mapItemsList;
    private TextView tvNoCustomers;
    private LinearLayout bottomSheet;
    private TextView tvSheetCompany;
    private TextView tvSheetAddress;
    private TextView tvSheetLocation;
    private TextView tvSheetVisits;
    private TextView tvSheetDeals;
    private ExpandableHeightListView sheetVisits;
    private ExpandableHeightListView sheetDeals;
    /**
     * Latest full response; updateBottomSheet reads lead statuses and visit sub-reasons from it,
     * so it has to be set before the sheet is filled.
     */
    private MapViewModel mapContents;
    /**
     * Kept in a field so onDestroyView can unregister the same instance.
     */
    private BroadcastReceiver sheetUpdate;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_map, container, false);
        mapView = view.findViewById(R.id.map_view);
        // The MapView gets onCreate with the saved state before the map is requested from it.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                googleMap = map;
                // Draws markers if the contents came first; otherwise the observer's call draws
                // them once they arrive.
                showMarkers();
            }
        });
        mapItemsList = view.findViewById(R.id.map_items_list);
        tvNoCustomers = view.findViewById(R.id.tv_no_customers);
        bottomSheet = view.findViewById(R.id.bottom_sheet);
        tvSheetCompany = view.findViewById(R.id.tv_sheet_company);
        tvSheetAddress = view.findViewById(R.id.tv_sheet_address);
        tvSheetLocation = view.findViewById(R.id.tv_sheet_location);
        tvSheetVisits = view.findViewById(R.id.tv_sheet_visits);
        tvSheetDeals = view.findViewById(R.id.tv_sheet_deals);
        sheetVisits = view.findViewById(R.id.sheet_visits_list);
        sheetDeals = view.findViewById(R.id.sheet_deals_list);
        sheetVisits.setExpanded(true);
        sheetDeals.setExpanded(true);
        ImageView ivCloseSheet = view.findViewById(R.id.iv_close_sheet);

        // Horizontal and not reversed, so the cards scroll sideways in list order.
        mapItemsList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        ivCloseSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.setVisibility(View.GONE);
            }
        });
        sheetVisits.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                // Reads the visit at the tapped row's position through MapVisitsAdapter's static
                // getItems.
                VisitListRealm visit = MapVisitsAdapter.getItems(position);
                // IS_FROM_MAP is set to true, and the extras carry the visit's id, customer,
                // status type and schedule content.
                startActivity(new Intent(getActivity(), VisitUpdateActivity.class).putExtra(Config.IS_FROM_MAP, true)
                        .putExtra("position", position).putExtra("id", visit.getId()).putExtra("customer_id", visit.getCustomerId())
                        .putExtra("leadStatusId", visit.getStatusType()).putExtra("content", visit.getScheduleContent()));
            }
        });
        view.findViewById(R.id.btn_add_deal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The deal is added for lastModel, the customer most recently put in the sheet,
                // with IS_FROM_MAP marking the map as origin.
                startActivity(new Intent(getActivity(), OpportunityAdd.class).putExtra("customer_id", lastModel.getCustomerId())
                        .putExtra(Config.IS_FROM_MAP, true));
            }
        });

        // The signed-in user id goes as both user_id and team_lead_id; the receiver below reuses
        // this map, so a reload asks for the same contents.
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("user_id", RealmController.getUserId());
        params.put("team_lead_id", RealmController.getUserId());
        // Scoped to this fragment, so the view model outlives a recreated view.
        HomeMapViewModel homeMapViewModel = ViewModelProviders.of(this).get(HomeMapViewModel.class);
        // Observed with the view's lifecycle owner, so updates stop at onDestroyView and a new
        // view observes afresh.
        homeMapViewModel.getMapContents(params).observe(getViewLifecycleOwner(), new Observer<MapViewModel>() {
            @Override
            public void onChanged(MapViewModel mapViewModel) {
                mapContents = mapViewModel;
                // A null response is handled like an empty one: customers becomes null and the
                // empty text shows.
                customers = mapViewModel != null ? mapViewModel.getCustomers() : null;
                showMarkers();
                if (customers == null || customers.isEmpty()) {
                    mapItemsList.setVisibility(View.GONE);
                    tvNoCustomers.setVisibility(View.VISIBLE);
                } else {
                    tvNoCustomers.setVisibility(View.GONE);
                    mapItemsList.setVisibility(View.VISIBLE);
                    // A new adapter for each response; the fragment is passed so a card can fill
                    // the sheet.
                    mapItemsList.setAdapter(new MapItemsAdapter(getActivity(), customers, HomeMapFragment.this));
                }
            }
        });
        sheetUpdate = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Calls getMapContents again with the same params; its return value is not used
                // here.
                homeMapViewModel.getMapContents(params);
            }
        };
        // Registered once per view and unregistered in onDestroyView, so a recreated view does not
        // leave a second receiver.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(sheetUpdate, new IntentFilter("notify_bottom_update"));
        return view;
    }

    /** One marker per customer that has a "latitude,longitude" location; the camera goes to the first. */
    private void showMarkers() {
        // Reached from both onMapReady and the observer; whichever comes first returns here.
        if (googleMap == null || customers == null) {
            return;
        }
        // Removes earlier markers so a reload does not draw them twice.
        googleMap.clear();
        List<MyClusterItem> items = new ArrayList<>();
        for (MapContentModel customer : customers) {
            // Example: "12.97, 77.59" splits into two parts, which are trimmed and parsed into a
            // position; a null location gives no parts and one without a comma gives one part, so
            // neither gets a marker.
            String[] location = customer.getLocation() == null ? new String[0] : customer.getLocation().split(",");
            if (location.length == 2) {
                items.add(new MyClusterItem(Double.parseDouble(location[0].trim()), Double.parseDouble(location[1].trim()), customer));
            }
        }
        for (MyClusterItem item : items) {
            googleMap.addMarker(new MarkerOptions().position(item.getPosition()).title(item.getTitle()));
        }
        if (!items.isEmpty()) {
            // Zoom 12 centred on the first customer with a location, not a fit of all markers.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(items.get(0).getPosition(), 12));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarded after the fragment resumes; onPause forwards before super, the reverse order.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the map is destroyed, pairing with the registration in onCreateView.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(sheetUpdate);
        mapView.onDestroy();
        super.onDestroyView();
    }

    public boolean isExpanded() {
        // False before the view exists and while the sheet is GONE.
        return bottomSheet != null && bottomSheet.getVisibility() == View.VISIBLE;
    }

    /**
     * Fills the sheet with the customer; expand also opens it (a refresh leaves it as it is).
     */
    public void updateBottomSheet(MapContentModel model, boolean expand) {
        tvSheetCompany.setText(model.getCompanyName());
        tvSheetAddress.setText(model.getAddress());
        tvSheetLocation.setText(model.getLocation());
        // Counts come from the model's lists; example: 3 visits show "3 " followed by the text of
        // label 13.
        tvSheetVisits.setText(model.getVisits().size() + " " + RealmController.getLabel(13));
        tvSheetDeals.setText(model.getOpportunities().size() + " " + RealmController.getLabel(18));
        // mapContents must already be set here, because statuses and sub-reasons come from the
        // latest response.
        sheetVisits.setAdapter(new MapVisitsAdapter(getActivity(), model.getVisits(), mapContents.getLeadStatus(), mapContents.getVisitSubReason()));
        sheetDeals.setAdapter(new MapOpportunitiesAdapter(getActivity(), model.getOpportunities()));
        // A refresh can come while the cards are measured, after the sheet was: lay the sheet out again after that pass.
        bottomSheet.post(new Runnable() {
            @Override
            public void run() {
                bottomSheet.requestLayout();
            }
        });
        // With expand false, a hidden sheet stays hidden but its contents are still replaced.
        if (expand) {
            bottomSheet.setVisibility(View.VISIBLE);
        }
    }
}
