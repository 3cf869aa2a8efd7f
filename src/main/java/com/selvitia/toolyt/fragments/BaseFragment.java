/*
 * Builds read-only views of custom form fields inside fragments, and hands editing, validation and
 * value collection to the host BaseActivity. showCustomFieldDetails turns the customFields list
 * into title/value rows appended to customFieldLayout. showCustomFields clears a given form and
 * adds one view per field with a value, each built by getShowOnlyCustomView according to the
 * field's type. showProgressDialog and hideProgressDialog share mProgressDialog. getLocation
 * stores its result in mCurrentLocation. The remaining public methods forward to the host when the
 * context is a BaseActivity; otherwise they do nothing or return a default of true or an empty
 * map.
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

public abstract class BaseFragment extends Fragment {
    /**
     * Written only by the onGetLocation callback set up in getLocation, so it stays null until a
     * location fix arrives.
     */
    Location mCurrentLocation;
    /**
     * Created lazily by showProgressDialog and set back to null by hideProgressDialog, so each
     * show that follows a hide builds a new dialog through AppDialog.getProgress.
     */
    Dialog mProgressDialog;
    /**
     * Source list for showCustomFieldDetails; that method does nothing unless both this field and
     * customFieldLayout are non-null.
     */
    List<CustomFieldsModel> customFields;
    /**
     * Target of showCustomFieldDetails. Rows are appended to it and it is never cleared here, so
     * every call adds another full set of rows.
     */
    LinearLayout customFieldLayout;

    /**
     * Draws one horizontal row per field with a value: the title on the left, and on the right a
     * vertical column holding the value text above a one-pixel divider.
     */
    public void showCustomFieldDetails() {

        // The four LayoutParams objects are created once and shared by every row, so a change made
        // to one of them inside the loop applies to all rows that use it.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams valueParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Height 1 is in raw pixels, not dp, so the divider stays one device pixel thick at any
        // screen density.
        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        LinearLayout.LayoutParams weightParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        titleParams.weight = 1.0f;
        weightParams.weight = 0.6f;

        if (customFields != null && customFieldLayout != null) {


            for (int i = 0; i < customFields.size(); i++) {
                // Fields with a null or empty value get no row.
                if (customFields.get(i).getFieldValue() != null && !customFields.get(i).getFieldValue().isEmpty()) {
                    CustomFieldsModel fieldsModel = customFields.get(i);
                    LinearLayout fieldLayout = new LinearLayout(getContext());
                    LinearLayout layout = new LinearLayout(getContext());
                    TextView title = new TextView(getContext());
                    TextView value = new TextView(getContext());
                    View view = new View(getContext());
                    fieldLayout.setOrientation(LinearLayout.HORIZONTAL);
                    layout.setOrientation(LinearLayout.VERTICAL);


                    title.setText(fieldsModel.getFieldName());
                    title.setTextColor(getResources().getColor(R.color.colorPrimaryLight));

                    value.setText(String.valueOf(fieldsModel.getFieldValue()));
                    // Converts 5 dp to pixels, rounding to the nearest pixel. For example, density
                    // 2.0 gives 5 * 2.0 + 0.5 = 10.5, which truncates to 10; density 1.5 gives
                    // 8.0, so 8.
                    final float scale = getResources().getDisplayMetrics().density;
                    int pixels = (int) (5 * scale + 0.5f);
                    title.setPadding(pixels, pixels, pixels, pixels);
                    value.setPadding(pixels, pixels, pixels, pixels);

                    view.setBackgroundResource(R.color.lightGray);


                    // Same density as scale, used for a 3 dp bottom margin under the divider. At
                    // density 2.0 this is 3 * 2.0 + 0.5 = 6.5, so 6 pixels. The top margin reuses
                    // the 5 dp value.
                    final float marginScale = getResources().getDisplayMetrics().density;
                    int pixelsMargin = (int) (3 * marginScale + 0.5f);
                    viewParams.setMargins(0, pixels, 0, pixelsMargin);

                    // The value goes in before the divider so that it sits above the line inside
                    // the vertical column.
                    layout.addView(value, valueParams);
                    layout.addView(view, viewParams);

                    fieldLayout.addView(title, titleParams);
                    fieldLayout.addView(layout, weightParams);
                    customFieldLayout.addView(fieldLayout, titleParams);
                }
            }
        }

    }

    /**
     * Clears the form first and then adds a display-only view for each field whose value is
     * neither null nor empty. Fields keep their list order. A field type that yields no view, such
     * as 48, is skipped.
     */
    public void showCustomFields(List<CustomFieldsModel> getFields, LinearLayout form, LayoutInflater layoutInflater) {
        if (getFields != null && form != null) {

            form.removeAllViews();
            for (int i = 0; i < getFields.size(); i++) {
                CustomFieldsModel field = getFields.get(i);
                String value = field.getFieldValue();
                // equalsIgnoreCase("") is true only for the empty string, so this check matches
                // isEmpty(). It is safe to evaluate because null has already been excluded.
                if (!(value == null) && !value.equalsIgnoreCase("")) {
                    View view = null;
                    int fieldType = field.getFieldType();
                    view = getShowOnlyCustomView(fieldType, field, layoutInflater);


                    if (view != null)
                        form.addView(view);
                }

            }

        }

    }

    /**
     * Picks a layout by field type, fills it from the field, and returns it with its id set to the
     * field id, or null when the type has no view. Children are reached by position with
     * getChildAt, so the order of views in each inflated layout is a contract: reordering them in
     * XML leads to ClassCastException or to the wrong view being filled. Layouts are inflated with
     * a null parent, so the caller attaches them.
     */
    private View getShowOnlyCustomView(int fieldType, CustomFieldsModel field, LayoutInflater layoutInflater) {
        View view = null;
        // Shared by cases 46, 45 and 47. It is true when the field status equals 2 and is passed
        // to Config.setMandatory together with the label.
        boolean status;
        switch (fieldType) {

            case 9:
                // Expected structure: child 0 is the title TextView; child 1 is a LinearLayout
                // whose first child is a RelativeLayout whose first child is the ImageView.
                view = layoutInflater.inflate(R.layout.image_view_layout, null);
                LinearLayout layout = (LinearLayout) view;
                TextView title = (TextView) layout.getChildAt(0);
                RelativeLayout photoContainer = (RelativeLayout) ((LinearLayout) layout.getChildAt(1)).getChildAt(0);
                title.setText(field.getFieldName());

                ImageView photoView = (ImageView) photoContainer.getChildAt(0);
                // Loading is skipped while the activity is finishing. Any exception raised while
                // starting the load, such as one from a null activity, is printed, and the view is
                // still returned without an image. Glide shows default_icon while loading and if
                // the load fails.
                try {
                    if (!(field.getFieldValue() == null) && !field.getFieldValue().isEmpty()
                            && !getActivity().isFinishing())
                        Glide.with(getActivity().getApplicationContext()).load(field.getFieldValue())
                                .apply(new RequestOptions().placeholder(R.drawable.default_icon).error(R.drawable.default_icon))
                                .into(photoView);


                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case 10:
                // Only the title text is filled for this type. The photo views are looked up, but
                // no images or list contents are set here.
                LinearLayout layout1 = (LinearLayout) layoutInflater.inflate(R.layout.add_photos_layout, null);
                view = layout1;

                ImageView add_photos_layout = (ImageView) layout1.findViewById(R.id.add_photos_layout);

                TextView add_products = (TextView) layout1.findViewById(R.id.add_photos);
                add_products.setText(String.format("%s", field.getFieldName()));

                RecyclerView recyclerView = layout1.findViewById(R.id.photos_list);
                break;

            case 11:
                // The documents list gets a horizontal LinearLayoutManager, but no adapter is
                // attached here, so it shows nothing unless another part of the code sets one.
                LinearLayout layout2 = (LinearLayout) layoutInflater.inflate(R.layout.add_documents_layout, null);
                view = layout2;
                ImageView add_image = (ImageView) layout2.findViewById(R.id.add_documents_layout);

                RecyclerView recyclerViewUpload = layout2.findViewById(R.id.documents_list);

                TextView add_documents = (TextView) layout2.findViewById(R.id.add_documents);

                add_documents.setText(String.format("%s", field.getFieldName()));
                recyclerViewUpload.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                break;
            case 12:
                LinearLayout linearLayout1 = (LinearLayout) layoutInflater.inflate(R.layout.rating_layout, null);
                view = linearLayout1;
                TextView textView1 = (TextView) linearLayout1.getChildAt(0);
                // The bar is made indicator-only just when a value is present. With no value, it
                // keeps its default rating and stays interactive.
                RatingBar ratingBar = (RatingBar) linearLayout1.findViewById(R.id.rating);

                textView1.setText(field.getFieldName());
                if (field.getFieldValue() != null && !field.getFieldValue().isEmpty()) {
                    // The stored value is a number on a 0–100 scale and is scaled down by 20. For
                    // example, "80" gives 4 stars and "100" gives 5. A value that is not a number
                    // throws NumberFormatException, and nothing here catches it.
                    ratingBar.setRating(Float.parseFloat(field.getFieldValue()) / 20);
                    ratingBar.setIsIndicator(true);
                }
                break;

            case 29:
                // Shows only the text after the last slash. For example, "files/report.pdf" shows
                // "report.pdf"; a value without a slash gives lastIndexOf -1, and -1 + 1 = 0, so
                // the whole string is shown.
                view = layoutInflater.inflate(R.layout.text_view_layout_new, null);
                LinearLayout textViewLayout = (LinearLayout) view;
                TextView titleText = (TextView) textViewLayout.getChildAt(0);
                TextView editable = (TextView) textViewLayout.getChildAt(1);
                titleText.setText(field.getFieldName());

                // only the last path segment of the value is shown
                if (field.getFieldValue() != null && !field.getFieldValue().isEmpty())
                    editable.setText(field.getFieldValue().substring(field.getFieldValue().lastIndexOf("/") + 1));
                break;
            case 13:
                // Loads the stored value into the signature ImageView in the same way as case 9,
                // but without a surrounding try/catch.
                LinearLayout linearLayout2 = (LinearLayout) layoutInflater.inflate(R.layout.exit_signature_layout, null);
                view = linearLayout2;
                TextView textView2 = (TextView) linearLayout2.getChildAt(0);
                ImageView imageView1 = (ImageView) linearLayout2.findViewById(R.id.signature_pad);

                textView2.setText(field.getFieldName());
                if (field.getFieldValue() != null && !field.getFieldValue().isEmpty() && !getActivity().isFinishing()) {
                    Glide.with(getActivity().getApplicationContext()).load(field.getFieldValue())
                            .apply(new RequestOptions().placeholder(R.drawable.default_icon).error(R.drawable.default_icon))
                            .into(imageView1);
                }
                break;

            case 26:
                // This type and the next show the field value rather than the field name as their
                // text; case 28 only inflates its layout and fills nothing.
                view = layoutInflater.inflate(R.layout.form_title_layout, null);
                LinearLayout titleLayout = (LinearLayout) view;
                TextView titleTextView = (TextView) titleLayout.getChildAt(0);
                titleTextView.setText(field.getFieldValue());
                break;

            case 27:
                view = layoutInflater.inflate(R.layout.form_content_layout, null);
                LinearLayout contentLayout = (LinearLayout) view;
                TextView contentTextView = (TextView) contentLayout.getChildAt(0);
                contentTextView.setText(field.getFieldValue());
                break;

            case 28:
                view = layoutInflater.inflate(R.layout.form_break_layout, null);
                break;

            case 33:
                // Uses the same layout and the same nesting as case 9, but reaches the image
                // through a LinearLayout cast on child 1 and does not wrap the load in try/catch.
                view = layoutInflater.inflate(R.layout.image_view_layout, null);
                LinearLayout layout3 = (LinearLayout) view;
                TextView title3 = (TextView) layout3.getChildAt(0);
                LinearLayout photoContainer1 = (LinearLayout) layout3.getChildAt(1);
                title3.setText(field.getFieldName());

                ImageView photoView1 = (ImageView) ((RelativeLayout) photoContainer1.getChildAt(0)).getChildAt(0);

                if (field.getFieldValue() != null && !field.getFieldValue().isEmpty() && !getActivity().isFinishing())
                    Glide.with(getActivity().getApplicationContext()).load(field.getFieldValue())
                            .apply(new RequestOptions().placeholder(R.drawable.default_icon).error(R.drawable.default_icon))
                            .into(photoView1);
                break;
            case 46:

                // Expected structure: child 0 is a row holding the label and the date TextView;
                // child 1 is a row whose child 1 is the age TextView.
                LinearLayout dobLayout = (LinearLayout) layoutInflater.inflate(R.layout.dob_layout, null);
                view = dobLayout;
                LinearLayout linearDOB = (LinearLayout) dobLayout.getChildAt(0);
                LinearLayout linearAge = (LinearLayout) dobLayout.getChildAt(1);

                TextView dob_label = (TextView) linearDOB.getChildAt(0);

                TextView mDatePicker = (TextView) linearDOB.getChildAt(1);
                TextView etAge = (TextView) linearAge.getChildAt(1);

                dob_label.setText(field.getFieldName());
                mDatePicker.setId(field.getId());

                // Both the date and the age views are disabled so that the stored values are only
                // displayed.
                mDatePicker.setEnabled(false);
                etAge.setEnabled(false);

                status = (field.getStatus() == 2);

                Config.setMandatory(status, dob_label);

                // The value is expected to be a JSON object with "date_of_birth" and "age"
                // strings. Both keys are read before either view is set, so a missing key throws
                // JSONException, which is printed, and both views stay blank.
                if (field.getFieldValue() != null && !field.getFieldValue().isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(field.getFieldValue());
                        String dates = jsonObject.getString("date_of_birth");
                        String age = jsonObject.getString("age");
                        mDatePicker.setText(dates);
                        etAge.setText(age);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                mDatePicker.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the field's min and max values to Config.showDOBPicker together
                        // with the date and age views, which it is given to update.
                        Config.showDOBPicker(getContext(), mDatePicker, etAge, field.getMinValue(), field.getMaxValue());
                    }
                });

                break;
            case 45:

                // Expected structure: child 0 is the title; children 1 to 7 are rows for location,
                // address, city, district, state, country and pin code, and in each row child 1 is
                // the input view.
                LinearLayout layoutPresentAddress = (LinearLayout) layoutInflater.inflate(R.layout.present_address_layout, null);
                view = layoutPresentAddress;
                LinearLayout locationLayout = (LinearLayout) layoutPresentAddress.getChildAt(1);
                LinearLayout addressLayout = (LinearLayout) layoutPresentAddress.getChildAt(2);
                LinearLayout cityLayout = (LinearLayout) layoutPresentAddress.getChildAt(3);
                LinearLayout districtLayout = (LinearLayout) layoutPresentAddress.getChildAt(4);
                LinearLayout stateLayout = (LinearLayout) layoutPresentAddress.getChildAt(5);
                LinearLayout countryLayout = (LinearLayout) layoutPresentAddress.getChildAt(6);
                LinearLayout pinCodeLayout = (LinearLayout) layoutPresentAddress.getChildAt(7);
                TextView textViewLocation = (TextView) locationLayout.getChildAt(1);
                TextView presentAddressTitle = (TextView) layoutPresentAddress.getChildAt(0);
                presentAddressTitle.setText(field.getFieldName());
                status = field.getStatus() == 2;
                Config.setMandatory(status, presentAddressTitle);
                EditText address = (EditText) addressLayout.getChildAt(1);
                EditText city = (EditText) cityLayout.getChildAt(1);
                EditText district = (EditText) districtLayout.getChildAt(1);
                EditText state = (EditText) stateLayout.getChildAt(1);
                EditText country = (EditText) countryLayout.getChildAt(1);
                EditText pinCode = (EditText) pinCodeLayout.getChildAt(1);

                // Every input is disabled so that the address is shown read-only.
                textViewLocation.setEnabled(false);
                address.setEnabled(false);
                city.setEnabled(false);
                district.setEnabled(false);
                state.setEnabled(false);
                country.setEnabled(false);
                pinCode.setEnabled(false);
                // Removes all compound drawables from the location view.
                textViewLocation.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                  /*
                    gps enabling
                */
                textViewLocation.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        // An ACTION_UP whose raw X is at or past the view's right edge minus the
                        // width of the right compound drawable (index 2) counts as a tap on that
                        // drawable and is handled here.
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            if (event.getRawX() >= (textViewLocation.getRight() - textViewLocation.getCompoundDrawables()[2].getBounds().width())) {
                                // If the location text already has content, the user is asked to
                                // confirm before a fetch; if it is empty, the fetch starts at
                                // once. getLocation only writes mCurrentLocation, and this handler
                                // sets no text itself.
                                if (!textViewLocation.getText().toString().isEmpty()) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                    builder.setTitle(getString(R.string.change_location));
                                    builder.setMessage(getString(R.string.replace_with_current_location));
                                    builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // hideProgressDialog runs as soon as getLocation
                                            // returns and sets mProgressDialog to null, so the
                                            // later hideProgressDialog calls in getLocation's
                                            // callbacks find it null and do nothing.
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

                // if address value is present
                if (field.getFieldValue() != null && !field.getFieldValue().isEmpty()) {
                    try {
                        JSONObject address_obj = new JSONObject(field.getFieldValue());
                        String searched_address = address_obj.getString("location");
                        String comp_address = address_obj.getString("address");
                        String city_name = address_obj.getString("city");
                        String district_name = address_obj.getString("district");
                        String state_name = address_obj.getString("state");
                        String country_name = address_obj.getString("country");
                        String pincode = address_obj.getString("pincode");
                        textViewLocation.setText(searched_address);
                        address.setText(comp_address);
                        city.setText(city_name);
                        district.setText(district_name);
                        state.setText(state_name);
                        country.setText(country_name);
                        pinCode.setText(pincode);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }


                // When GPSService reports the network settings as satisfactory, shows the progress
                // dialog and opens PlaceMapActivity with request code 27. The dialog is hidden
                // here only if starting the activity throws; after a successful start it stays
                // shown. Otherwise, GPSService.enableLocation is called.
                textViewLocation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        /*
                            check the location is enabled or not
                        */
                        if (GPSService.areNetworkSettingSatisfactory(getContext())) {

                            showProgressDialog();
                            try {

                                Intent locationIntent = new Intent(getActivity(),
                                        PlaceMapActivity.class);
                                startActivityForResult(locationIntent, 27);

                            } catch (Exception e) {
                                hideProgressDialog();
                                e.printStackTrace();
                            }
                        } else {
                            new GPSService(getContext()).enableLocation();
                        }
                    }
                });

                break;

            case 47:

                // Laid out like case 45, but child 1 is the CheckBox, so the title is child 0 and
                // the seven address rows are children 2 to 8, each with its input at child 1.
                LinearLayout layoutParsentAddress = (LinearLayout) layoutInflater.inflate(R.layout.parmanent_address_layout, null);
                view = layoutParsentAddress;
                TextView parmanentAddress = (TextView) layoutParsentAddress.getChildAt(0);

                CheckBox sameAddress = (CheckBox) layoutParsentAddress.getChildAt(1);
                LinearLayout parLocation = (LinearLayout) layoutParsentAddress.getChildAt(2);
                LinearLayout parAddres = (LinearLayout) layoutParsentAddress.getChildAt(3);
                LinearLayout parCity = (LinearLayout) layoutParsentAddress.getChildAt(4);
                LinearLayout parDistrict = (LinearLayout) layoutParsentAddress.getChildAt(5);
                LinearLayout parState = (LinearLayout) layoutParsentAddress.getChildAt(6);
                LinearLayout parCountry = (LinearLayout) layoutParsentAddress.getChildAt(7);
                LinearLayout parPincode = (LinearLayout) layoutParsentAddress.getChildAt(8);

                TextView textViewPerLocation = (TextView) parLocation.getChildAt(1);

                // The label is built from the field's comparison value. For example, a comparison
                // value of "Present" gives "Same as Present".
                sameAddress.setText("Same as " + field.getComparisonValue());


                parmanentAddress.setText(field.getFieldName());
                status = field.getStatus() == 2;
                Config.setMandatory(status, parmanentAddress);

                EditText parAdres = (EditText) parAddres.getChildAt(1);
                EditText parcity = (EditText) parCity.getChildAt(1);
                EditText parDist = (EditText) parDistrict.getChildAt(1);
                EditText parST = (EditText) parState.getChildAt(1);
                EditText parCountr = (EditText) parCountry.getChildAt(1);
                EditText parPinc = (EditText) parPincode.getChildAt(1);

                textViewPerLocation.setEnabled(false);
                parAdres.setEnabled(false);
                parcity.setEnabled(false);
                parDist.setEnabled(false);
                parST.setEnabled(false);
                parCountr.setEnabled(false);
                parPinc.setEnabled(false);

                // The checkbox is hidden, but its listener is still attached. Checking it hides
                // all seven address rows, and unchecking it shows them again.
                sameAddress.setVisibility(View.GONE);

                sameAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            parLocation.setVisibility(View.GONE);
                            parAddres.setVisibility(View.GONE);
                            parCity.setVisibility(View.GONE);
                            parDistrict.setVisibility(View.GONE);
                            parState.setVisibility(View.GONE);
                            parCountry.setVisibility(View.GONE);
                            parPincode.setVisibility(View.GONE);
                        } else {
                            parLocation.setVisibility(View.VISIBLE);
                            parAddres.setVisibility(View.VISIBLE);
                            parCity.setVisibility(View.VISIBLE);
                            parDistrict.setVisibility(View.VISIBLE);
                            parState.setVisibility(View.VISIBLE);
                            parCountry.setVisibility(View.VISIBLE);
                            parPincode.setVisibility(View.VISIBLE);
                        }

                    }
                });
                /*
                    gps enabling
                */
                textViewPerLocation.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                // Handles the right-drawable tap in the same way as the case 45 touch listener,
                // including the confirmation dialog and the immediate hide after getLocation.
                textViewPerLocation.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            if (event.getRawX() >= (textViewPerLocation.getRight() - textViewPerLocation.getCompoundDrawables()[2].getBounds().width())) {
                                if (!textViewPerLocation.getText().toString().isEmpty()) {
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


                // if address value is present
                if (field.getFieldValue() != null && !field.getFieldValue().isEmpty()) {
                    try {
                        JSONObject address_obj = new JSONObject(field.getFieldValue());
                        String searched_address = address_obj.getString("location");
                        String comp_address = address_obj.getString("address");

                        String city_name = address_obj.getString("city");
                        String district_name = address_obj.getString("district");
                        String state_name = address_obj.getString("state");
                        String country_name = address_obj.getString("country");
                        String pincode = address_obj.getString("pincode");
                        textViewPerLocation.setText(searched_address);
                        parAdres.setText(comp_address);

                        parcity.setText(city_name);
                        parDist.setText(district_name);
                        parST.setText(state_name);
                        parCountr.setText(country_name);
                        parPinc.setText(pincode);


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                // Opens PlaceMapActivity with the same request code 27 used by case 45, so both
                // address types arrive back under one request code.
                textViewPerLocation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        /*
                            check the location is enabled or not
                        */
                        if (GPSService.areNetworkSettingSatisfactory(getContext())) {

                            showProgressDialog();
                            try {

                                Intent locationIntent = new Intent(getActivity(),
                                        PlaceMapActivity.class);
                                startActivityForResult(locationIntent, 27);

                            } catch (Exception e) {
                                hideProgressDialog();
                                e.printStackTrace();
                            }
                        } else {
                            new GPSService(getContext()).enableLocation();
                        }
                    }
                });

                break;

            case 48:
                // no view is shown for this field type
                break;

            default:
                // Every type not listed above shows the field name and the raw value as plain
                // text, with the value view's compound drawables removed.
                LinearLayout layout5 = (LinearLayout) layoutInflater.inflate(R.layout.text_view_layout_new, null);
                view = layout5;
                TextView title5 = (TextView) layout5.getChildAt(0);
                TextView editable5 = (TextView) layout5.getChildAt(1);
                title5.setText(field.getFieldName());
                editable5.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                if (field.getFieldValue() != null && !field.getFieldValue().isEmpty())
                    editable5.setText(field.getFieldValue());
                break;

        }
        // Ids are set on non-null views only, and null views are what showCustomFields skips.
        if (view != null)
            view.setId(field.getId());
        return view;
    }

    /**
     * Reuses the current dialog if one exists and otherwise creates it. Nothing is shown while the
     * activity is finishing. Any exception, such as one from a detached fragment whose
     * getActivity() is null, is printed and not rethrown.
     */
    public void showProgressDialog() {
        try {
            if (!getActivity().isFinishing()) {
                if (mProgressDialog == null) {
                    mProgressDialog = AppDialog.getProgress(getActivity());
                }
                mProgressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no dialog exists. Otherwise, it dismisses the dialog if it is showing,
     * clears FLAG_NOT_TOUCHABLE on the activity window even if the dialog was not showing, and
     * drops the reference so the next show builds a new dialog.
     */
    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new CurrentLocationFetcher on each call, registers the listener through onLocation
     * (which returns the fetcher used to start the request), and then starts it. A success only
     * stores the location. A disabled GPS or an error hides the progress dialog, and an error also
     * shows a long toast.
     */
    public void getLocation() {
        CurrentLocationFetcher currentLocationFetcher = new CurrentLocationFetcher(getContext());
        CurrentLocationFetcher locationFetcher = currentLocationFetcher.onLocation(new CurrentLocationFetcher.LocationListener() {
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
        });
        locationFetcher.getLocation();

    }

    /**
     * Forwards only when the context is a BaseActivity; otherwise the call does nothing.
     */
    public void setSmartCustomFields(boolean isOffline) {
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).setSmartCustomFields(isOffline);
        }
    }

    /**
     * Returns true when the host is not a BaseActivity, so in that case conditional validation
     * always passes.
     */
    public boolean validateConditionalFields(List<CustomFieldsModel> customFields, LinearLayout global_form) {
        if (getContext() instanceof BaseActivity) {
            return ((BaseActivity) getContext()).validateConditionalFields(customFields, global_form);
        }
        return true;
    }

    /**
     * Like validateConditionalFields, defaults to true when there is no BaseActivity host.
     */
    public boolean validateCustomFields(List<CustomFieldsModel> customFields, LinearLayout global_form) {
        if (getContext() instanceof BaseActivity) {
            return ((BaseActivity) getContext()).validateCustomFields(customFields, global_form);
        }
        return true;
    }

    /**
     * The host method takes the form first and the list second, which is the reverse of the order
     * here.
     */
    public void setCustomFields(List<CustomFieldsModel> customFields, LinearLayout global_form) {
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).setCustomFields(global_form, customFields);
        }
    }

    /**
     * Forwards with the form first, followed by the list and the mandatory flag.
     */
    public void setConditionalCustomFields(List<CustomFieldsModel> customFields, LinearLayout global_form, boolean setMandatory) {
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).setConditionalCustomFields(global_form, customFields, setMandatory);
        }
    }

    /**
     * Overload with a mandatory flag; it forwards in the same form-first order as the two-argument
     * version.
     */
    public void setCustomFields(List<CustomFieldsModel> customFields, LinearLayout global_form, boolean setMandatory) {
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).setCustomFields(global_form, customFields, setMandatory);
        }
    }


    /**
     * With a non-BaseActivity context, returns a new empty map rather than null, so callers can
     * iterate over the result without a null check.
     */
    public Map<String, String> getFieldValues(View view, CustomFieldsModel field) {
        if (getContext() instanceof BaseActivity) {
            return ((BaseActivity) getContext()).getFieldValues(view, field);
        } else {
            return new HashMap<>();
        }
    }
}
