/*
 * Builds read-only views of form fields described by CustomFieldsModel entries, runs one shared
 * progress dialog, fetches the current location, and hands validation and value reading to the
 * host activity. showCustomFields clears a container and adds one view per field that has a value,
 * and getShowOnlyCustomView picks that view's layout from the field's numeric type.
 * showCustomFieldDetails instead builds plain name/value rows from the customFields and
 * customFieldLayout fields. The address views' touch and click handlers call showProgressDialog,
 * getLocation and hideProgressDialog, which share mProgressDialog and mCurrentLocation.
 */
package com.selvitia.toolyt.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.BaseActivity;
import com.selvitia.toolyt.models.CustomFieldsModel;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.ui.placePicker.PlaceMapActivity;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.CurrentLocationFetcher;
import com.selvitia.toolyt.utilities.GPSService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields below are package-private, so subclasses or same-package code must assign
 * customFields and customFieldLayout before showCustomFieldDetails reads them.
 */
public abstract class BaseFormFragment extends Fragment {

    /**
     * Source list for showCustomFieldDetails only; showCustomFields takes its list as a parameter
     * instead.
     */
    List<CustomFieldsModel> customFields;
    /**
     * Rows are appended here and the container is never cleared in this class, so each call to
     * showCustomFieldDetails adds a full set of rows again.
     */
    LinearLayout customFieldLayout;
    /**
     * Created lazily by showProgressDialog and set back to null by hideProgressDialog, so the next
     * show builds a new dialog.
     */
    Dialog mProgressDialog;
    /**
     * Written only by getLocation's success callback; stays null until a fix arrives.
     */
    Location mCurrentLocation;


    /**
     * Appends one horizontal row per field with a non-empty value: the name on the left and, on
     * the right, a vertical stack of the value above a thin gray divider.
     */
    public void showCustomFieldDetails() {
        // The four LayoutParams objects are shared by every row built in this call, so changing
        // one of them changes all rows.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Height of 1 pixel makes this the divider line drawn under each value.
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                1);
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Weights split the row's spare width between the name (1.0) and the value column (0.6).
        params1.weight = 1.0f;
        params2.weight = 0.6f;
        LinearLayout main, sub;
        TextView fieldName, fieldValue;
        View view;

