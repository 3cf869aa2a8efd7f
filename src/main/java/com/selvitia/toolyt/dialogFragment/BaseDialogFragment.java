/*
 * Renders a list of CustomFieldsModel entries as read-only rows inside dialog fragments, keeps one
 * lazily created progress dialog, records the device location, and hands field validation and
 * value collection to the hosting BaseActivity. showCustomFields walks the model list and, for
 * each entry with a non-empty value, asks getShowOnlyCustomView to inflate a layout chosen by the
 * integer field type, then appends the result to the container. mProgressDialog is created by
 * showProgressDialog and dismissed and nulled by hideProgressDialog, so a show after a hide builds
 * a fresh dialog. getLocation fills mCurrentLocation from a callback, so that field stays null
 * until the callback has run.
 */
package com.selvitia.toolyt.dialogFragment;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dpizarro.autolabel.library.AutoLabelUI;
import com.dpizarro.autolabel.library.AutoLabelUISettings;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.BaseActivity;
import com.selvitia.toolyt.models.CustomFieldsModel;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.ui.ExpandableHeightGridview;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.CurrentLocationFetcher;
import com.selvitia.toolyt.utilities.Utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply their own dialog content and reuse the helpers below; the fields have default
 * access, so subclasses and other classes in this package read and write them directly.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Holds the only progress dialog this fragment owns; null means none has been created since
     * the last hideProgressDialog.
     */
    Dialog mProgressDialog;
    List<CustomFieldsModel> customFields;
    LinearLayout customFieldLayout;
    /**
     * Last location delivered to getLocation's callback; it stays null until a fix arrives and is
     * never cleared by this class.
     */
    Location mCurrentLocation;
    /**
     * Rebuilds customFieldLayout from scratch. A null list or a null container does nothing.
     * Otherwise every existing child is removed before rows are added, so repeated calls replace
     * the rows rather than duplicating them. Rows follow list order, and showAll is passed through
     * unchanged to each row builder.
     */
    public void showCustomFields(List<CustomFieldsModel> customFields, LinearLayout customFieldLayout, LayoutInflater mInflater, boolean showAll) {
        if (customFields != null && customFieldLayout != null) {
            customFieldLayout.removeAllViews();
            for (int i = 0; i < customFields.size(); i++) {
                CustomFieldsModel customFieldsModel = customFields.get(i);
                // Fields with a null or empty value are skipped entirely, including title (26),
                // content (27) and break (28) types, so a field only gets a row once it holds a
                // value. equalsIgnoreCase against an empty string matches only the empty string,
                // so a value of a single space still gets a row.
                if (customFieldsModel.getFieldValue() != null && !customFieldsModel.getFieldValue().equalsIgnoreCase("")) {
                    // The type is read from the same model and passed separately; the builder
                    // switches on this argument, not on the model.
                    View customField = getShowOnlyCustomView(customFieldsModel.getFieldType(), customFieldsModel, mInflater, showAll);
                    // A null view is skipped rather than added, so a missing row never breaks the
                    // loop.
                    if (customField != null)
                        customFieldLayout.addView(customField);
                }
            }
        }
    }
    // Builds a read-only view for one custom field; showAll strips the input styling.
    private View getShowOnlyCustomView(int fieldType, CustomFieldsModel fieldsModel, LayoutInflater mInflater, boolean showAll) {
        // Stays null until a case inflates its layout; after the switch the id step stamps it with
        // the field id.
        LinearLayout view = null;
        // Most cases fetch children by index with getChildAt and cast them, so each layout must
        // keep its child order and view types. Reordering a layout's children would raise
        // ClassCastException or put text in the wrong view.
        switch (fieldType) {
            // Type 9 shows a remote image. The title is child 0, and the image is child 0 of the
            // RelativeLayout that is child 0 of the LinearLayout at child 1.
            case 9: {
                view = (LinearLayout) mInflater.inflate(R.layout.image_view_layout, null);
                TextView textView = (TextView) view.getChildAt(0);
                LinearLayout linearLayout = (LinearLayout) view.getChildAt(1);
                textView.setText(fieldsModel.getFieldName());
                RelativeLayout relativeLayout = (RelativeLayout) linearLayout.getChildAt(0);
                ImageView imageView = (ImageView) relativeLayout.getChildAt(0);
                if (fieldsModel.getFieldValue() != null && !fieldsModel.getFieldValue().isEmpty()) {
                    // The load is skipped while the host activity is finishing. The application
                    // context ties the Glide request to the application lifecycle rather than to
                    // this fragment.
                    if (!getActivity().isFinishing()) {
                        // The same default icon is shown while the image loads and if the load
                        // fails, so a broken URL still leaves a visible image.
                        Glide.with(getActivity().getApplicationContext())
                                .load(fieldsModel.getFieldValue())
                                .apply(new RequestOptions()
                                        .placeholder(R.drawable.default_icon)
                                        .error(R.drawable.default_icon)
                                )
                                .into(imageView);
                    }
                }
                if (showAll) {
                    linearLayout.setBackgroundColor(Color.TRANSPARENT);
                }
                break;
            }
            // Type 10 sets only the caption and expands the photo grid; this method attaches no
            // adapter to the grid and no listener to the add image.
            case 10: {
                view = (LinearLayout) mInflater.inflate(R.layout.add_photos_layout, null);
                ImageView addPhotos = view.findViewById(R.id.add_photos_layout);
                TextView addPhotosTV = view.findViewById(R.id.add_photos);
                // Formatting with %s yields the name itself, or the text "null" when the name is
                // null.
                addPhotosTV.setText(String.format("%s", fieldsModel.getFieldName()));
                ExpandableHeightGridview photosList = view.findViewById(R.id.photos_list);
                photosList.setExpanded(true);
                break;
            }
            // Type 11 gives the document list a horizontal, non-reversed LinearLayoutManager and
            // sets its caption; no adapter is attached here.
            case 11: {
                view = (LinearLayout) mInflater.inflate(R.layout.add_documents_layout, null);
                ImageView addDocuments = view.findViewById(R.id.add_documents_layout);
                RecyclerView documentList = view.findViewById(R.id.documents_list);
                TextView addDocumentsTV = view.findViewById(R.id.add_documents);
                addDocumentsTV.setText(String.format("%s", fieldsModel.getFieldName()));
                documentList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                break;
            }
            case 12: {
                view = (LinearLayout) mInflater.inflate(R.layout.rating_layout, null);
                TextView textView = (TextView) view.getChildAt(0);
                RatingBar ratingBar = view.findViewById(R.id.rating);
                // Child 1 is the frame around the rating bar, and its background is what showAll
                // clears.
                RelativeLayout relativeLayout = (RelativeLayout) view.getChildAt(1);
                textView.setText(fieldsModel.getFieldName());
                if (fieldsModel.getFieldValue() != null && !fieldsModel.getFieldValue().isEmpty()) {
                    // The value must be a number; any other text throws NumberFormatException out
                    // of this method and out of showCustomFields.
                    float rate = Float.parseFloat(fieldsModel.getFieldValue());
                    // The stored value is on a 0–100 scale, so "80" becomes 4 stars.
                    ratingBar.setRating(rate / 20);
                    // Marking the bar as an indicator makes it display-only, so the loaded rating
                    // cannot be changed by touch; with no value the bar keeps its default
                    // interactive state.
                    ratingBar.setIsIndicator(true);
                }
                if (showAll) {
                    relativeLayout.setBackgroundColor(Color.TRANSPARENT);
                }
                break;
            }
            // Type 13 draws a stored signature image onto a SignaturePad.
            case 13: {
                view = (LinearLayout) mInflater.inflate(R.layout.signature_layout, null);
                TextView textView = (TextView) view.getChildAt(0);
                LinearLayout linearLayout = (LinearLayout) view.getChildAt(1);
                Button clearSignature = view.findViewById(R.id.clearSignature);
                SignaturePad signaturePad = view.findViewById(R.id.signature_pad);
                textView.setText(fieldsModel.getFieldName());
                // A status equal to 2 is passed to Config.setMandatory as true for the title; any
                // other status passes false.
                Config.setMandatory(fieldsModel.getStatus() == 2, textView);
                // The clear button is wired in both modes, but showAll hides it further down.
                clearSignature.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        signaturePad.clear();
                    }
                });
                if (fieldsModel.getFieldValue() != null && !fieldsModel.getFieldValue().isEmpty()) {
                    // The value is loaded as a Bitmap into a SimpleTarget because the pad takes a
                    // bitmap instead of acting as an ImageView target. Only onResourceReady is
                    // overridden, so only a successful load changes the pad.
                    Glide.with(getContext())
                            .asBitmap()
                            .load(fieldsModel.getFieldValue())
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.upload_photo_bg)
                                    .error(R.drawable.upload_photo_bg))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    signaturePad.setSignatureBitmap(resource);
                                }
                            });
                }
                // showAll hides the clear button and removes the frame background around the pad.
                if (showAll) {
                    clearSignature.setVisibility(View.GONE);
                    linearLayout.setBackgroundColor(Color.TRANSPARENT);
                    // With an empty value, the no_image_found drawable, center-cropped and sized
                    // to 100 by 100, is drawn onto the pad instead of a signature.
                    if (fieldsModel.getFieldValue().isEmpty()) {
                        Glide.with(getContext())
                                .asBitmap()
                                .load(R.drawable.no_image_found)
                                .apply(new RequestOptions()
                                        .override(100, 100)
                                        .centerCrop()
                                        .placeholder(R.drawable.no_image_found)
                                        .error(R.drawable.no_image_found))
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        signaturePad.setSignatureBitmap(resource);
                                    }
                                });
                    }
                }
                break;
            }
            // These types share one plain label and value row: child 0 shows the field name and
            // child 1 the stored value as text, with no parsing.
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
            case 32: {
                view = (LinearLayout) mInflater.inflate(R.layout.text_view_layout_new, null);
                TextView textView = (TextView) view.getChildAt(0);
                TextView textView1 = (TextView) view.getChildAt(1);
                textView.setText(fieldsModel.getFieldName());
                // All four absolute compound drawables on the value view are removed, so these
                // rows show no icon.
                textView1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                if (fieldsModel.getFieldValue() != null && !fieldsModel.getFieldValue().isEmpty()) {
                    textView1.setText(fieldsModel.getFieldValue());
                }
                // In showAll mode the row stops being clickable, and the value loses its
                // background but gains equal padding on all four sides, taken from
                // Utils.pixelsToDp with 10.
                if (showAll) {
                    view.setClickable(false);
                    textView1.setBackgroundColor(Color.TRANSPARENT);
                    int padding = Utils.pixelsToDp(getContext(), 10);
                    textView1.setPadding(padding, padding, padding, padding);
                    // An empty value is shown as "--" so the row does not look blank.
                    if (fieldsModel.getFieldValue().isEmpty()) {
                        textView1.setText("--");
                    }
                    // setCompoundDrawablesRelativeWithIntrinsicBounds exists only from API 17, so
                    // the start and end drawables are cleared only on those devices; older devices
                    // keep only the clear done above.
                    if (Build.VERSION.SDK_INT >= 17) {
                        textView1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    }
                }
                break;
            }
            // Type 49 shows the stored value as a set of hashtag labels under a title.
            case 49: {
                view = (LinearLayout) mInflater.inflate(R.layout.add_hashtag_layout, null);
                LinearLayout addHashtagLayout = view.findViewById(R.id.add_hashtag_layout);
                // Child 1 of the add_hashtag_layout container is the input row that showAll hides.
                LinearLayout hashtagLayout = (LinearLayout) addHashtagLayout.getChildAt(1);
                TextView addHashtagHint = view.findViewById(R.id.add_hashtag_hint);
                AutoLabelUI labelView = view.findViewById(R.id.hashtag_list);
                EditText enterHashtag = view.findViewById(R.id.enter_hashtag);
                ImageView addHashtag = view.findViewById(R.id.add_hashtag);
                addHashtagHint.setText(fieldsModel.getFieldName());
                enterHashtag.setHint(fieldsModel.getFieldName());
                // Labels are non-clickable and show no cross, so they cannot be removed from this
                // view by touch.
                AutoLabelUISettings settings = new AutoLabelUISettings.Builder()
                        .withIconCross(R.drawable.close_circle)
                        .withBackgroundResource(R.drawable.barcode_bg)
                        .withLabelsClickables(false)
                        .withShowCross(false)
                        .withTextColor(android.R.color.black)
                        .withTextSize(R.dimen.padding_label_view)
                        .build();
                labelView.setSettings(settings);
                // showAll hides the input row and swaps in label settings that are the same as
                // before except that no cross icon is set.
                if (showAll) {
                    hashtagLayout.setVisibility(View.GONE);
                    int margins = Utils.pixelsToDp(getContext(), 5);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.topMargin = Utils.pixelsToDp(getContext(), 0);
                    settings = new AutoLabelUISettings.Builder()
                            .withBackgroundResource(R.drawable.barcode_bg)
                            .withLabelsClickables(false)
                            .withShowCross(false)
                            .withTextColor(android.R.color.black)
                            .withTextSize(R.dimen.padding_label_view)
                            .build();

                    labelView.setSettings(settings);
                    // In showAll mode an empty value puts "--" into the hashtag input box.
                    if (fieldsModel.getFieldValue().isEmpty()) {
                        enterHashtag.setText("--");
                    }
                }
                if (fieldsModel.getFieldValue() != null && !fieldsModel.getFieldValue().isEmpty()) {
                    // The value is split on commas, with any whitespace around them dropped, so "a
                    // , b,c" becomes the labels a, b and c. An empty piece between two commas
                    // becomes an empty label, but split drops trailing empty pieces, so "a,b,"
                    // yields only a and b.
                    List<String> myList = Arrays.asList(fieldsModel.getFieldValue().split("\\s*,\\s*"));
                    for (int j = 0; j < myList.size(); j++) {
                        labelView.addLabel(myList.get(j));
                    }
                }
                break;
            }
            // Title (26) and content (27) rows show the stored value itself, not the field name,
            // in their only text child, and they ignore showAll.
            case 26: {
                view = (LinearLayout) mInflater.inflate(R.layout.form_title_layout, null);
                TextView textView = (TextView) view.getChildAt(0);
                textView.setText(fieldsModel.getFieldValue());
                break;
            }
            case 27: {
                view = (LinearLayout) mInflater.inflate(R.layout.form_content_layout, null);
                TextView textView = (TextView) view.getChildAt(0);
                textView.setText(fieldsModel.getFieldValue());
                break;
            }
            // Type 28 returns early, before the shared id step, so it sets its own id. Its view is
            // kept as a plain View, so that layout's root need not be a LinearLayout.
            case 28: {
                View breakView = mInflater.inflate(R.layout.form_break_layout, null);
                breakView.setId(fieldsModel.getId());
                return breakView;
            }
            // Type 33 loads an image the same way as type 9 but ignores showAll and tags the image
            // view with "bg".
            case 33: {
                view = (LinearLayout) mInflater.inflate(R.layout.image_view_layout, null);
                TextView textView = (TextView) view.getChildAt(0);
                LinearLayout linearLayout = (LinearLayout) view.getChildAt(1);
                textView.setText(fieldsModel.getFieldName());
                RelativeLayout relativeLayout = (RelativeLayout) linearLayout.getChildAt(0);
                ImageView imageView = (ImageView) relativeLayout.getChildAt(0);
                if (fieldsModel.getFieldValue() != null && !fieldsModel.getFieldValue().isEmpty()) {
                    if (!getActivity().isFinishing()) {
                        Glide.with(getActivity().getApplicationContext())
                                .load(fieldsModel.getFieldValue())
                                .apply(new RequestOptions()
                                        .placeholder(R.drawable.default_icon)
                                        .error(R.drawable.default_icon)
                                )
                                .into(imageView);
                    }
                }
                imageView.setTag("bg");
                break;
            }
            // Type 29 shows only the last path segment of the stored value:
            // "docs/files/report.pdf" shows "report.pdf". A value with no slash shows whole,
            // because lastIndexOf returns -1 and substring(0) keeps everything.
            case 29: {
                view = (LinearLayout) mInflater.inflate(R.layout.text_view_layout_new, null);
                TextView textView = (TextView) view.getChildAt(0);
                TextView textView1 = (TextView) view.getChildAt(1);
                textView.setText(fieldsModel.getFieldName());
                if (fieldsModel.getFieldValue() != null && !fieldsModel.getFieldValue().isEmpty()) {
                    String fileName = fieldsModel.getFieldValue().substring(fieldsModel.getFieldValue().lastIndexOf("/") + 1);
                    textView1.setText(fileName);
                }
                if (showAll) {
                    view.setClickable(false);
                    textView1.setBackgroundColor(Color.TRANSPARENT);
                    int padding = Utils.pixelsToDp(getContext(), 10);
                    textView1.setPadding(padding, padding, padding, padding);
                    if (fieldsModel.getFieldValue().isEmpty()) {
                        textView1.setText("--");
                    }
                    if (Build.VERSION.SDK_INT >= 17) {
                        textView1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    }
                }
                break;

            }
            // Type 45 expects the value to be a JSON object with the keys location, address, city,
            // district, state, country and pincode, each shown in its own box.
            case 45: {
                view = (LinearLayout) mInflater.inflate(R.layout.present_address_layout, null);
                LinearLayout presentAddresslinearLayout = (LinearLayout) view.getChildAt(0);
                LinearLayout locationLayout = view.findViewById(R.id.locationLayout1);
                LinearLayout addressLayout = view.findViewById(R.id.addressLayout);
                LinearLayout cityLayout = view.findViewById(R.id.cityLayout);
                LinearLayout districtLayout = view.findViewById(R.id.districtLayout);
                LinearLayout stateLayout = view.findViewById(R.id.stateLayout);
                LinearLayout countryLayout = view.findViewById(R.id.countriLayout);
                LinearLayout pincodeLayout = view.findViewById(R.id.pincodeLayout);
                TextView location = locationLayout.findViewById(R.id.chooseLocation1);
                TextView locationTitle = view.findViewById(R.id.presentLocationHint);
                locationTitle.setText(fieldsModel.getFieldName());
                Config.setMandatory(fieldsModel.getStatus() == 2, locationTitle);
                EditText address = addressLayout.findViewById(R.id.etAddress1);
                EditText city = cityLayout.findViewById(R.id.etCity1);
                EditText district = districtLayout.findViewById(R.id.etDistrict1);
                EditText state = stateLayout.findViewById(R.id.etState1);
                EditText country = countryLayout.findViewById(R.id.etCountry1);
                EditText pincode = pincodeLayout.findViewById(R.id.etPincode1);
                // A location icon is placed to the right of the location text before any value is
                // applied.
                location.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_location, 0);
                if (fieldsModel.getFieldValue() != null && !fieldsModel.getFieldValue().isEmpty()) {
                    JSONObject jsonObject = null;
                    try {
                        // All seven keys are read before any box is filled, so malformed JSON or a
                        // single missing key leaves every box at its layout default. The
                        // JSONException is only printed and the row is still returned.
                        jsonObject = new JSONObject(fieldsModel.getFieldValue());
                        String _location = jsonObject.getString("location");
                        String _address = jsonObject.getString("address");
                        String _city = jsonObject.getString("city");
                        String _district = jsonObject.getString("district");
                        String _state = jsonObject.getString("state");
                        String _country = jsonObject.getString("country");
                        String _pincode = jsonObject.getString("pincode");
                        // Each empty part becomes "--", so blank address parts still show a
                        // placeholder.
                        if (_location.isEmpty()) {
                            location.setText("--");
                        } else {
                            location.setText(_location);
                        }


                        if (_address.isEmpty()) {
                            address.setText("--");
                        } else {
                            address.setText(_address);
                        }


                        if (_city.isEmpty()) {
                            city.setText("--");
                        } else {
                            city.setText(_city);
                        }

                        if (_district.isEmpty()) {
                            district.setText("--");
                        } else {
                            district.setText(_district);
                        }

                        if (_state.isEmpty()) {
                            state.setText("--");
                        } else {
                            state.setText(_state);
                        }

                        if (_country.isEmpty()) {
                            country.setText("--");
                        } else {
                            country.setText(_country);
                        }

                        if (_pincode.isEmpty()) {
                            pincode.setText("--");
                        } else {
                            pincode.setText(_pincode);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                // showAll clears the outer frame background and gives each of the seven boxes a
                // transparent background and equal padding from Utils.pixelsToDp with 10.
                if (showAll) {
                    presentAddresslinearLayout.setBackgroundColor(Color.TRANSPARENT);
                    int _10padding = Utils.pixelsToDp(getContext(), 10);
                    int _2_5_5_5 = Utils.pixelsToDp(getContext(), 0);
                    LinearLayout.LayoutParams addressParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    addressParam.topMargin = _2_5_5_5;
                    location.setPadding(_10padding, _10padding, _10padding, _10padding);
                    location.setBackgroundColor(Color.TRANSPARENT);
                    address.setPadding(_10padding, _10padding, _10padding, _10padding);
                    address.setBackgroundColor(Color.TRANSPARENT);
                    city.setPadding(_10padding, _10padding, _10padding, _10padding);
                    city.setBackgroundColor(Color.TRANSPARENT);
                    district.setPadding(_10padding, _10padding, _10padding, _10padding);
                    district.setBackgroundColor(Color.TRANSPARENT);
                    state.setPadding(_10padding, _10padding, _10padding, _10padding);
                    state.setBackgroundColor(Color.TRANSPARENT);
                    country.setPadding(_10padding, _10padding, _10padding, _10padding);
                    country.setBackgroundColor(Color.TRANSPARENT);
                    pincode.setPadding(_10padding, _10padding, _10padding, _10padding);
                    pincode.setBackgroundColor(Color.TRANSPARENT);
                    if (Build.VERSION.SDK_INT >= 17) {
                        location.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    }
                    // With an empty value only the location line remains, showing "--", and the
                    // six detail rows are hidden.
                    if (fieldsModel.getFieldValue().isEmpty()) {
                        location.setText("--");
                        addressLayout.setVisibility(View.GONE);
                        cityLayout.setVisibility(View.GONE);
                        districtLayout.setVisibility(View.GONE);
                        stateLayout.setVisibility(View.GONE);
                        countryLayout.setVisibility(View.GONE);
                        pincodeLayout.setVisibility(View.GONE);
                    }
                }
                break;
            }
            // Type 46 expects JSON with the keys date_of_birth and age. The date view takes the
            // field id, and the row root gets the same id at the end of this method.
            case 46: {
                view  = (LinearLayout) mInflater.inflate(R.layout.dob_layout, null);
                LinearLayout dobLayout = view;
                LinearLayout dateLayout = dobLayout.findViewById(R.id.dateLayout);
                LinearLayout ageLayout = dobLayout.findViewById(R.id.ageLayout);
                TextView datePickerHint = dateLayout.findViewById(R.id.datePickerHint);
                TextView ageTitle = (TextView) ageLayout.getChildAt(0);
                TextView mDatePicker = dateLayout.findViewById(R.id.mDatePicker1);
                TextView ageTV = ageLayout.findViewById(R.id.ageText);
                datePickerHint.setText(fieldsModel.getFieldName());
                mDatePicker.setId(fieldsModel.getId());
                Config.setMandatory(fieldsModel.getStatus() == 2, datePickerHint);
                if (fieldsModel.getFieldValue() != null && !fieldsModel.getFieldValue().isEmpty()) {
                    JSONObject jsonObject = null;
                    try {
                        // Both keys are read before either view is set, so one missing key leaves
                        // both views unchanged, and the exception is only printed.
                        jsonObject = new JSONObject(fieldsModel.getFieldValue());
                        String dOb = jsonObject.getString("date_of_birth");
                        String age = jsonObject.getString("age");
                        if (dOb.isEmpty()) {
                            mDatePicker.setText("--");
                        } else {
                            mDatePicker.setText(dOb);
                        }


                        if (age.isEmpty()) {
                            ageTV.setText("--");
                        } else {
                            ageTV.setText(age);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                // The tap listener is set in both modes, so even a showAll row opens
                // Config.showDOBPicker with the date view, the age view and the field's min and
                // max values.
                mDatePicker.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Config.showDOBPicker(getContext(), mDatePicker, ageTV, fieldsModel.getMinValue(), fieldsModel.getMaxValue());
                    }
                });
                // showAll makes both the date and age views transparent, pads them equally from
                // Utils.pixelsToDp with 10, and on API 17 and later clears the date view's
                // relative drawables.
                if (showAll) {
                    mDatePicker.setBackgroundColor(Color.TRANSPARENT);
                    ageTV.setBackgroundColor(Color.TRANSPARENT);
                    int _10padding = Utils.pixelsToDp(getContext(), 10);
                    int _2_5_5_5 = Utils.pixelsToDp(getContext(), 0);
                    mDatePicker.setPadding(_10padding, _10padding, _10padding, _10padding);
                    ageTV.setPadding(_10padding, _10padding, _10padding, _10padding);
                    LinearLayout.LayoutParams dobParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dobParam.topMargin = _2_5_5_5;
                    if (Build.VERSION.SDK_INT >= 17) {
                        mDatePicker.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    }
                    if (fieldsModel.getFieldValue().isEmpty()) {
                        mDatePicker.setText("--");
                        ageTV.setText("--");
                    }
                }
                break;
            }
            // Type 47 shows a second address with a "same as" checkbox that hides or shows the
            // address parts.
            case 47: {
                view = (LinearLayout) mInflater.inflate(R.layout.parmanent_address_layout, null);
                LinearLayout permanentAddsslinearLayout = (LinearLayout) view.getChildAt(0);
                TextView perAddTitle = view.findViewById(R.id.permanentLocationHint);
                CheckBox sameAs = view.findViewById(R.id.sameAddressCheckbox);
                LinearLayout locationLayout = view.findViewById(R.id.locationLayout2);
                LinearLayout pAddressLayout = view.findViewById(R.id.pAddressLayout);
                LinearLayout pCityLayout = view.findViewById(R.id.pCityLayout);
                LinearLayout pDistrictLayout = view.findViewById(R.id.pDistrictLayout);
                LinearLayout pStateLayout = view.findViewById(R.id.pStateLayout);
                LinearLayout pCountryLayout = view.findViewById(R.id.pCountriLayout);
                LinearLayout pPinCodeLayout = view.findViewById(R.id.pPincodeLayout);
                TextView location = locationLayout.findViewById(R.id.chooseLocation2);
                // The checkbox caption is "Same as " followed by the comparison value, so a
                // comparison value X gives "Same as X".
                sameAs.setText("Same as " + fieldsModel.getComparisonValue());
                perAddTitle.setText(fieldsModel.getFieldName());
                Config.setMandatory(fieldsModel.getStatus() == 2, perAddTitle);
                EditText address = pAddressLayout.findViewById(R.id.etAddress2);
                EditText city = pCityLayout.findViewById(R.id.etCity2);
                EditText district = pDistrictLayout.findViewById(R.id.etDistrict2);
                EditText state = pStateLayout.findViewById(R.id.etState2);
                EditText country = pCountryLayout.findViewById(R.id.etCountry2);
                EditText pincode = pPinCodeLayout.findViewById(R.id.etPincode2);
                // Checking the box hides the location line and all six detail rows, and unchecking
                // shows them again; the text in the boxes is left unchanged either way.
                sameAs.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            locationLayout.setVisibility(View.GONE);
                            pAddressLayout.setVisibility(View.GONE);
                            pCityLayout.setVisibility(View.GONE);
                            pDistrictLayout.setVisibility(View.GONE);
                            pStateLayout.setVisibility(View.GONE);
                            pCountryLayout.setVisibility(View.GONE);
                            pPinCodeLayout.setVisibility(View.GONE);
                        } else {
                            locationLayout.setVisibility(View.VISIBLE);
                            pAddressLayout.setVisibility(View.VISIBLE);
                            pCityLayout.setVisibility(View.VISIBLE);
                            pDistrictLayout.setVisibility(View.VISIBLE);
                            pStateLayout.setVisibility(View.VISIBLE);
                            pCountryLayout.setVisibility(View.VISIBLE);
                            pPinCodeLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
                location.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_location, 0);
                // The JSON format and its failure rule match type 45: all seven keys are read
                // first, and one missing key fills none of the boxes.
                if (fieldsModel.getFieldValue() != null && !fieldsModel.getFieldValue().isEmpty()) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(fieldsModel.getFieldValue());
                        String _location = jsonObject.getString("location");
                        String _address = jsonObject.getString("address");
                        String _city = jsonObject.getString("city");
                        String _district = jsonObject.getString("district");
                        String _state = jsonObject.getString("state");
                        String _country = jsonObject.getString("country");
                        String _pincode = jsonObject.getString("pincode");
                        if (_location.isEmpty()) {
                            location.setText("--");
                        } else {
                            location.setText(_location);
                        }


                        if (_address.isEmpty()) {
                            address.setText("--");
                        } else {
                            address.setText(_address);
                        }


                        if (_city.isEmpty()) {
                            city.setText("--");
                        } else {
                            city.setText(_city);
                        }

                        if (_district.isEmpty()) {
                            district.setText("--");
                        } else {
                            district.setText(_district);
                        }

                        if (_state.isEmpty()) {
                            state.setText("--");
                        } else {
                            state.setText(_state);
                        }

                        if (_country.isEmpty()) {
                            country.setText("--");
                        } else {
                            country.setText(_country);
                        }

                        if (_pincode.isEmpty()) {
                            pincode.setText("--");
                        } else {
                            pincode.setText(_pincode);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // showAll styling matches type 45: the frame background is cleared, and each box
                // is padded equally and made transparent.
                if (showAll) {
                    permanentAddsslinearLayout.setBackgroundColor(Color.TRANSPARENT);
                    int _10padding = Utils.pixelsToDp(getContext(), 10);
                    int _2_5_5_5 = Utils.pixelsToDp(getContext(), 0);
                    LinearLayout.LayoutParams permanentAddressParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    permanentAddressParam.topMargin = _2_5_5_5;
                    location.setPadding(_10padding, _10padding, _10padding, _10padding);
                    location.setBackgroundColor(Color.TRANSPARENT);
                    address.setPadding(_10padding, _10padding, _10padding, _10padding);
                    address.setBackgroundColor(Color.TRANSPARENT);
                    city.setPadding(_10padding, _10padding, _10padding, _10padding);
                    city.setBackgroundColor(Color.TRANSPARENT);
                    district.setPadding(_10padding, _10padding, _10padding, _10padding);
                    district.setBackgroundColor(Color.TRANSPARENT);
                    state.setPadding(_10padding, _10padding, _10padding, _10padding);
                    state.setBackgroundColor(Color.TRANSPARENT);
                    country.setPadding(_10padding, _10padding, _10padding, _10padding);
                    country.setBackgroundColor(Color.TRANSPARENT);
                    pincode.setPadding(_10padding, _10padding, _10padding, _10padding);
                    pincode.setBackgroundColor(Color.TRANSPARENT);
                    if (Build.VERSION.SDK_INT >= 17) {
                        location.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    }
                    // With an empty value the location line stays visible with "--" and the six
                    // detail rows are hidden, while the checkbox is left as it is.
                    if (fieldsModel.getFieldValue().isEmpty()) {
                        location.setText("--");
                        pAddressLayout.setVisibility(View.GONE);
                        pCityLayout.setVisibility(View.GONE);
                        pDistrictLayout.setVisibility(View.GONE);
                        pStateLayout.setVisibility(View.GONE);
                        pCountryLayout.setVisibility(View.GONE);
                        pPinCodeLayout.setVisibility(View.GONE);
                    }
                }
                break;
            }
            // Any type not listed above falls back to the same plain label and value row as the
            // grouped text cases.
            default:
                view = (LinearLayout) mInflater.inflate(R.layout.text_view_layout_new, null);
                TextView textView = (TextView) view.getChildAt(0);
                TextView textView1 = (TextView) view.getChildAt(1);
                textView.setText(fieldsModel.getFieldName());
                textView1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                if (fieldsModel.getFieldValue() != null && !fieldsModel.getFieldValue().isEmpty()) {
                    textView1.setText(fieldsModel.getFieldValue());
                }
                if (showAll) {
                    view.setClickable(false);
                    textView1.setBackgroundColor(Color.TRANSPARENT);
                    int padding = Utils.pixelsToDp(getContext(), 10);
                    textView1.setPadding(padding, padding, padding, padding);
                    if (fieldsModel.getFieldValue().isEmpty()) {
                        textView1.setText("--");
                    }
                    if (Build.VERSION.SDK_INT >= 17) {
                        textView1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    }
                }
                break;
        }
        // Each view built in the switch takes the model id, so a field's row can be looked up by
        // id in the container; type 28 has already returned with its own id.
        if (view != null) {
            view.setId(fieldsModel.getId());
        }
        return view;
    }
    /**
     * Reuses the dialog in mProgressDialog if one exists, otherwise creates one with
     * AppDialog.getProgress for the host activity. Any exception from creating or showing it is
     * printed and swallowed, so a failure leaves no dialog on screen but does not crash.
     */
    public void showProgressDialog() {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(getActivity());
            }

            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Does nothing when no dialog is held. Otherwise it dismisses the dialog if it is still
     * showing, clears FLAG_NOT_TOUCHABLE from the activity window so that window takes touches
     * again, and drops the reference so the next show creates a new dialog.
     */
    public void hideProgressDialog() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            // The flag is cleared even if the dialog was already dismissed; this line needs an
            // attached activity.
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            mProgressDialog = null;
        }
    }
    /**
     * Starts a CurrentLocationFetcher and stores the delivered location in mCurrentLocation. The
     * success path neither hides the progress dialog nor shows a message. The GPS-disabled path
     * and the error path both hide it, and the error path also shows a long toast with the
     * location_not_available string.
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
     * Outside a BaseActivity, validation is skipped and the fields count as valid. Otherwise the
     * activity's validateCustomFields gives the result for the same list and container.
     */
    public boolean validateCustomFields(List<CustomFieldsModel> customFields, LinearLayout customFieldLayout) {
        if (!(getContext() instanceof BaseActivity)) {
            return true;
        }
        else {
            return ((BaseActivity)getContext()).validateCustomFields(customFields, customFieldLayout);
        }
    }
    /**
     * Acts only inside a BaseActivity. The activity method takes the container first and the list
     * second, the reverse of this method's order.
     */
    public void setCustomFields(List<CustomFieldsModel> customFields, LinearLayout customFieldLayout) {
        if(getContext() instanceof BaseActivity) {
            ((BaseActivity)getContext()).setCustomFields(customFieldLayout, customFields);
        }
    }
    /**
     * Returns the activity's map for this field view and model, or a new empty map when the host
     * is not a BaseActivity, so the fallback is never null.
     */
    public Map<String, String> getFieldValues(View customField, CustomFieldsModel fieldsModel) {
        if(getContext() instanceof BaseActivity) {
            return ((BaseActivity)getContext()).getFieldValues(customField, fieldsModel);
        }
        return new HashMap<>();
    }
}