        // Nothing is drawn until both the list and the container are set.
        if (customFields == null || customFieldLayout == null) {
            return;
        }
        for (int i = 0; i < customFields.size(); i++) {
            // Fields with a null or empty value get no row.
            if (customFields.get(i).getFieldValue() == null || customFields.get(i).getFieldValue().isEmpty()) {
                continue;
            }
            CustomFieldsModel customField = customFields.get(i);
            // A fresh set of views is made on each pass because a view can have only one parent
            // and cannot be added to a second row.
            main = new LinearLayout(getContext());
            sub = new LinearLayout(getContext());
            fieldName = new TextView(getContext());
            fieldValue = new TextView(getContext());
            view = new View(getContext());
            main.setOrientation(LinearLayout.HORIZONTAL);
            sub.setOrientation(LinearLayout.VERTICAL);
            fieldName.setText(customField.getFieldName());
            fieldName.setTextColor(getResources().getColor(R.color.colorPrimaryLight));
            fieldValue.setText(String.valueOf(customField.getFieldValue()));
            float d = getResources().getDisplayMetrics().density;
            // Converts 5 dp to pixels with rounding to nearest: at density 2.0 this gives 10.5,
            // cast down to 10 px; at 1.5 it gives 8.0, so 8 px.
            int margin = (int) (5 * d + 0.5f); // margin in pixels

            fieldName.setPadding(margin, margin, margin, margin);
            fieldValue.setPadding(margin, margin, margin, margin);
            view.setBackgroundResource(R.color.lightGray);
            // Divider gets the 5 dp margin above and 3 dp below; the same values are set again on
            // each pass because params3 is shared.
            params3.setMargins(0, margin, 0, (int) (3 * d + 0.5f));
            sub.addView(fieldValue, params4);
            sub.addView(view, params3);
            main.addView(fieldName, params1);
            main.addView(sub, params2);
            // The row reuses params1, so it fills the width of customFieldLayout with weight 1.
            customFieldLayout.addView(main, params1);

        }
    }

    /**
     * Rebuilds the container: removes its old views, then adds one read-only view per field whose
     * value is neither null nor empty, in list order. A null list or layout leaves the container
     * untouched.
     */
    public void showCustomFields(List<CustomFieldsModel> customFields, LinearLayout customFieldsListLayout, LayoutInflater layoutInflater) {
        View view;
        CustomFieldsModel customField;
        if(customFields==null||customFieldsListLayout==null)
            return;
        customFieldsListLayout.removeAllViews();
        for (int i = 0; i < customFields.size(); i++) {
            customField = customFields.get(i);
            // equalsIgnoreCase("") matches only the empty string, so this is the same test as
            // isEmpty.
            if(customField.getFieldValue()==null||customField.getFieldValue().equalsIgnoreCase(""))
                continue;
            // Types that produce no view, such as 48, return null and are skipped.
            view = getShowOnlyCustomView(customField.getFieldType(), customField, layoutInflater);
            if (view != null) {
                customFieldsListLayout.addView(view);
            }
        }
    }

    /**
     * Inflates the layout for one field type and fills it from the model. The casts by child index
     * require each layout to keep its children in the order used here; otherwise a
     * ClassCastException or NullPointerException is thrown.
     */
    private View getShowOnlyCustomView(int fieldType, final CustomFieldsModel customField, LayoutInflater layoutInflater) {
        View view = null;
        LinearLayout ll;
        TextView textView1, textView2;
        ImageView imageView;
        TextView mLocation, mAddress, mCity, mDistrict, mState, mPincode;
        TextView mCountry;

        switch (fieldType) {
            // plain read-only value, also used for any type not handled below
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 14:
            case 15:
            case 16:
            case 17:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 30:
            case 31:
            case 32:
            default:
                // Inflating with a null parent means the root's layout attributes take effect only
                // once the caller adds the view to a container.
                ll = (LinearLayout) layoutInflater.inflate(R.layout.text_view_layout_new, null);
                view = ll;
                textView1 = (TextView) ll.getChildAt(0);
                textView2 = (TextView) ll.getChildAt(1);
                textView1.setText(customField.getFieldName());
                // Removes any drawables the layout puts around the value, so the value reads as
                // plain text.
                textView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                if (customField.getFieldValue() != null && !customField.getFieldValue().isEmpty()) {
                    textView2.setText(customField.getFieldValue());
                }
                break;
            case 29:
                // shows only the file name of the stored path
                ll = (LinearLayout) layoutInflater.inflate(R.layout.text_view_layout_new, null);
                view = ll;
                textView1 = (TextView) ll.getChildAt(0);
                textView2 = (TextView) ll.getChildAt(1);
                textView1.setText(customField.getFieldName());
                if (customField.getFieldValue() != null && !customField.getFieldValue().isEmpty()) {
                    // Keeps the text after the last slash: "/docs/report.pdf" gives "report.pdf".
                    // A value with no slash gives lastIndexOf -1, so the start is 0 and the whole
                    // string is shown.
                    textView2.setText(customField.getFieldValue().substring(customField.getFieldValue().lastIndexOf("/") + 1));
                }
                break;
            case 9:
                ll = (LinearLayout) layoutInflater.inflate(R.layout.image_view_layout, null);
                view = ll;
                textView1 = (TextView) ll.getChildAt(0);
                // The image sits in a RelativeLayout inside the second child LinearLayout.
                LinearLayout linearLayout = (LinearLayout) ll.getChildAt(1);
                RelativeLayout cameraLayout = (RelativeLayout) linearLayout.getChildAt(0);
                textView1.setText(customField.getFieldName());
                imageView = (ImageView) cameraLayout.getChildAt(0);
                 if (customField.getFieldValue() != null && !customField.getFieldValue().isEmpty()) {

                     // Loading is skipped while the activity is finishing. Placeholder and error
                     // both use default_icon, so a value that fails to load shows that icon.
                     if(!getActivity().isFinishing()) {
                         // The application context ties the Glide request to the app rather than
                         // to this fragment's lifecycle.
                         Glide.with(getActivity().getApplicationContext()).load(customField.getFieldValue())
                                 .apply(new RequestOptions().placeholder(R.drawable.default_icon)
                                         .error(R.drawable.default_icon))
                                 .into(imageView);
                     }
                }
                break;
            case 33:
                // same layout as an image field
                ll = (LinearLayout) layoutInflater.inflate(R.layout.image_view_layout, null);
                view = ll;
                textView1 = (TextView) ll.getChildAt(0);
                textView1.setText(customField.getFieldName());
                // Same child path as type 9, reached through one chained cast.
                imageView = (ImageView) ((RelativeLayout) ((LinearLayout) ll.getChildAt(1)).getChildAt(0)).getChildAt(0);
                if (customField.getFieldValue() != null && !customField.getFieldValue().isEmpty()) {

                    if(!getActivity().isFinishing()) {
                        Glide.with(getActivity().getApplicationContext()).load(customField.getFieldValue())
                                .apply(new RequestOptions().placeholder(R.drawable.default_icon)
                                        .error(R.drawable.default_icon))
                                .into(imageView);
                    }
                }
                break;
            case 10:
                ll = (LinearLayout) layoutInflater.inflate(R.layout.add_photos_layout, null);
                view = ll;
                // Only the label is set for photos; the stored value is not read for this type.
                imageView = (ImageView) ll.findViewById(R.id.add_photos_layout);
                textView1 = (TextView) ll.findViewById(R.id.add_photos);
                textView1.setText(String.format("%s", customField.getFieldName()));
                RecyclerView photosList = (RecyclerView) ll.findViewById(R.id.photos_list);
                break;
            case 11:
                ll = (LinearLayout) layoutInflater.inflate(R.layout.add_documents_layout, null);
                view = ll;
                imageView = (ImageView) ll.findViewById(R.id.add_documents_layout);
                RecyclerView documentsList = (RecyclerView) ll.findViewById(R.id.documents_list);
                textView1 = (TextView) ll.findViewById(R.id.add_documents);
                textView1.setText(String.format("%s", customField.getFieldName()));
                // The horizontal layout manager makes the document list scroll sideways. No stored
                // value is read for this type.
                documentsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                break;
            case 12:
                ll = (LinearLayout) layoutInflater.inflate(R.layout.rating_layout, null);
                view = ll;

                textView1 = (TextView) ll.getChildAt(0);
                RatingBar ratingBar = (RatingBar) ll.findViewById(R.id.rating);
                textView1.setText(customField.getFieldName());
                if (customField.getFieldValue() != null && !customField.getFieldValue().isEmpty()) {
                    // The stored value is divided by 20, so a 0–100 scale maps to 0–5 stars. "80"
                    // and "80.0" give 4. A non-numeric value throws NumberFormatException, which
                    // is not caught here.
                    ratingBar.setRating(Float.parseFloat(customField.getFieldValue()) / 20);
                    // Indicator mode makes the bar display-only. When the value is empty, the bar
                    // keeps its inflated state.
                    ratingBar.setIsIndicator(true);
                }
                break;
            case 13:
                ll = (LinearLayout) layoutInflater.inflate(R.layout.exit_signature_layout, null);
                view = ll;
                textView1 = (TextView) ll.getChildAt(0);
                // The signature image is loaded from the stored value in the same way as type 9.
                imageView = (ImageView) ll.findViewById(R.id.signature_pad);
                textView1.setText(customField.getFieldName());

                if (customField.getFieldValue() != null && !customField.getFieldValue().isEmpty()) {
                    if(!getActivity().isFinishing()) {
                        Glide.with(getActivity().getApplicationContext()).load(customField.getFieldValue())
                                .apply(new RequestOptions().placeholder(R.drawable.default_icon)
                                        .error(R.drawable.default_icon))
                                .into(imageView);
                    }
                }

                break;
            case 26:
                ll = (LinearLayout) layoutInflater.inflate(R.layout.form_title_layout, null);
                view = ll;
                textView1 = (TextView) ll.getChildAt(0);
                // Title and content types use the field value as their text, not the field name.
                textView1.setText(customField.getFieldValue());
                break;
            case 27:
                ll = (LinearLayout) layoutInflater.inflate(R.layout.form_content_layout, null);
                view = ll;
                textView1 = (TextView) ll.getChildAt(0);
                textView1.setText(customField.getFieldValue());
                break;
            case 28:
                // The break layout carries no data; the inflated root is the whole view.
                view = layoutInflater.inflate(R.layout.form_break_layout, null);
                break;
            case 45:
                // present address
                ll = (LinearLayout) layoutInflater.inflate(R.layout.present_address_layout, null);
                view = ll;
                // Child 0 is the heading and children 1 to 7 are rows; in each row, child 1 is the
                // value view.
                LinearLayout pLocationLayout = (LinearLayout) ll.getChildAt(1);
                LinearLayout pAddressLayout = (LinearLayout) ll.getChildAt(2);
                LinearLayout pCityLayout = (LinearLayout) ll.getChildAt(3);
                LinearLayout pDistrictLayout = (LinearLayout) ll.getChildAt(4);
                LinearLayout pStateLayout = (LinearLayout) ll.getChildAt(5);
                LinearLayout pCountriLayout = (LinearLayout) ll.getChildAt(6);
                LinearLayout pPincodeLayout = (LinearLayout) ll.getChildAt(7);

                mLocation = (TextView) pLocationLayout.getChildAt(1);
                textView1 = (TextView) ll.getChildAt(0);
                textView1.setText(customField.getFieldName());
                // Marked as mandatory when the field's status equals 2.
                Config.setMandatory(customField.getStatus() == 2, textView1);

                mAddress = (EditText) pAddressLayout.getChildAt(1);
                mCity = (EditText) pCityLayout.getChildAt(1);
                mDistrict = (EditText) pDistrictLayout.getChildAt(1);
                mState = (EditText) pStateLayout.getChildAt(1);
                mCountry = (EditText) pCountriLayout.getChildAt(1);
                mPincode = (EditText) pPincodeLayout.getChildAt(1);

                // All value views are disabled, since they only show stored data.
                mLocation.setEnabled(false);
                mAddress.setEnabled(false);
                mCity.setEnabled(false);
                mDistrict.setEnabled(false);
                mState.setEnabled(false);
                mCountry.setEnabled(false);
                mPincode.setEnabled(false);

                mLocation.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // On a finger lift inside the right-hand drawable area, asks before replacing a
                // filled location or fetches at once when it is empty, and consumes the event. All
                // other touches return false, so normal handling continues.
                mLocation.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Index of the right drawable in the array from getCompoundDrawables,
                        // which is ordered left, top, right, bottom.
                        final int DRAWABLE_RIGHT = 2;

                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            // getRawX is in screen coordinates, while getRight is measured in the
                            // parent's coordinates.
                            if (event.getRawX() >= (mLocation.getRight() - mLocation.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                                if (!mLocation.getText().toString().isEmpty()) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                    builder.setTitle(getString(R.string.change_location));
                                    builder.setMessage(getString(R.string.replace_with_current_location));
                                    builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // The dialog is shown and hidden around getLocation.
                                            // The fetched location goes into mCurrentLocation, not
                                            // into mLocation's text.
                                            showProgressDialog();
                                            getLocation();
                                            hideProgressDialog();

                                        }
                                    });
                                    builder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.show();
                                } else {
                                    showProgressDialog();
                                    getLocation();
                                    hideProgressDialog();
                                }
                                return true;
                            }
                        }
                        return false;
                    }
                });

                // The stored value is a JSON object with location, address, city, district, state,
                // country and pincode keys.
                if (customField.getFieldValue() != null && !customField.getFieldValue().isEmpty()) {
                    try {
                        // All seven keys are read before any view is set, so one missing key
                        // throws JSONException and every view keeps its inflated text. For
                        // example, {"location":"x"} fills nothing.
                        JSONObject jsonObject = new JSONObject(customField.getFieldValue());
                        String pLocation = jsonObject.getString("location");
                        String pAddress = jsonObject.getString("address");
                        String pCity = jsonObject.getString("city");
                        String pDistrict = jsonObject.getString("district");
                        String pState = jsonObject.getString("state");
                        String pCountry = jsonObject.getString("country");
                        String pPincode = jsonObject.getString("pincode");

                        mLocation.setText(pLocation);
                        mAddress.setText(pAddress);
                        mCity.setText(pCity);
                        mDistrict.setText(pDistrict);
                        mState.setText(pState);
                        mCountry.setText(pCountry);
                        mPincode.setText(pPincode);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                mLocation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When the network settings pass, opens PlaceMapActivity with request code
                        // 27; otherwise asks GPSService to turn location on instead.
                        if (GPSService.areNetworkSettingSatisfactory(getContext())) {
                            // The dialog stays up after the launch; in this method it is hidden
                            // only if starting the activity throws.
                            showProgressDialog();
                            try {
                                Intent intent1;
                                intent1 = new Intent(getActivity(), PlaceMapActivity.class);
                                // Fragment.startActivityForResult delivers the result to this
                                // fragment's onActivityResult.
                                startActivityForResult(intent1, 27);
                            } catch (Exception e) {
                                hideProgressDialog();
                                e.printStackTrace();
                            }

                        } else {
                            GPSService gpsService2 = new GPSService(getContext());
                            gpsService2.enableLocation();

                        }
                    }
                });

                break;
            case 47:
                // permanent address
                ll = (LinearLayout) layoutInflater.inflate(R.layout.parmanent_address_layout, null);
                view = ll;
                textView1 = (TextView) ll.getChildAt(0);
                CheckBox checkBox = (CheckBox) ll.getChildAt(1);
                LinearLayout mPLocationLayout = (LinearLayout) ll.getChildAt(2);
                LinearLayout mPAddressLayout = (LinearLayout) ll.getChildAt(3);
                LinearLayout mPCityLayout = (LinearLayout) ll.getChildAt(4);
                LinearLayout mPDistrictLayout = (LinearLayout) ll.getChildAt(5);
                LinearLayout mPStateLayout = (LinearLayout) ll.getChildAt(6);
                LinearLayout mPCountriLayout = (LinearLayout) ll.getChildAt(7);
                LinearLayout mPPincodeLayout = (LinearLayout) ll.getChildAt(8);

                TextView mPLocation = (TextView) mPLocationLayout.getChildAt(1);
                // The checkbox label is "Same as " followed by getComparisonValue().
                checkBox.setText("Same as " + customField.getComparisonValue());
                textView1.setText(customField.getFieldName());
                Config.setMandatory(customField.getStatus() == 2, textView1);

                EditText mPAddress = (EditText) mPAddressLayout.getChildAt(1);
                EditText mPCity = (EditText) mPCityLayout.getChildAt(1);
                EditText mPDistrict = (EditText) mPDistrictLayout.getChildAt(1);
                EditText mPState = (EditText) mPStateLayout.getChildAt(1);
                EditText mPCountry = (EditText) mPCountriLayout.getChildAt(1);
                EditText mPPincode = (EditText) mPPincodeLayout.getChildAt(1);

                mPLocation.setEnabled(false);
                mPAddress.setEnabled(false);
                mPCity.setEnabled(false);
                mPDistrict.setEnabled(false);
                mPState.setEnabled(false);
                mPCountry.setEnabled(false);
                mPPincode.setEnabled(false);

                // The checkbox is hidden here; its listener still toggles the rows if the box is
                // ever checked.
                checkBox.setVisibility(View.GONE);

                // Checked hides the seven address rows; unchecked shows them again.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if(isChecked){
                            // These locals are captured by the anonymous listener, so they must
                            // stay effectively final.
                            mPLocationLayout.setVisibility(View.GONE);
                            mPAddressLayout.setVisibility(View.GONE);
                            mPCityLayout.setVisibility(View.GONE);
                            mPDistrictLayout.setVisibility(View.GONE);
                            mPStateLayout.setVisibility(View.GONE);
                            mPCountriLayout.setVisibility(View.GONE);
                            mPPincodeLayout.setVisibility(View.GONE);
                        }
                        else{
                            mPLocationLayout.setVisibility(View.VISIBLE);
                            mPAddressLayout.setVisibility(View.VISIBLE);
                            mPCityLayout.setVisibility(View.VISIBLE);
                            mPDistrictLayout.setVisibility(View.VISIBLE);
                            mPStateLayout.setVisibility(View.VISIBLE);
                            mPCountriLayout.setVisibility(View.VISIBLE);
                            mPPincodeLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });

                mPLocation.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // Same right-drawable touch handling as type 45, acting on mPLocation.
                mPLocation.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        final int DRAWABLE_RIGHT = 2;

                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            if (event.getRawX() >= (mPLocation.getRight() - mPLocation.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                                if (!mPLocation.getText().toString().isEmpty()) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                    builder.setTitle(getString(R.string.change_location));
                                    builder.setMessage(getString(R.string.replace_with_current_location));
                                    builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            showProgressDialog();
                                            getLocation();
                                            hideProgressDialog();

                                        }
                                    });
                                    builder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.show();
                                } else {
                                    showProgressDialog();
                                    getLocation();
                                    hideProgressDialog();
                                }
                                return true;
                            }
                        }
                        return false;
                    }
                });

                if (customField.getFieldValue() != null && !customField.getFieldValue().isEmpty()) {
                    try {
                        // Same JSON keys as type 45, with the same all-or-nothing reading: one
                        // missing key leaves every view as inflated.
                        JSONObject jsonObject = new JSONObject(customField.getFieldValue());
                        String pLocation = jsonObject.getString("location");
                        String pAddress = jsonObject.getString("address");
                        String pCity = jsonObject.getString("city");
                        String pDistrict = jsonObject.getString("district");
                        String pState = jsonObject.getString("state");
                        String pCountry = jsonObject.getString("country");
                        String pPincode = jsonObject.getString("pincode");

                        mPLocation.setText(pLocation);
                        mPAddress.setText(pAddress);
                        mPCity.setText(pCity);
                        mPDistrict.setText(pDistrict);
                        mPState.setText(pState);
                        mPCountry.setText(pCountry);
                        mPPincode.setText(pPincode);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Same map-picker launch as type 45, with the same request code 27.
                mPLocation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (GPSService.areNetworkSettingSatisfactory(getContext())) {
                            showProgressDialog();
                            try {
                                Intent intent1;
                                intent1 = new Intent(getActivity(), PlaceMapActivity.class);
                                startActivityForResult(intent1, 27);

                            } catch (Exception e) {
                                hideProgressDialog();
                                e.printStackTrace();
                            }

                        } else {
                            GPSService gpsService2 = new GPSService(getContext());
                            gpsService2.enableLocation();

                        }
                    }
                });
                break;
            case 46:
                // date of birth
                ll = (LinearLayout) layoutInflater.inflate(R.layout.dob_layout, null);
                view = ll;
                LinearLayout mDobLayout = (LinearLayout) ll.getChildAt(0);
                LinearLayout mAgeLayout = (LinearLayout) ll.getChildAt(1);
                TextView mDOB = (TextView) mDobLayout.getChildAt(0);
                TextView mDatePicker = (TextView) mDobLayout.getChildAt(1);
                TextView mAge = (TextView) mAgeLayout.getChildAt(1);
                mDOB.setText(customField.getFieldName());
                // The picker gets the field's id, and the final setId below gives the root view
                // the same id.
                mDatePicker.setId(customField.getId());
                mDatePicker.setEnabled(false);
                mAge.setEnabled(false);
                Config.setMandatory(customField.getStatus() == 2, mDOB);

                if (customField.getFieldValue() != null && !customField.getFieldValue().isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(customField.getFieldValue());
                        // The value is a JSON object with date_of_birth and age keys; if either
                        // key is missing, both views keep their inflated text.
                        String dob = jsonObject.getString("date_of_birth");
                        String age = jsonObject.getString("age");
                        mDatePicker.setText(dob);
                        mAge.setText(age);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                mDatePicker.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picker is bounded by the field's min and max values and writes into
                        // mDatePicker and mAge.
                        Config.showDOBPicker(getContext(), mDatePicker, mAge, customField.getMinValue(), customField.getMaxValue());
                    }
                });
                break;
            case 48:
                // nothing is shown for this type
                break;

        }
        // Each non-null view returned carries the field's id, so code holding the list layout can
        // look up a field's view by that id.
        if (view != null)
            view.setId(customField.getId());
        return view;
    }


    /**
     * Reuses the existing dialog when there is one and does nothing while the activity is
     * finishing. When the fragment is detached, getActivity() returns null, and the resulting
     * NullPointerException is caught and logged.
     */
    public void showProgressDialog() {
        try {
            if (!getActivity().isFinishing()) {
                if (mProgressDialog == null)
                    mProgressDialog = AppDialog.getProgress(getActivity());
                mProgressDialog.show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Dismisses and drops the dialog, then clears FLAG_NOT_TOUCHABLE on the activity window so it
     * accepts touches again. Does nothing when no dialog exists.
     */
    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a location fetch. Success only stores the location and leaves the dialog up; the
     * GPS-off and error callbacks hide the dialog, and the error callback also shows a toast.
     */
    public void getLocation() {
        new CurrentLocationFetcher(getContext()).onLocation(new CurrentLocationFetcher.LocationListener() {
            @Override
            public void onGetLocation(Location location) {
                mCurrentLocation = location;
            }

            @Override
            public void onGpsNotEnabled() {
                hideProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                Toast.makeText(getContext(), getString(R.string.location_not_available), Toast.LENGTH_LONG).show();
                hideProgressDialog();

            }
        }).getLocation();

    }

    /**
     * Delegates to the host activity when it is a BaseActivity; under any other host, the fields
     * count as valid.
     */
    public boolean validateCustomFields(List<CustomFieldsModel> customFields, LinearLayout customFieldsListLayout) {
        if (getContext() instanceof BaseActivity) {
            return ((BaseActivity) getContext()).validateCustomFields(customFields, customFieldsListLayout);
        }
        return true;
    }

    /**
     * Forwards to BaseActivity, whose method takes the layout before the list; does nothing under
     * any other host.
     */
    public void setCustomFields(List<CustomFieldsModel> customFields, LinearLayout customFieldsListLayout) {
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).setCustomFields(customFieldsListLayout, customFields);
        }
    }

    /**
     * Returns the activity's map of values for one field, or an empty map when the host is not a
     * BaseActivity.
     */
    public Map<String, String> getFieldValues(View view, CustomFieldsModel customField) {
        if (getContext() instanceof BaseActivity) {
            return ((BaseActivity) getContext()).getFieldValues(view, customField);
        }
        return new HashMap<>();
    }
}
