/*
 * Gives each screen that extends it one progress dialog, logout, location lookups, and a form
 * engine driven by a list of CustomFieldsModel. buildForm turns each field into a view through
 * getCustomView, chosen by getFieldType, and gives it the field id; validateCustomFields,
 * getFieldValues and applyConditions later find the same views through fieldView and read them by
 * type. Fields that open pickers (camera, gallery, file explorer, products, customers, place map,
 * code scanner) first store the view or list that should receive the answer in instance fields,
 * and onActivityResult writes the answer there. Static lists and flags carry selections between a
 * form, its popups and the list adapters, and between screens.
 */
package com.selvitia.toolyt.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.localizationactivity.LanguageSetting;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dpizarro.autolabel.library.AutoLabelUI;
import com.dpizarro.autolabel.library.AutoLabelUISettings;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.selvitia.toolyt.ChatFolder.FileCompressor;
import com.selvitia.toolyt.ChatFolder.ImageUtil;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.AreaSpinnerAdapter;
import com.selvitia.toolyt.adapters.CategorySpinnerAdapter;
import com.selvitia.toolyt.adapters.ContactsListAdapter;
import com.selvitia.toolyt.adapters.CountrySpinnerAdapter;
import com.selvitia.toolyt.adapters.CustomFieldAdapter;
import com.selvitia.toolyt.adapters.CustomStringAdapter;
import com.selvitia.toolyt.adapters.DistrictSpinnerAdapter;
import com.selvitia.toolyt.adapters.IndustrySpinnerAdapter;
import com.selvitia.toolyt.adapters.IndustryTypeSpinnerAdapter;
import com.selvitia.toolyt.adapters.LeadStatusSpinnerAdapter;
import com.selvitia.toolyt.adapters.SelectedPhotosAdapter;
import com.selvitia.toolyt.adapters.SelectedPhotosListAdapter;
import com.selvitia.toolyt.adapters.SelectedProductListAdapter;
import com.selvitia.toolyt.adapters.StateSpinnerAdapter;
import com.selvitia.toolyt.adapters.SubReasonSpinnerAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.fileExplorer.FileExplorer;
import com.selvitia.toolyt.models.CustomFieldsModel;
import com.selvitia.toolyt.models.CustomModel;
import com.selvitia.toolyt.models.PhotosModel;
import com.selvitia.toolyt.models.ProductCategoryModel;
import com.selvitia.toolyt.popups.CustomersPopup;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.ContactsRealm;
import com.selvitia.toolyt.realmDB.tables.CountryRealm;
import com.selvitia.toolyt.realmDB.tables.CustomersListRealm;
import com.selvitia.toolyt.realmDB.tables.IndustryRealm;
import com.selvitia.toolyt.realmDB.tables.LeadStatusRealm;
import com.selvitia.toolyt.realmDB.tables.ProductsRealm;
import com.selvitia.toolyt.realmDB.tables.VisitSubReasonRealm;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.ui.CodeScanner;
import com.selvitia.toolyt.ui.ExpandableHeightGridview;
import com.selvitia.toolyt.ui.ExpandableHeightListView;
import com.selvitia.toolyt.ui.placePicker.PlaceMapActivity;
import com.selvitia.toolyt.ui.spinner.CustomSpinner;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.CurrentLocationFetcher;
import com.selvitia.toolyt.utilities.GPSService;
import com.selvitia.toolyt.utilities.ImageCompression;
import com.selvitia.toolyt.utilities.SessionManager;
import com.selvitia.toolyt.utilities.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of most screens: the shared progress dialog, logout, location helpers, the selections that
 * screens, popups and adapters pass to each other, and the custom-field form engine that builds,
 * validates and reads the server's form fields by their numeric field type.
 * <p>
 * The engine adds exactly one child view per field to the form layout, in list order, and gives
 * each child its field's id, so callers may pair fields and children by position or by id.
 */
public class BaseActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /** Request code for the Play Store update screen started by SplashScreen. */
    public static final int UPDATE = 1001;

    // Request codes of the pickers the form engine starts; the results come back to
    // onActivityResult.
    private static final int REQUEST_FILE = 12;
    /**
     * onActivityResult below handles only these codes; a subclass that reuses one of them for its
     * own startActivityForResult would see that result handled here as well.
     */
    private static final int REQUEST_PRODUCTS = 21;
    private static final int REQUEST_CUSTOMER = 22;
    private static final int REQUEST_PLACE = 27;
    private static final int REQUEST_CODES = 42;
    /**
     * Results with this code, REQUEST_CAMERA_URI or REQUEST_CAMERA are treated as images by
     * onActivityResult and go to onImagePicked while a pick target is pending.
     */
    private static final int REQUEST_GALLERY = 105;
    /** Config.captureImage (selfie fields): the picture is written to imageCaptureUri. */
    private static final int REQUEST_CAMERA_URI = 205;
    private static final int REQUEST_CAMERA = 12123;

    /**
     * Destination of the next image result: PICK_IMAGE a single image field, PICK_PHOTO
     * selectedPhotos, PICK_DOCUMENT selectedDocuments; PICK_NONE makes onActivityResult ignore
     * image results.
     */
    private static final int PICK_NONE = 0;
    private static final int PICK_IMAGE = 1;
    private static final int PICK_PHOTO = 2;
    private static final int PICK_DOCUMENT = 3;

    /*
     * Selections shared between a form, its popups and the list adapters (the adapters remove
     * entries from these lists directly).
     */
    public static List<PhotosModel> selectedPhotos;
    public static List<PhotosModel> selectedDocuments;
    public static List<PhotosModel> selectedFiles;
    public static List<ProductsRealm> selectedProducts;
    public static List<ProductCategoryModel> selectedCategories;
    public static List<ProductsRealm> leadProducts;
    /**
     * Starts empty, but each contacts field that getContactsField builds replaces it with a new
     * list, so contacts typed for an earlier form are not carried over.
     */
    public static List<ContactsRealm> contacts = new ArrayList<>();
    public static List<String> selectedCustomerIds = new ArrayList<>();
    public static List<String> selectedAccountIds = new ArrayList<>();

    /** Set by JobsAdd for its own form: the job type, status and product dropdowns. */
    public boolean isJob = false;

    /*
     * Flags one screen sets for the next one it opens.
     */
    public static boolean isVisit = false;
    public static boolean isLead = false;
    public static boolean isOpportunityAdd = false;
    public static boolean isDealEstimatedValueEdit = false;
    public static int isProductBasedOnCurrency = 0;
    /** 1 until a deal form loads its own pricing status; reset to 1 when the deal form closes. */
    public static int productPriceStatus = 1;
    /** 2 means deals may be added for leads and customers alike; CustomersPopup filters otherwise. */
    public static int dealForCustomerOrLeadStatus = 2;

    /*
     * The form this screen shows.
     */
    public List<CustomFieldsModel> customFields;
    /**
     * customFieldsLayout and customFields are the pair that the no-argument methods
     * (setCustomFields, validCustomFields, setSmartFields) work on; each overload that takes a
     * layout and a list overwrites both.
     */
    public LinearLayout customFieldsLayout;
    public LayoutInflater mLayoutInflater;
    /**
     * 0 means no customer. A type 19 field parses its saved value into it and locks the chooser
     * when it is non-zero, the customer popup result overwrites it, and getFieldValues and
     * checkField read it.
     */
    public long customerId = 0;
    public String token = "";
    /**
     * Searched by id only to show the name of a customer that is already set when a type 19 field
     * is built; a null list counts as empty.
     */
    public List<CustomersListRealm> customers = new ArrayList<>();
    /**
     * Handed to ProductPopUp together with leadProducts when a products field's add row is tapped.
     */
    public List<ProductCategoryModel> productCategories;
    /**
     * Full lists that fillSubReasons and fillLeadStatuses filter; when either is null the matching
     * dropdown is left as built.
     */
    public List<VisitSubReasonRealm> subReasons;
    public List<LeadStatusRealm> leadStatuses;
    /** Status type of the current customer; lead status dropdowns list the statuses of this type. */
    public int leadStatus;
    public long parentId;
    public AutoLabelUI parentList;
    public RecyclerView photosList;

    /*
     * Image picking: the capture file and URI, the compressor and the last accepted image. An
     * imageViewId of -1 means no image field is waiting for a picture.
     */
    public Uri imageCaptureUri;
    /**
     * Must point at the camera's output before a REQUEST_CAMERA result arrives; when it is null
     * that result gives no image.
     */
    public File mPhotoFile;
    public FileCompressor mCompressor;
    public Bitmap imageBitmap;
    /**
     * Copied from the tapped field; 1 makes onImagePicked stamp the picture with a timestamp
     * watermark.
     */
    public int waterMarkTimestampFlag = 0;
    /**
     * Set to the tapped image field's id; onImagePicked finds that field's view by it, and
     * imageValue uses it to tie customerImageBase64 to the one field it belongs to.
     */
    public int imageViewId = -1;
    /**
     * Info icon of the tapped image field; it becomes visible once a picture is set so the user
     * can open it full screen.
     */
    public ImageView imageViewInfo;
    /**
     * Form that holds the tapped image field; it is searched for imageViewId before the whole
     * window.
     */
    public LinearLayout selectedImageLayout;
    /**
     * Last accepted single image as base64; imageValue falls back to it for the field with
     * imageViewId when that field has no base64 holder view.
     */
    public String customerImageBase64 = "";
    /**
     * Created by getPhotosField only when missing and kept across rebuilds, so picked photos
     * survive a rebuild of the form as long as their list is not reset.
     */
    public SelectedPhotosAdapter selectedPhotosAdapter;
    public SelectedPhotosAdapter selectedDocumentsListAdapter;

    /*
     * Field views other code fills or reads: the customer chooser (type 19) and the dropdowns with
     * fixed field ids (type 5).
     */
    public TextView chooseCustomer;
    /**
     * Filled by getDropDown when a non-static type 5 field has one of the fixed ids 71 to 75, or,
     * for job forms, a matching variable name; they stay null otherwise and keep the last form's
     * views until replaced.
     */
    public CustomSpinner chooseContact;
    public CustomSpinner chooseOpportunity;
    public CustomSpinner chooseOpportunityStage;
    public CustomSpinner chooseReason;
    public CustomSpinner chooseSubReason;
    public CustomSpinner chooseJobType;
    public CustomSpinner chooseJobStatus;
    public CustomSpinner chooseProduct;
    /**
     * Linked so that each choice in the status type dropdown refills the lead status dropdown;
     * getFieldValues reads both by item id.
     */
    CustomSpinner statusTypeSpinner;
    CustomSpinner leadStatusSpinner;

    /**
     * Null until a location arrives from getLocation, fillCurrentLocation or onConnected; each of
     * them overwrites it.
     */
    public Location mCurrentLocation;
    public GoogleApiClient mGoogleApiClient;

    /**
     * One dialog shared by both show methods: whichever creates it decides its look until
     * hideProgressDialog clears it.
     */
    private Dialog mProgressDialog;
    /**
     * Set when an image, photos or documents field is tapped and reset by onActivityResult after
     * any image result, accepted or not.
     */
    private int pickTarget = PICK_NONE;
    /**
     * Each of these targets remembers the field view a picker was opened for; the matching branch
     * of onActivityResult writes into it and then clears it.
     */
    private TextView placeTarget;
    private TextView codeTarget;
    private TextView fileNameTarget;
    private TextView fileDataTarget;
    /**
     * Only the products grid of the last products field built; a products result refreshes this
     * one grid.
     */
    private ExpandableHeightGridview productsGrid;
    /**
     * Grid adapters of the photos and documents fields of the current form, notified when a
     * picture is added; buildForm clears it.
     */
    private final List<BaseAdapter> photoGridAdapters = new ArrayList<>();
    /** Field views the engine hid for good (type 48, a single-choice assignee); smart mode leaves them. */
    private final Set<View> fixedHidden = new HashSet<>();
    /**
     * Reset to false by every build, so a screen that wants smart mode after rebuilding must call
     * setSmartFields again.
     */
    private boolean smartFieldsOn = false;
    /** True while the form shown was built by setConditionalCustomFields. */
    private boolean conditionsOn = false;
    /** Posts a screen's delayed pull-to-refresh reload; what it still holds is dropped at destroy. */
    protected final Handler refreshHandler = new Handler();

    @Override
    protected void onDestroy() {
        // Drops reload runnables still queued on this Handler, so none of them runs against a
        // destroyed screen.
        refreshHandler.removeCallbacksAndMessages(null);
        // A dialog still showing when its activity is destroyed leaks its window; it is dismissed
        // first and the reference cleared.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
        // The Play services client holds this activity as its callbacks, so it is disconnected
        // with it.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }

    // ---------------------------------------------------------------------------------------
    // Progress dialog
    // ---------------------------------------------------------------------------------------

    /**
     * The dialog is created once and reused until hideProgressDialog clears it. Nothing is shown
     * while the activity is finishing.
     */
    public void showProgressDialog() {
        try {
            // Showing a dialog for an activity that is finishing can throw a BadTokenException;
            // the check skips that case and the catch covers failures left over.
            if (!isFinishing()) {
                if (mProgressDialog == null) {
                    mProgressDialog = AppDialog.getProgress(this);
                }
                mProgressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as showProgressDialog, with the see-through loader used while large uploads run.
     */
    public void showProgressDialogTransparent() {
        try {
            if (!isFinishing()) {
                // When a normal progress dialog already exists it is shown again instead of the
                // see-through one, because the dialog is only created when the field is null.
                if (mProgressDialog == null) {
                    mProgressDialog = AppDialog.showProgressTransparent(this);
                }
                mProgressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Safe when no dialog is shown. Also lifts FLAG_NOT_TOUCHABLE, which the loaders put on the
     * window, so the screen takes touches again.
     */
    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // Clearing the reference makes the next show build a new dialog, which may then be
                // of the other style.
                mProgressDialog = null;
            }
            // Runs even when no dialog existed, so the window takes touches again whatever state
            // it was left in.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ---------------------------------------------------------------------------------------
    // Session, device and location helpers
    // ---------------------------------------------------------------------------------------

    /** The app language chosen on the language screen, e.g. "en" or "fr". */
    public String getLanguage() {
        return LanguageSetting.getLanguage();
    }

    public boolean isDeviceSupportCamera() {
        // FEATURE_CAMERA_ANY is true for a front, back or external camera.
        return getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    /**
     * Shows the drawable full screen; a tap anywhere closes it.
     */
    public void showImageView(Drawable drawable, Context context) {
        // A full-screen theme without a title bar; FIT_CENTER keeps the whole picture visible on
        // the black background.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(context);
        imageView.setImageDrawable(drawable);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(imageView);
        dialog.show();
    }

    /**
     * Logs the user out from the given screen. The current location is fetched first; when the
     * company asks for a logout form, LogoutFormActivity is opened with it and finishes the
     * logout. Otherwise the logout is posted, and only a status 1 answer clears the session and
     * opens the login screen on a fresh task.
     */
    public void logout(final FragmentActivity activity) {
        // The dialog is hidden on each way out of the location lookup and the request: the logout
        // form, a response, a failure, GPS off and an error.
        showProgressDialog();
        new CurrentLocationFetcher(activity).onLocation(new CurrentLocationFetcher.LocationListener() {
            @Override
            public void onGetLocation(final Location location) {
                // With a logout form required no request is sent here; LogoutFormActivity gets the
                // coordinates and the stored location name and finishes the logout itself.
                if (RealmController.getLogoutFormStatus()) {
                    hideProgressDialog();
                    Intent intent = new Intent(activity, LogoutFormActivity.class);
                    intent.putExtra(LogoutFormActivity.LATITUDE, location.getLatitude());
                    intent.putExtra(LogoutFormActivity.LONGITUDE, location.getLongitude());
                    intent.putExtra(LogoutFormActivity.LOCATION_NAME, RealmController.getLocation());
                    activity.startActivity(intent);
                    return;
                }
                // Sent as form fields: the current sign-in id, the coordinates and stored location
                // name, and the battery level.
                Map<String, String> params = new HashMap<>();
                params.put("sign_in_id", RealmController.getSignInId());
                params.put("latitude", String.valueOf(location.getLatitude()));
                params.put("longitude", String.valueOf(location.getLongitude()));
                params.put("location_name", RealmController.getLocation());
                params.put("device_battery", String.valueOf(Utils.getBatteryLevel(activity)));
                RestClient.getInstance(activity).logout(params).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        hideProgressDialog();
                        // A non-2xx answer or an empty body changes nothing: the session stays and
                        // no message is shown.
                        if (!response.isSuccessful() || response.body() == null) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            // Any status other than 1 keeps the session and shows the server's
                            // "message" text.
                            if (jsonObject.optInt("status") == 1) {
                                // Local state is cleared in this order: RealmController.logout
                                // gets the coordinates, then the stored location details and the
                                // total distance are reset, then the session is ended.
                                RealmController.logout(location.getLatitude(), location.getLongitude(), true, 2.0);
                                RealmController.setLocationDetails("");
                                RealmController.setTotalDistance(0);
                                new SessionManager(activity).logout();
                                // NEW_TASK with CLEAR_TASK removes every activity of the task, so
                                // Back from the login screen cannot return into the app.
                                activity.startActivity(new Intent(activity, LoginActivity.class)
                                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                activity.finish();
                            } else {
                                Toast.makeText(activity, jsonObject.optString("message"), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            // A body that is not JSON lands here and only prints its stack trace;
                            // the session is kept.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        hideProgressDialog();
                        Toast.makeText(activity, getString(R.string.could_not_logout), Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void onGpsNotEnabled() {
                hideProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                Toast.makeText(activity, getString(R.string.location_not_available), Toast.LENGTH_LONG).show();
                hideProgressDialog();
            }
        }).getLocation();
    }

    /**
     * Asynchronous: mCurrentLocation is set when the fix arrives. Failures hide the progress
     * dialog.
     */
    public void getLocation() {
        new CurrentLocationFetcher(this).onLocation(new CurrentLocationFetcher.LocationListener() {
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
                Toast.makeText(BaseActivity.this, getString(R.string.location_not_available), Toast.LENGTH_LONG).show();
                hideProgressDialog();
            }
        }).getLocation();
    }

    /**
     * Builds and connects the Play services client once; when it connects, the last known
     * location is stored in mCurrentLocation.
     */
    public void setUpLocationClientIfNeeded() {
        try {
            // The client is built once and reused; onConnectionFailed nulls it, so the next call
            // builds a new one.
            if (mGoogleApiClient == null) {
                mGoogleApiClient = new GoogleApiClient.Builder(this)
                        .addApi(LocationServices.API)
                        .addConnectionCallbacks(this)
                        .addOnConnectionFailedListener(this)
                        .build();
            }
            // connect() runs only when the client is neither connected nor connecting, so repeated
            // calls do not queue several connection attempts.
            if (!mGoogleApiClient.isConnected() && !mGoogleApiClient.isConnecting()) {
                mGoogleApiClient.connect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        try {
            // getLastLocation returns null when the device has no recent location, and the
            // previous mCurrentLocation is kept; without the location permission it throws the
            // SecurityException caught below.
            Location location = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            if (location != null) {
                mCurrentLocation = location;
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // A suspended connection is restarted right away with the same client.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Nulling the client makes the next setUpLocationClientIfNeeded build a new one instead of
        // retrying the failed one.
        mGoogleApiClient = null;
    }

    // ---------------------------------------------------------------------------------------
    // Building forms
    // ---------------------------------------------------------------------------------------

    /** Builds customFields into customFieldsLayout, replacing what the layout held. */
    public void setCustomFields() {
        buildForm(customFieldsLayout, customFields, false);
    }

    /** Makes the given layout and list this screen's form, then builds it. */
    public void setCustomFields(LinearLayout layout, List<CustomFieldsModel> fields) {
        customFieldsLayout = layout;
        customFields = fields;
        setCustomFields();
    }

    public void setCustomFields(List<CustomFieldsModel> fields, LinearLayout layout, LayoutInflater inflater) {
        // A null inflater keeps the current one; inflater() creates one from this activity when
        // none was ever set.
        if (inflater != null) {
            mLayoutInflater = inflater;
        }
        setCustomFields(layout, fields);
    }

    /**
     * isView builds the form for looking at saved values: the add, clear and "same as" controls
     * are hidden. The values are filled either way.
     */
    public void setCustomFields(LinearLayout layout, List<CustomFieldsModel> fields, boolean isView) {
        customFieldsLayout = layout;
        customFields = fields;
        buildForm(layout, fields, isView);
    }

    /**
     * Builds the form and shows each conditional field only while its controlling field's value
     * meets the field's comparison; the check runs again whenever a controlling field changes.
     */
    public void setConditionalCustomFields() {
        // watchConditions has to follow buildForm: it looks up the views just built and sets
        // conditionsOn, which buildForm resets.
        buildForm(customFieldsLayout, customFields, false);
        watchConditions(customFields, customFieldsLayout);
    }

    public void setConditionalCustomFields(LinearLayout layout, List<CustomFieldsModel> fields) {
        customFieldsLayout = layout;
        customFields = fields;
        setConditionalCustomFields();
    }

    public void setConditionalCustomFields(LinearLayout layout, List<CustomFieldsModel> fields, boolean isView) {
        customFieldsLayout = layout;
        customFields = fields;
        buildForm(layout, fields, isView);
        watchConditions(fields, layout);
    }

    private void buildForm(LinearLayout layout, List<CustomFieldsModel> fields, boolean isView) {
        // With a null layout or list nothing is built and the layout keeps its old children.
        if (layout == null || fields == null) {
            return;
        }
        // Removing the old children first makes child i the view of field i, the pairing fieldView
        // relies on.
        layout.removeAllViews();
        // State tied to the previous form's views is dropped so old hidden views and grid adapters
        // are not kept or notified.
        fixedHidden.clear();
        photoGridAdapters.clear();
        // Smart mode and conditions are off after any build; a caller that wants either must apply
        // it again afterwards.
        smartFieldsOn = false;
        conditionsOn = false;
        for (int i = 0; i < fields.size(); i++) {
            CustomFieldsModel field = fields.get(i);
            View view = getCustomView(field, layout);
            // Each child takes its field's id; fieldView falls back on this id, and with two
            // fields sharing an id the fallback finds the first.
            view.setId(field.getId());
            // View mode only hides controls after the view is built, so saved values are filled
            // exactly as in edit mode.
            if (isView) {
                applyViewMode(view);
            }
            layout.addView(view);
        }
    }

    /**
     * Builds the editable view of one field. Every type gives a view, unknown ones an empty one,
     * so that children and fields stay paired.
     */
    private View getCustomView(final CustomFieldsModel field, final LinearLayout form) {
        final LayoutInflater inflater = inflater();
        // Status 2 means mandatory; checkField and smart mode use the same rule.
        final boolean mandatory = field.getStatus() == 2;
        // The saved value wins over the default, so a new form shows the default and an edited one
        // its saved value.
        final String value = savedValue(field);
        View view;
        switch (field.getFieldType()) {
            case 1:
            case 2: {
                // Inflating with a null parent ignores the layout parameters of the XML root;
                // buildForm later adds the view with the form's default parameters.
                LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.edit_text_layout_new, null);
                TextView label = (TextView) layout.getChildAt(0);
                EditText editText = layout.findViewById(R.id.selectedText);
                label.setText(field.getFieldName());
                Config.setMandatory(mandatory, label);
                // Type 1 is a single line with the field's own input type; type 2 adds capitalised
                // sentences and multi-line input to that type.
                if (field.getFieldType() == 1) {
                    editText.setInputType(field.getInputType());
                    editText.setSingleLine(true);
                } else {
                    editText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE | field.getInputType());
                }
                editText.setText(value);
                view = layout;
                break;
            }
            case 3: {
                LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.radio_check_layout, null);
                TextView label = (TextView) layout.getChildAt(0);
                LinearLayout boxes = (LinearLayout) layout.getChildAt(1);
                label.setText(field.getFieldName());
                Config.setMandatory(mandatory, label);
                // A box starts checked when its text equals one of the saved comma-separated
                // items, e.g. options "Red,Blue,Green" and saved "Red,Green" check Red and Green;
                // items are not trimmed, so the saved list must use the same spacing as the
                // options.
                List<String> saved = Arrays.asList(options(value));
                String[] options = options(field.getValue());
                for (int j = 0; j < options.length; j++) {
                    CheckBox checkBox = new CheckBox(this);
                    checkBox.setText(options[j]);
                    checkBox.setChecked(saved.contains(options[j]));
                    boxes.addView(checkBox);
                }
                view = layout;
                break;
            }
            case 4: {
                LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.radio_check_layout, null);
                TextView label = (TextView) layout.getChildAt(0);
                LinearLayout holder = (LinearLayout) layout.getChildAt(1);
                label.setText(field.getFieldName());
                Config.setMandatory(mandatory, label);
                RadioGroup radioGroup = new RadioGroup(this);
                String[] options = options(field.getValue());
                // Starts at 0, so the first option is checked when nothing matches; when an option
                // appears twice the last match wins.
                int checked = 0;
                for (int j = 0; j < options.length; j++) {
                    if (options[j].equals(value)) {
                        checked = j;
                    }
                }
                for (int j = 0; j < options.length; j++) {
                    RadioButton radioButton = new RadioButton(this);
                    radioButton.setText(options[j]);
                    // The button joins the group before it is checked, so the RadioGroup records
                    // it as the checked one and unchecks the others.
                    radioGroup.addView(radioButton);
                    // The saved option, or the first one, starts checked.
                    radioButton.setChecked(j == checked);
                }
                holder.addView(radioGroup);
                view = layout;
                break;
            }
            case 5:
                view = getDropDown(field, value, mandatory);
                break;
            case 6:
            case 7:
            case 8: {
                final LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.text_view_layout_new, null);
                TextView label = (TextView) layout.getChildAt(0);
                final TextView picker = (TextView) layout.getChildAt(1);
                // The optional third child receives the value to send from the date-time and time
                // pickers; it is null when the layout has only two children.
                final TextView subText = layout.getChildCount() > 2 ? (TextView) layout.getChildAt(2) : null;
                label.setText(field.getFieldName());
                Config.setMandatory(mandatory, label);
                picker.setText(value);
                // One listener serves the label and the value, so a tap on either opens the picker
                // of the field's type: 6 a date within the field's range, 7 a time through
                // showTimePicker, 8 a date and time starting from now.
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (field.getFieldType() == 6) {
                            Config.showDatePicker(BaseActivity.this, picker, field.getMinValue(), field.getMaxValue());
                        } else if (field.getFieldType() == 7) {
                            showTimePicker(field, form, picker, subText);
                        } else {
                            Config.showDateTimePicker(BaseActivity.this, picker, subText, System.currentTimeMillis(), 0L);
                        }
                    }
                };
                picker.setOnClickListener(listener);
                label.setOnClickListener(listener);
                view = layout;
                break;
            }
            case 9:
            case 33:
                view = getImageField(field, form);
                break;
            case 10:
            case 11:
                view = getPhotosField(field, field.getFieldType() == 11);
                break;
            case 12: {
                LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.rating_layout, null);
                TextView label = (TextView) layout.getChildAt(0);
                RatingBar ratingBar = layout.findViewById(R.id.rating);
                label.setText(field.getFieldName());
                Config.setMandatory(mandatory, label);
                // Saved ratings are on a 0-100 scale, five stars being 100.
                if (!value.isEmpty()) {
                    try {
                        // A value that is not a number is skipped and the bar stays empty; e.g.
                        // "60" gives 3 stars.
                        ratingBar.setRating(Float.parseFloat(value) / 20);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                view = layout;
                break;
            }
            case 13: {
                LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.signature_layout, null);
                TextView label = (TextView) layout.getChildAt(0);
                final SignaturePad signaturePad = layout.findViewById(R.id.signature_pad);
                Button clear = layout.findViewById(R.id.clearSignature);
                label.setText(field.getFieldName());
                Config.setMandatory(mandatory, label);
                clear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        signaturePad.clear();
                    }
                });
                // The signature image loads with the application context, so the request is not
                // stopped with this activity.
                if (!value.isEmpty() && !isFinishing()) {
                    Glide.with(getApplicationContext()).asBitmap().load(value)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    signaturePad.setSignatureBitmap(resource);
                                }
                            });
                }
                view = layout;
                break;
            }
            case 14: {
                LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.text_view_layout_new, null);
                TextView label = (TextView) layout.getChildAt(0);
                TextView location = (TextView) layout.getChildAt(1);
                label.setText(field.getFieldName());
                Config.setMandatory(mandatory, label);
                location.setText(value);
                setLocationPicker(location);
                view = layout;
                break;
            }
            case 15:
                view = getCountryField(field, mandatory);
                break;
            case 16:
                view = getIndustryField(field, mandatory);
                break;
            case 17: {
                LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.switch_layout, null);
                LinearLayout row = (LinearLayout) layout.getChildAt(0);
                TextView label = (TextView) row.getChildAt(0);
                CompoundButton switchButton = (CompoundButton) row.getChildAt(1);
                label.setText(field.getFieldName());
                // Only the exact string "1" turns the switch on; any other saved value leaves it
                // off.
                switchButton.setChecked(value.equals("1"));
                view = layout;
                break;
            }
            case 18:
                view = getContactsField(field);
                break;
            case 19: {
                LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.text_view_layout_new, null);
                TextView label = (TextView) layout.getChildAt(0);
                chooseCustomer = (TextView) layout.getChildAt(1);
                // The label joins two labels stored in RealmController with a slash.
                label.setText(String.format("%s/%s", RealmController.getLabel(2), RealmController.getLabel(1)));
                Config.setMandatory(mandatory, label);
                // A value that does not parse leaves customerId as it was, which may be a customer
                // set by the opening screen.
                if (!value.isEmpty()) {
                    try {
                        customerId = Long.parseLong(value);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                if (customerId != 0) {
                    // A customer given by the opening screen cannot be changed here.
                    chooseCustomer.setEnabled(false);
                    // When no customer in the list has the id the chooser stays blank, though it
                    // is still locked.
                    for (CustomersListRealm customer : customers == null ? new ArrayList<CustomersListRealm>() : customers) {
                        if (customer.getId() == customerId) {
                            chooseCustomer.setText(customer.getCustomerName());
                            break;
                        }
                    }
                }
                // On a disabled view the tap does not reach this listener, so a locked customer
                // cannot be changed.
                chooseCustomer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivityForResult(new Intent(BaseActivity.this, CustomersPopup.class), REQUEST_CUSTOMER);
                    }
                });
                view = layout;
                break;
            }
            case 20:
                view = getProductsField(field, mandatory);
                break;
            case 26:
            case 27: {
                LinearLayout layout = (LinearLayout) inflater.inflate(field.getFieldType() == 26 ? R.layout.form_title_layout : R.layout.form_content_layout, null);
                TextView text = (TextView) layout.getChildAt(0);
                // Titles (26) and content blocks (27) show the field name, or the field value when
                // the name is blank.
                text.setText(hasText(field.getFieldName()) ? field.getFieldName() : field.getFieldValue());
                view = layout;
                break;
            }
            case 28:
                // Type 28 is a divider with nothing to fill.
                view = inflater.inflate(R.layout.form_break_layout, null);
                break;
            case 29: {
                LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.file_upload_layout, null);
                TextView label = (TextView) layout.getChildAt(0);
                LinearLayout row = (LinearLayout) layout.getChildAt(1);
                final TextView fileName = (TextView) row.getChildAt(1);
                final TextView fileData = (TextView) layout.getChildAt(2);
                label.setText(field.getFieldName());
                Config.setMandatory(mandatory, label);
                if (!value.isEmpty()) {
                    // Only the part after the last "/" is shown, e.g. ".../docs/report.pdf" shows
                    // "report.pdf"; the third child, which getFieldValues sends, stays empty until
                    // a new file is picked.
                    fileName.setText(value.substring(value.lastIndexOf("/") + 1));
                }
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The targets are remembered so the file result can write the file name
                        // and its base64 content into this field.
                        fileNameTarget = fileName;
                        fileDataTarget = fileData;
                        // For file fields getValue holds the allowed extensions.
                        showFileChooser(field.getValue());
                    }
                };
                fileName.setOnClickListener(listener);
                row.getChildAt(0).setOnClickListener(listener);
                view = layout;
                break;
            }
            case 45:
            case 47:
                view = getAddressField(field, mandatory, value);
                break;
            case 46: {
                LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dob_layout, null);
                TextView label = layout.findViewById(R.id.datePickerHint);
                final TextView date = layout.findViewById(R.id.mDatePicker1);
                final TextView age = layout.findViewById(R.id.ageText);
                label.setText(field.getFieldName());
                Config.setMandatory(mandatory, label);
                if (!value.isEmpty()) {
                    try {
                        JSONObject object = new JSONObject(value);
                        date.setText(object.optString("date_of_birth"));
                        age.setText(object.optString("age"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                date.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Config.showDOBPicker(BaseActivity.this, date, age, field.getMinValue(), field.getMaxValue());
                    }
                });
                view = layout;
                break;
            }
            case 42:
            case 43: {
                // Barcode (42) and QR code (43) fields: CodeScanner scans codes of the field's kind.
                LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.text_view_layout_new, null);
                TextView label = (TextView) layout.getChildAt(0);
                final TextView codes = (TextView) layout.getChildAt(1);
                label.setText(field.getFieldName());
                Config.setMandatory(mandatory, label);
                codes.setText(value);
                codes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        codeTarget = codes;
                        // The static scannerType tells CodeScanner which codes to scan and tells
                        // onActivityResult which result list to read.
                        CodeScanner.scannerType = field.getFieldType();
                        startActivityForResult(new Intent(BaseActivity.this, CodeScanner.class), REQUEST_CODES);
                    }
                });
                view = layout;
                break;
            }
            case 48:
                // Type 48 gets an invisible placeholder so fields and children stay paired;
                // fixedHidden keeps smart mode and conditions from showing it.
                view = new View(this);
                view.setVisibility(View.GONE);
                fixedHidden.add(view);
                break;
            case 49:
                view = getHashtagField(field, mandatory, value);
                break;
            default:
                // Types 21-25, 30-32 and unknown ones have no input; an empty view keeps the
                // pairing of fields and children.
                view = new View(this);
                break;
        }
        return view;
    }

    private View getDropDown(final CustomFieldsModel field, String value, boolean mandatory) {
        final CustomSpinner dropDown = (CustomSpinner) inflater().inflate(R.layout.spinner_layout, null);
        // Options and their ids are parallel comma-separated lists, e.g. value "Low,High" with
        // valueId "3,7".
        String[] options = options(field.getValue());
        String[] ids = options(field.getValueId());
        int selection = -1;
        // Ids are used only for non-static fields with at least as many ids as options; otherwise
        // the option texts are both shown and sent.
        if (field.getCustomStatic() == 0 && ids.length >= options.length && options.length > 0) {
            // Options with ids: saved and default values are ids.
            List<CustomModel> models = new ArrayList<>();
            for (int j = 0; j < options.length; j++) {
                CustomModel model = new CustomModel();
                try {
                    // An id that is not a number falls back to the option's position.
                    model.setId(Integer.parseInt(ids[j].trim()));
                } catch (NumberFormatException e) {
                    model.setId(j);
                }
                model.setTitle(options[j]);
                models.add(model);
                // The saved value is compared with the trimmed id, e.g. "7" selects "High" at
                // position 1 in the lists above.
                if (ids[j].trim().equals(value)) {
                    selection = j;
                }
            }
            dropDown.setAdapter(new CustomFieldAdapter(this, models, mandatory));
        } else if (options.length > 0) {
            // Plain options: saved and default values are the option texts.
            dropDown.setAdapter(new CustomStringAdapter(this, options, mandatory));
            // Plain options are compared with the saved value untrimmed.
            for (int j = 0; j < options.length; j++) {
                if (options[j].equals(value)) {
                    selection = j;
                }
            }
        }
        // With no match no selection is set, and the spinner keeps its initial state.
        if (selection != -1) {
            dropDown.setSelection(selection);
        }
        dropDown.setHint(field.getFieldName(), mandatory);

        // Lowercasing with the English locale makes "JOB_TYPE" match "job_type" on devices with a
        // locale, such as Turkish, whose case rules differ.
        String variable = field.getVariableName() == null ? "" : field.getVariableName().toLowerCase(Locale.ENGLISH);
        if (field.getCustomStatic() == 0) {
            // The fixed field ids below carry their meaning only for non-static fields.
            switch (field.getId()) {
                case 19:
                    // The assignee list: with one choice or none, it is taken and the row hidden.
                    if (dropDown.getAdapter() != null && dropDown.getAdapter().getCount() <= 1) {
                        // A single choice is selected before the row is hidden, so getFieldValues
                        // still sends it; with no choice the row is hidden empty, and checkField
                        // skips hidden rows.
                        if (dropDown.getAdapter().getCount() == 1) {
                            dropDown.setSelection(0);
                        }
                        dropDown.setEnabled(false);
                        dropDown.setVisibility(View.GONE);
                        fixedHidden.add(dropDown);
                    }
                    break;
                case 24:
                case 34:
                    statusTypeSpinner = dropDown;
                    // Every selection, the first one made while the form is laid out included,
                    // refills the lead status list with the statuses of the chosen type and drops
                    // any saved status selection.
                    dropDown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            fillLeadStatuses((int) id, null);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                    break;
                case 25:
                case 35:
                    leadStatusSpinner = dropDown;
                    // The type starts from leadStatus and follows the status type dropdown only
                    // when that dropdown was built earlier in the same form, so its field must
                    // come first.
                    int type = leadStatus;
                    if (statusTypeSpinner != null && statusTypeSpinner.getSelectedItemId() != -1) {
                        type = (int) statusTypeSpinner.getSelectedItemId();
                    }
                    fillLeadStatuses(type, value);
                    break;
                case 71:
                    chooseContact = dropDown;
                    break;
                case 72:
                    chooseOpportunity = dropDown;
                    break;
                case 73:
                    chooseOpportunityStage = dropDown;
                    break;
                case 74:
                    chooseReason = dropDown;
                    dropDown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            fillSubReasons((int) id);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                    break;
                case 75:
                    chooseSubReason = dropDown;
                    break;
                default:
                    break;
            }
        }
        // The job form's type, status and product dropdowns are known by their variable names.
        if (isJob) {
            if (variable.contains("job_type")) {
                chooseJobType = dropDown;
            } else if (variable.contains("job_status")) {
                chooseJobStatus = dropDown;
                // The status dropdown starts hidden only when a job type dropdown came before it
                // in the field list.
                if (chooseJobType != null) {
                    // Shown once a job type is chosen (JobsAdd fades it in).
                    dropDown.setAlpha(0f);
                    dropDown.setVisibility(View.GONE);
                }
            } else if (variable.contains("product")) {
                chooseProduct = dropDown;
                if (leadProducts != null && leadProducts.size() > 0) {
                    // An ArrayAdapter shows each product's toString text; since it is not a
                    // CustomFieldAdapter and chooseProduct is not among the id-read dropdowns,
                    // getFieldValues sends the selected text.
                    dropDown.setAdapter(new android.widget.ArrayAdapter<>(this, android.R.layout.simple_spinner_item, leadProducts));
                }
            }
        }
        return dropDown;
    }

    /**
     * Lists in the lead status dropdown the statuses of one status type, with the "-1"
     * placeholder first, and selects the saved status id when there is one.
     */
    private void fillLeadStatuses(int statusType, String savedValue) {
        if (leadStatusSpinner == null || leadStatuses == null) {
            return;
        }
        // The placeholder with id -1 is moved to the front wherever it sits in leadStatuses; e.g.
        // statuses of type 1 and 2 with type 2 chosen give the placeholder followed by the type 2
        // statuses.
        List<LeadStatusRealm> filtered = new ArrayList<>();
        for (LeadStatusRealm status : leadStatuses) {
            if (status.getId() == -1) {
                filtered.add(0, status);
            } else if (status.getStatusType() == statusType) {
                filtered.add(status);
            }
        }
        LeadStatusSpinnerAdapter adapter = new LeadStatusSpinnerAdapter(this, filtered, true);
        leadStatusSpinner.setAdapter(adapter);
        // The saved status id is compared as a string with each item id; a null value, as the
        // status type listener passes, leaves the default item selected.
        if (hasText(savedValue)) {
            for (int i = 0; i < adapter.getCount(); i++) {
                if (String.valueOf(adapter.getItem(i).getId()).equals(savedValue)) {
                    leadStatusSpinner.setSelection(i);
                    break;
                }
            }
        }
    }

    /** Lists in the sub reason dropdown the sub reasons of the chosen reason. */
    private void fillSubReasons(int reasonId) {
        if (chooseSubReason == null || subReasons == null) {
            return;
        }
        // A reason with no sub reasons, the placeholder included, gives an empty list.
        List<VisitSubReasonRealm> filtered = new ArrayList<>();
        for (VisitSubReasonRealm subReason : subReasons) {
            if (subReason.getMainReasonId() == reasonId) {
                filtered.add(subReason);
            }
        }
        chooseSubReason.setAdapter(new SubReasonSpinnerAdapter(this, filtered));
    }

    /**
     * The time field uses its own range only when its related date field shows today; any other
     * date allows any time.
     */
    private void showTimePicker(CustomFieldsModel field, LinearLayout form, TextView picker, TextView subText) {
        // A relatedId of 0, a missing form or no view with that id skips the date check and uses
        // the field's own range.
        View related = field.getRelatedId() != 0 && form != null ? form.findViewById(field.getRelatedId()) : null;
        // The related field's date is read from child 1, where the date layout keeps its value.
        if (related instanceof LinearLayout && ((LinearLayout) related).getChildAt(1) instanceof TextView) {
            String date = ((TextView) ((LinearLayout) related).getChildAt(1)).getText().toString();
            // The shown date is compared with Utils.getCurrentDate as text, so both must use the
            // same date format for today to be recognised.
            if (date.equals(Utils.getCurrentDate())) {
                Config.showTimePicker(this, picker, subText, field.getMinValue(), field.getMaxValue());
            } else {
                Config.showTimePicker(this, picker, subText, 0L, 0L);
            }
        } else {
            Config.showTimePicker(this, picker, subText, field.getMinValue(), field.getMaxValue());
        }
    }

    private View getImageField(final CustomFieldsModel field, final LinearLayout form) {
        LinearLayout layout = (LinearLayout) inflater().inflate(R.layout.image_view_layout, null);
        TextView label = (TextView) layout.getChildAt(0);
        // The layout nests a frame holding the picture and, optionally, the info icon; this walk
        // depends on that nesting.
        RelativeLayout frame = (RelativeLayout) ((LinearLayout) layout.getChildAt(1)).getChildAt(0);
        final ImageView image = (ImageView) frame.getChildAt(0);
        // Layouts without the second child get no info icon; every later use checks for null.
        final ImageView info = frame.getChildAt(1) instanceof ImageView ? (ImageView) frame.getChildAt(1) : null;
        label.setText(field.getFieldName());
        Config.setMandatory(field.getStatus() == 2, label);
        // A saved image or selfie is loaded from fieldValue.
        String saved = field.getFieldValue();
        // Only the saved value is loaded, not the default value.
        if (hasText(saved) && !isFinishing()) {
            Glide.with(getApplicationContext()).load(saved)
                    .apply(new RequestOptions().placeholder(R.drawable.upload_photo_bg).error(R.drawable.upload_photo_bg))
                    .into(image);
            if (info != null) {
                info.setVisibility(View.VISIBLE);
            }
        }
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target is stored before the picker opens because the answer comes later
                // through onActivityResult; a second tap on another field before then redirects
                // it.
                pickTarget = PICK_IMAGE;
                imageViewId = field.getId();
                selectedImageLayout = form;
                imageViewInfo = info;
                waterMarkTimestampFlag = field.getWaterMarkTimestampFlag();
                // Each tap makes a new output URI, which onImagePicked falls back to when the
                // result carries no URI.
                imageCaptureUri = Config.getOutputMediaFileUri(BaseActivity.this, 1);
                // Type 33 goes straight to Config.captureImage with that URI; other image fields
                // let Config.selectImageCompressor offer its choices according to the field's
                // picker flag.
                if (field.getFieldType() == 33) {
                    Config.captureImage(BaseActivity.this, true, imageCaptureUri);
                } else {
                    Config.selectImageCompressor(BaseActivity.this, field.getPickerStatusFlag());
                }
            }
        });
        if (info != null) {
            info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (image.getDrawable() != null) {
                        showImageView(image.getDrawable(), BaseActivity.this);
                    }
                }
            });
        }
        return layout;
    }

    /** Photos (type 10) go to selectedPhotos, documents (type 11) to selectedDocuments. */
    private View getPhotosField(final CustomFieldsModel field, final boolean isDocument) {
        LinearLayout layout = (LinearLayout) inflater().inflate(isDocument ? R.layout.add_documents_layout : R.layout.add_photos_layout, null);
        View add = layout.findViewById(isDocument ? R.id.add_documents_layout : R.id.add_photos_layout);
        TextView label = layout.findViewById(isDocument ? R.id.add_documents : R.id.add_photos);
        View list = layout.findViewById(isDocument ? R.id.documents_list : R.id.photos_list);
        label.setText(getString(R.string.add) + " " + field.getFieldName());
        Config.setMandatory(field.getStatus() == 2, label);
        if (isDocument) {
            // The list and its adapter are created only when one of them is missing, so rebuilding
            // the form keeps photos picked earlier; the adapters work directly on the static list.
            if (selectedDocumentsListAdapter == null || selectedDocuments == null) {
                selectedDocuments = new ArrayList<>();
                selectedDocumentsListAdapter = new SelectedPhotosAdapter(this, selectedDocuments, true);
            }
        } else if (selectedPhotosAdapter == null || selectedPhotos == null) {
            selectedPhotos = new ArrayList<>();
            selectedPhotosAdapter = new SelectedPhotosAdapter(this, selectedPhotos);
        }
        // The layout may hold a horizontal RecyclerView or a grid; the grid gets its own adapter
        // over the same static list.
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            ((RecyclerView) list).setAdapter(isDocument ? selectedDocumentsListAdapter : selectedPhotosAdapter);
        } else if (list instanceof ExpandableHeightGridview) {
            // Grid adapters are collected so onImagePicked can notify them; the RecyclerView
            // adapters are notified through their own fields.
            SelectedPhotosListAdapter adapter = new SelectedPhotosListAdapter(this, isDocument ? selectedDocuments : selectedPhotos, isDocument);
            photoGridAdapters.add(adapter);
            ((ExpandableHeightGridview) list).setAdapter(adapter);
            ((ExpandableHeightGridview) list).setExpanded(true);
        }
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickTarget = isDocument ? PICK_DOCUMENT : PICK_PHOTO;
                waterMarkTimestampFlag = field.getWaterMarkTimestampFlag();
                imageCaptureUri = Config.getOutputMediaFileUri(BaseActivity.this, 1);
                Config.selectImageCompressor(BaseActivity.this, field.getPickerStatusFlag());
            }
        };
        if (add != null) {
            add.setOnClickListener(listener);
        }
        label.setOnClickListener(listener);
        return layout;
    }

    private View getCountryField(CustomFieldsModel field, boolean mandatory) {
        LinearLayout layout = (LinearLayout) inflater().inflate(R.layout.country_layout, null);
        final CustomSpinner country = layout.findViewById(R.id.choose_customer_country);
        final CustomSpinner state = layout.findViewById(R.id.choose_customer_state);
        final CustomSpinner district = layout.findViewById(R.id.choose_customer_district);
        final CustomSpinner area = layout.findViewById(R.id.choose_customer_area);
        // Without countries in the database an empty list is used and only the hint shows.
        List<CountryRealm> countries = RealmController.isCountryAdded() ? RealmController.getAllCountries() : null;
        if (countries == null) {
            countries = new ArrayList<>();
        }
        country.setHint(field.getFieldName(), mandatory);
        country.setAdapter(new CountrySpinnerAdapter(this, countries, mandatory));
        // Each choice lists the places below it: country, state, district, area.
        country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each level is listed from RealmController by the item id of the choice above,
                // and the levels below it are cleared, so a new country never keeps an old state's
                // districts.
                state.setAdapter(new StateSpinnerAdapter(BaseActivity.this, RealmController.getAllStates((int) id)));
                district.clear();
                area.clear();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                district.setAdapter(new DistrictSpinnerAdapter(BaseActivity.this, RealmController.getAllDistricts((int) id)));
                area.clear();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                area.setAdapter(new AreaSpinnerAdapter(BaseActivity.this, RealmController.getAllArea((int) id)));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // With one real country besides the placeholder, it is chosen.
        if (countries.size() == 2) {
            country.setSelection(1);
        }
        return layout;
    }

    private View getIndustryField(CustomFieldsModel field, boolean mandatory) {
        LinearLayout layout = (LinearLayout) inflater().inflate(R.layout.industry_layout, null);
        CustomSpinner industry = layout.findViewById(R.id.choose_customer_industry);
        final CustomSpinner industryType = layout.findViewById(R.id.choose_customer_industry_type);
        final CustomSpinner category = layout.findViewById(R.id.choose_customer_category);
        List<IndustryRealm> industries = RealmController.isIndustryAdded() ? RealmController.getAllIndustries() : null;
        if (industries == null) {
            industries = new ArrayList<>();
        }
        industry.setHint(field.getFieldName(), mandatory);
        industry.setAdapter(new IndustrySpinnerAdapter(this, industries, mandatory));
        // The industry chain works the same way: industry lists its types, a type lists its
        // categories, and changing the industry clears the categories.
        industry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                industryType.setAdapter(new IndustryTypeSpinnerAdapter(BaseActivity.this, RealmController.getIndustryTypes((int) id)));
                category.clear();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        industryType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                category.setAdapter(new CategorySpinnerAdapter(BaseActivity.this, RealmController.getAllCategories((int) id)));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        return layout;
    }

    /** Contacts typed in a dialog; they are kept in the shared contacts list. */
    private View getContactsField(CustomFieldsModel field) {
        // Each build starts an empty contacts list and the adapter works on that same list, so
        // contacts from a previous form do not appear.
        contacts = new ArrayList<>();
        LinearLayout layout = (LinearLayout) inflater().inflate(R.layout.contacts_layout, null);
        TextView addMore = layout.findViewById(R.id.add_more_contacts);
        View addContact = layout.findViewById(R.id.add_more_contacts_layout);
        final ExpandableHeightListView list = layout.findViewById(R.id.more_contacts_list);
        final ContactsListAdapter adapter = new ContactsListAdapter(this, contacts, true);
        list.setAdapter(adapter);
        list.setExpanded(true);
        addMore.setText(getString(R.string.add) + " " + field.getFieldName());
        Config.setMandatory(field.getStatus() == 2, addMore);
        addContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(BaseActivity.this, R.style.OverlayTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                View content = inflater().inflate(R.layout.contact_items_layout, null);
                dialog.setContentView(content);
                final EditText name = content.findViewById(R.id.name);
                final EditText designation = content.findViewById(R.id.designation);
                final EditText department = content.findViewById(R.id.department);
                final EditText email = content.findViewById(R.id.email);
                final EditText phone = content.findViewById(R.id.phone);
                View.OnClickListener close = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                };
                content.findViewById(R.id.layoutDismiss).setOnClickListener(close);
                content.findViewById(R.id.close).setOnClickListener(close);
                content.findViewById(R.id.add_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String mail = email.getText().toString().trim();
                        String number = phone.getText().toString().trim();
                        // Checks run in order and stop at the first failure: a name is required,
                        // an e-mail is checked only when given, and a phone number when given
                        // needs at least 10 characters, so "98765" is refused.
                        if (name.getText().toString().trim().isEmpty()) {
                            Toast.makeText(BaseActivity.this, getString(R.string.please_enter_name), Toast.LENGTH_LONG).show();
                        } else if (!mail.isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(mail).matches()) {
                            Toast.makeText(BaseActivity.this, getString(R.string.enter_valid_email), Toast.LENGTH_LONG).show();
                        } else if (!number.isEmpty() && number.length() < 10) {
                            Toast.makeText(BaseActivity.this, getString(R.string.enter_valid_phone), Toast.LENGTH_LONG).show();
                        } else {
                            ContactsRealm contact = new ContactsRealm();
                            contact.setName(name.getText().toString().trim());
                            contact.setDesignation(designation.getText().toString().trim());
                            contact.setDepartment(department.getText().toString().trim());
                            contact.setEmail(mail);
                            contact.setPhone(number);
                            contacts.add(contact);
                            adapter.notifyDataSetChanged();
                            // The list is resized after each add so the new row shows inside the
                            // scrolling form.
                            Config.setListViewHeight(list);
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();
            }
        });
        return layout;
    }

    private View getProductsField(CustomFieldsModel field, boolean mandatory) {
        LinearLayout layout = (LinearLayout) inflater().inflate(R.layout.add_products_layout, null);
        View add = layout.findViewById(R.id.add_product_layout);
        TextView label = layout.findViewById(R.id.add_product);
        productsGrid = layout.findViewById(R.id.product_list);
        label.setText(String.format("%s %s", getString(R.string.add), field.getFieldName()));
        Config.setMandatory(mandatory, label);
        if (selectedProducts == null) {
            selectedProducts = new ArrayList<>();
        }
        productsGrid.setAdapter(new SelectedProductListAdapter(selectedProducts, this));
        productsGrid.setExpanded(true);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without products for this lead no popup opens.
                if (leadProducts == null || leadProducts.isEmpty()) {
                    Toast.makeText(BaseActivity.this, getString(R.string.no_products_available), Toast.LENGTH_LONG).show();
                    return;
                }
                // The lists are handed over through ProductPopUp's static fields; the selection
                // made there is read back from ProductPopUp.selectedProducts in onActivityResult.
                ProductPopUp.allProducts = leadProducts;
                ProductPopUp.selectedProducts = selectedProducts;
                ProductPopUp.productCategories = productCategories;
                startActivityForResult(new Intent(BaseActivity.this, ProductPopUp.class), REQUEST_PRODUCTS);
            }
        });
        return layout;
    }

    /**
     * Present (45) or permanent (47) address. The value is JSON with location, address, city,
     * district, state, country and pincode. The permanent address may be marked the same as the
     * present one, which hides its rows.
     */
    private View getAddressField(CustomFieldsModel field, boolean mandatory, String value) {
        final boolean present = field.getFieldType() == 45;
        LinearLayout layout = (LinearLayout) inflater().inflate(present ? R.layout.present_address_layout : R.layout.parmanent_address_layout, null);
        TextView label = layout.findViewById(present ? R.id.presentLocationHint : R.id.permanentLocationHint);
        TextView location = layout.findViewById(present ? R.id.chooseLocation1 : R.id.chooseLocation2);
        label.setText(field.getFieldName());
        Config.setMandatory(mandatory, label);
        // The six inputs follow ADDRESS_KEYS from index 1: address, city, district, state,
        // country, pincode.
        EditText[] parts = addressParts(layout, present);
        if (!value.isEmpty()) {
            try {
                JSONObject object = new JSONObject(value);
                location.setText(object.optString("location"));
                for (int i = 0; i < parts.length; i++) {
                    // The offset skips key 0, "location", which fills the location view instead.
                    parts[i].setText(object.optString(ADDRESS_KEYS[i + 1]));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        location.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_location, 0);
        setLocationPicker(location);
        if (!present) {
            CheckBox sameAs = layout.findViewById(R.id.sameAddressCheckbox);
            final int[] rows = {R.id.locationLayout2, R.id.pAddressLayout, R.id.pCityLayout, R.id.pDistrictLayout,
                    R.id.pStateLayout, R.id.pCountriLayout, R.id.pPincodeLayout};
            final LinearLayout root = layout;
            // The comparison value supplies the name after "Same as", e.g. "Same as Present
            // Address".
            sameAs.setText("Same as " + field.getComparisonValue());
            sameAs.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The location row and every part row are hidden while the box is checked;
                    // checkField and addressValue read the box itself, not the rows.
                    for (int row : rows) {
                        View rowView = root.findViewById(row);
                        if (rowView != null) {
                            rowView.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                        }
                    }
                }
            });
        }
        return layout;
    }

    /**
     * The order of these keys is the order of the inputs addressParts returns, shifted by one for
     * "location".
     */
    private static final String[] ADDRESS_KEYS = {"location", "address", "city", "district", "state", "country", "pincode"};

    /**
     * A layout that lacks one of the ids gives a null entry at that position.
     */
    private static EditText[] addressParts(View layout, boolean present) {
        int[] ids = present
                ? new int[]{R.id.etAddress1, R.id.etCity1, R.id.etDistrict1, R.id.etState1, R.id.etCountry1, R.id.etPincode1}
                : new int[]{R.id.etAddress2, R.id.etCity2, R.id.etDistrict2, R.id.etState2, R.id.etCountry2, R.id.etPincode2};
        EditText[] parts = new EditText[ids.length];
        for (int i = 0; i < ids.length; i++) {
            parts[i] = layout.findViewById(ids[i]);
        }
        return parts;
    }

    /** Hashtags are typed one by one and shown as labels; the value joins them with commas. */
    private View getHashtagField(CustomFieldsModel field, boolean mandatory, String value) {
        LinearLayout layout = (LinearLayout) inflater().inflate(R.layout.add_hashtag_layout, null);
        TextView label = layout.findViewById(R.id.add_hashtag_hint);
        final AutoLabelUI labels = layout.findViewById(R.id.hashtag_list);
        final EditText enter = layout.findViewById(R.id.enter_hashtag);
        ImageView add = layout.findViewById(R.id.add_hashtag);
        label.setText(field.getFieldName());
        Config.setMandatory(mandatory, label);
        enter.setHint(field.getFieldName());
        labels.setSettings(new AutoLabelUISettings.Builder()
                .withIconCross(R.drawable.close_circle)
                .withBackgroundResource(R.drawable.barcode_bg)
                .withLabelsClickables(false)
                .withShowCross(true)
                .withTextColor(android.R.color.black)
                .withTextSize(R.dimen.padding_label_view)
                .build());
        // The tags live in this list, kept as the view's tag; getFieldValues reads them from
        // there, not from the labels.
        final List<String> hashtags = new ArrayList<>();
        labels.setTag(hashtags);
        for (String tag : options(value)) {
            if (!tag.trim().isEmpty()) {
                hashtags.add(tag.trim());
                labels.addLabel(tag.trim());
            }
        }
        labels.setOnRemoveLabelListener(new AutoLabelUI.OnRemoveLabelListener() {
            @Override
            public void onRemoveLabel(View view, int position) {
                // Tags and labels are added together in the same order, so the removed label's
                // position is the tag's index in the list.
                if (position >= 0 && position < hashtags.size()) {
                    hashtags.remove(position);
                }
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commas become spaces because the value joins tags with commas, e.g. "a,b" is
                // stored as one tag "a b"; an empty or exactly repeated tag is ignored, and the
                // input is cleared either way.
                String tag = enter.getText().toString().trim().replace(",", " ");
                if (!tag.isEmpty() && !hashtags.contains(tag)) {
                    hashtags.add(tag);
                    labels.addLabel(tag);
                }
                enter.setText("");
            }
        });
        return layout;
    }

    /**
     * A tap opens the place picker; a tap on the location icon at the right edge fills in the
     * current position instead.
     */
    private void setLocationPicker(final TextView location) {
        location.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_location, 0);
        location.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of the compound drawables is the right-hand icon set just above.
                Drawable icon = location.getCompoundDrawables()[2];
                // Only a finger lifted over the icon counts, e.g. with a width of 600, right
                // padding 20 and a 48-wide icon, x of 532 or more; returning true there keeps the
                // click listener from opening the map, while false lets ordinary taps reach it.
                if (event.getAction() == MotionEvent.ACTION_UP && icon != null
                        && event.getX() >= location.getWidth() - location.getPaddingRight() - icon.getBounds().width()) {
                    fillCurrentLocation(location);
                    return true;
                }
                return false;
            }
        });
        location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map opens only when location settings are satisfied; otherwise GPSService
                // asks to turn location on and no picker opens.
                if (GPSService.areNetworkSettingSatisfactory(BaseActivity.this)) {
                    placeTarget = location;
                    try {
                        startActivityForResult(new Intent(BaseActivity.this, PlaceMapActivity.class), REQUEST_PLACE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    new GPSService(BaseActivity.this).enableLocation();
                }
            }
        });
    }

    private void fillCurrentLocation(final TextView location) {
        showProgressDialog();
        new CurrentLocationFetcher(this).onLocation(new CurrentLocationFetcher.LocationListener() {
            @Override
            public void onGetLocation(Location fix) {
                mCurrentLocation = fix;
                // "%f" gives six decimals, e.g. "12.971600,77.594600"; the English locale keeps
                // the dot as decimal mark so the comma only separates the two numbers.
                location.setText(String.format(Locale.ENGLISH, "%f,%f", fix.getLatitude(), fix.getLongitude()));
                hideProgressDialog();
            }

            @Override
            public void onGpsNotEnabled() {
                hideProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                Toast.makeText(BaseActivity.this, getString(R.string.location_not_available), Toast.LENGTH_LONG).show();
                hideProgressDialog();
            }
        }).getLocation();
    }

    /** Opens FileExplorer for the comma-separated extensions, e.g. "pdf,doc" becomes "pdf|doc". */
    private void showFileChooser(String formats) {
        Intent intent = new Intent(this, FileExplorer.class);
        // A null list of formats is sent as an empty string.
        intent.putExtra("extensions", formats == null ? "" : formats.replace(",", "|"));
        try {
            startActivityForResult(intent, REQUEST_FILE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, getString(R.string.please_install_file_manager), Toast.LENGTH_SHORT).show();
        }
    }

    /** Hides the add, clear and "same as" controls of a field built for viewing. */
    private void applyViewMode(View view) {
        // Ids a view does not contain are skipped, so the same list serves every field type.
        int[] controls = {R.id.clearSignature, R.id.add_photos_layout, R.id.add_documents_layout,
                R.id.add_more_contacts_layout, R.id.add_product_layout, R.id.sameAddressCheckbox};
        for (int id : controls) {
            View control = view.findViewById(id);
            if (control != null) {
                control.setVisibility(View.GONE);
            }
        }
        View hashtagLayout = view.findViewById(R.id.add_hashtag_layout);
        // The hashtag entry row keeps its first child and hides its second.
        if (hashtagLayout instanceof LinearLayout && ((LinearLayout) hashtagLayout).getChildCount() > 1) {
            ((LinearLayout) hashtagLayout).getChildAt(1).setVisibility(View.GONE);
        }
    }

    // ---------------------------------------------------------------------------------------
    // Validating and reading forms
    // ---------------------------------------------------------------------------------------

    public boolean validCustomFields() {
        return validateCustomFields(customFields, customFieldsLayout);
    }

    /**
     * Checks the fields in order and stops at the first mandatory field left empty (or an
     * e-mail field with a malformed address): a toast names it and it takes the focus. Fields
     * whose view is hidden or missing are not checked.
     */
    public boolean validateCustomFields(List<CustomFieldsModel> fields, LinearLayout layout) {
        if (fields == null || layout == null) {
            return true;
        }
        for (int i = 0; i < fields.size(); i++) {
            CustomFieldsModel field = fields.get(i);
            // A field whose view cannot be found is skipped, as are hidden ones, so conditional or
            // smart-hidden mandatory fields never block saving.
            View view = fieldView(layout, i, field);
            if (view == null || view.getVisibility() != View.VISIBLE) {
                continue;
            }
            String message = checkField(view, field);
            if (message != null) {
                // The toast is checkField's prefix followed directly by the field name, with
                // nothing added between them.
                Toast.makeText(this, message + field.getFieldName(), Toast.LENGTH_LONG).show();
                view.requestFocus();
                return false;
            }
        }
        return true;
    }

    /** Shows or hides the conditional fields for the current values, then validates. */
    public boolean validateConditionalFields(List<CustomFieldsModel> fields, LinearLayout layout) {
        // Visibility is refreshed first so validation skips exactly the fields the current values
        // hide.
        applyConditions(fields, layout, false, false);
        return validateCustomFields(fields, layout);
    }

    /** Returns the start of the error message, or null when the field passes. */
    private String checkField(View view, CustomFieldsModel field) {
        boolean mandatory = field.getStatus() == 2;
        String enter = getString(R.string.please_enter);
        String select = getString(R.string.please_select);
        switch (field.getFieldType()) {
            case 1:
            case 2: {
                EditText editText = view.findViewById(R.id.selectedText);
                if (editText == null) {
                    return null;
                }
                String text = editText.getText().toString().trim();
                if (mandatory && text.isEmpty()) {
                    return enter;
                }
                // A field counts as e-mail when its id is 12 or when its input type's variation
                // bits equal the e-mail variation; the format is checked only when something was
                // typed, mandatory or not.
                boolean isEmail = field.getId() == 12
                        || (field.getInputType() & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
                if (isEmail && !text.isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
                    return getString(R.string.please_enter_valid);
                }
                return null;
            }
            case 9:
            case 33:
                // A saved image counts as filled, so editing a form does not require a new
                // picture.
                return mandatory && imageValue(view).isEmpty() && !hasText(field.getFieldValue()) ? select : null;
            case 10:
                return mandatory && (selectedPhotos == null || selectedPhotos.isEmpty()) ? select : null;
            case 11:
                return mandatory && (selectedDocuments == null || selectedDocuments.isEmpty()) ? select : null;
            case 12: {
                RatingBar ratingBar = view.findViewById(R.id.rating);
                return mandatory && ratingBar != null && ratingBar.getRating() == 0 ? select : null;
            }
            case 13: {
                SignaturePad pad = view.findViewById(R.id.signature_pad);
                return mandatory && pad != null && pad.isEmpty() ? select : null;
            }
            case 18:
                return mandatory && (contacts == null || contacts.isEmpty()) ? select : null;
            case 19:
                return mandatory && customerId == 0 ? select : null;
            case 20:
                return mandatory && (selectedProducts == null || selectedProducts.isEmpty()) ? select : null;
            case 29:
                // The file's base64 comes back under the variable name; empty content fails unless
                // a saved file exists.
                return mandatory && getFieldValues(view, field).containsValue("") && !hasText(field.getFieldValue()) ? select : null;
            case 45:
            case 47: {
                CheckBox sameAs = view.findViewById(R.id.sameAddressCheckbox);
                // A permanent address marked the same as the present one always passes.
                if (!mandatory || (sameAs != null && sameAs.isChecked())) {
                    return null;
                }
                TextView location = view.findViewById(field.getFieldType() == 45 ? R.id.chooseLocation1 : R.id.chooseLocation2);
                EditText address = addressParts(view, field.getFieldType() == 45)[0];
                // Either a location or an address line is enough to count as filled.
                boolean empty = (location == null || location.getText().toString().trim().isEmpty())
                        && (address == null || address.getText().toString().trim().isEmpty());
                return empty ? enter : null;
            }
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
            case 14:
            case 15:
            case 16:
            case 42:
            case 43:
            case 46:
            case 49: {
                if (!mandatory) {
                    return null;
                }
                // The value is read with getFieldValues and only the entry under the variable name
                // is tested; type 4 is not listed, and its group starts with an option checked.
                Map<String, String> values = getFieldValues(view, field);
                String own = values.get(field.getVariableName());
                return own == null || own.trim().isEmpty() ? select : null;
            }
            default:
                return null;
        }
    }

    /**
     * Reads one field's entries for a request: usually its variable name mapped to the value.
     * Lists use indexed keys ("photos[0]"), and the country, industry and contact fields add
     * fixed keys. A null view or a type without input gives an empty map.
     */
    public Map<String, String> getFieldValues(View view, CustomFieldsModel field) {
        Map<String, String> data = new HashMap<>();
        if (view == null || field == null) {
            return data;
        }
        String key = field.getVariableName();
        switch (field.getFieldType()) {
            case 1:
            case 2: {
                EditText editText = view.findViewById(R.id.selectedText);
                if (editText != null) {
                    data.put(key, editText.getText().toString().trim());
                }
                break;
            }
            case 3: {
                // Check boxes are expected in the second child, the row getCustomView fills.
                if (!(view instanceof LinearLayout) || !(((LinearLayout) view).getChildAt(1) instanceof LinearLayout)) {
                    break;
                }
                LinearLayout boxes = (LinearLayout) ((LinearLayout) view).getChildAt(1);
                StringBuilder selected = new StringBuilder();
                for (int j = 0; j < boxes.getChildCount(); j++) {
                    CheckBox checkBox = (CheckBox) boxes.getChildAt(j);
                    if (checkBox.isChecked()) {
                        // Checked texts join in display order, e.g. Red and Green checked gives
                        // "Red,Green"; none checked gives "".
                        if (selected.length() > 0) {
                            selected.append(",");
                        }
                        selected.append(checkBox.getText().toString());
                    }
                }
                data.put(key, selected.toString());
                break;
            }
            case 4: {
                // The group is searched depth first because it sits inside the holder row; the
                // last checked button wins and none checked gives "".
                RadioGroup group = findFirst(view, RadioGroup.class);
                if (group != null) {
                    String checked = "";
                    for (int j = 0; j < group.getChildCount(); j++) {
                        RadioButton button = (RadioButton) group.getChildAt(j);
                        if (button.isChecked()) {
                            checked = button.getText().toString();
                        }
                    }
                    data.put(key, checked);
                }
                break;
            }
            case 5: {
                if (!(view instanceof CustomSpinner)) {
                    break;
                }
                CustomSpinner spinner = (CustomSpinner) view;
                long id = spinner.getSelectedItemId();
                // Dropdowns with ids send the id, and an id of 0 or less, such as a placeholder's,
                // sends ""; e.g. the lead status placeholder with id -1 sends an empty value.
                boolean byId = spinner.getAdapter() instanceof CustomFieldAdapter
                        || view == leadStatusSpinner || view == statusTypeSpinner || view == chooseContact
                        || view == chooseOpportunity || view == chooseOpportunityStage || view == chooseSubReason
                        || view == chooseJobStatus;
                if (byId) {
                    data.put(key, id > 0 ? String.valueOf(id) : "");
                } else {
                    // Text dropdowns send the selected option's text, or "" when nothing is
                    // selected.
                    data.put(key, spinner.getSelectedItemPosition() >= 0 ? spinner.getSelectedText() : "");
                }
                break;
            }
            case 6:
            case 14:
            case 19:
            case 42:
            case 43: {
                // The customer field sends customerId, not the shown name, and "" while it is 0.
                if (field.getFieldType() == 19) {
                    data.put(key, customerId != 0 ? String.valueOf(customerId) : "");
                } else if (view instanceof LinearLayout && ((LinearLayout) view).getChildAt(1) instanceof TextView) {
                    // Date, location and code fields send the trimmed text of their second child.
                    data.put(key, ((TextView) ((LinearLayout) view).getChildAt(1)).getText().toString().trim());
                }
                break;
            }
            case 7:
            case 8: {
                // The picker puts the value to send in the third view and the shown time in the
                // second; a saved value only fills the second.
                if (!(view instanceof LinearLayout)) {
                    break;
                }
                LinearLayout layout = (LinearLayout) view;
                String shown = layout.getChildAt(1) instanceof TextView ? ((TextView) layout.getChildAt(1)).getText().toString().trim() : "";
                String sub = layout.getChildAt(2) instanceof TextView ? ((TextView) layout.getChildAt(2)).getText().toString().trim() : "";
                // The third child wins only when both are filled; a saved value, which fills only
                // the second child, is sent as shown.
                data.put(key, !sub.isEmpty() && !shown.isEmpty() ? sub : shown);
                break;
            }
            case 9:
            case 33:
                data.put(key, imageValue(view));
                break;
            case 10:
            case 11: {
                List<PhotosModel> list = field.getFieldType() == 10 ? selectedPhotos : selectedDocuments;
                if (list != null) {
                    for (int j = 0; j < list.size(); j++) {
                        // Lists send one entry per item, e.g. key "photos" with two photos gives
                        // "photos[0]" and "photos[1]"; an empty list sends nothing, which is why
                        // checkField tests the lists directly.
                        data.put(key + "[" + j + "]", list.get(j).getBase64Photo());
                    }
                }
                break;
            }
            case 12: {
                RatingBar ratingBar = view.findViewById(R.id.rating);
                if (ratingBar != null) {
                    // Stars go back to the 0-100 scale, e.g. 3.5 stars send 70.
                    data.put(key, String.valueOf(Math.round(ratingBar.getRating() * 20)));
                }
                break;
            }
            case 13: {
                SignaturePad pad = view.findViewById(R.id.signature_pad);
                if (pad != null) {
                    if (pad.isEmpty()) {
                        data.put(key, "");
                    } else {
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // Base64.DEFAULT inserts a line break every 76 characters of the encoded
                        // text.
                        pad.getSignatureBitmap().compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        data.put(key, Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT));
                    }
                }
                break;
            }
            case 15: {
                CustomSpinner country = view.findViewById(R.id.choose_customer_country);
                if (country != null) {
                    // The lower levels go under fixed keys next to the country id, each "" when
                    // nothing with a positive id is chosen.
                    data.put(key, idOf(country));
                    data.put("state_id", idOf((CustomSpinner) view.findViewById(R.id.choose_customer_state)));
                    data.put("district_id", idOf((CustomSpinner) view.findViewById(R.id.choose_customer_district)));
                    data.put("area_id", idOf((CustomSpinner) view.findViewById(R.id.choose_customer_area)));
                }
                break;
            }
            case 16: {
                CustomSpinner industry = view.findViewById(R.id.choose_customer_industry);
                if (industry != null) {
                    data.put(key, idOf(industry));
                    data.put("category_industry_id", idOf((CustomSpinner) view.findViewById(R.id.choose_customer_industry_type)));
                    data.put("subcategory_id", idOf((CustomSpinner) view.findViewById(R.id.choose_customer_category)));
                }
                break;
            }
            case 17: {
                CompoundButton switchButton = findFirst(view, CompoundButton.class);
                if (switchButton != null) {
                    data.put(key, switchButton.isChecked() ? "1" : "0");
                }
                break;
            }
            case 18:
                // Contacts use fixed indexed keys, not the field's variable name, e.g.
                // "contact_names[0]" and "contact_emails[0]" for the first contact.
                if (contacts != null) {
                    for (int j = 0; j < contacts.size(); j++) {
                        ContactsRealm contact = contacts.get(j);
                        data.put("contact_names[" + j + "]", contact.getName());
                        data.put("contact_designations[" + j + "]", contact.getDesignation());
                        data.put("contact_departments[" + j + "]", contact.getDepartment());
                        data.put("contact_emails[" + j + "]", contact.getEmail());
                        data.put("contact_phones[" + j + "]", contact.getPhone());
                    }
                }
                break;
            case 20:
                if (selectedProducts != null) {
                    for (int j = 0; j < selectedProducts.size(); j++) {
                        ProductsRealm product = selectedProducts.get(j);
                        // Each product sends its id under the variable name and its sub product id
                        // under a fixed key with the same index.
                        data.put(key + "[" + j + "]", String.valueOf(product.getId()));
                        data.put("sub_product_id[" + j + "]", String.valueOf(product.getSubProductId()));
                    }
                }
                break;
            case 29:
                if (view instanceof LinearLayout && ((LinearLayout) view).getChildAt(2) instanceof TextView) {
                    // The third child holds the picked file's base64, not the shown name, so a
                    // saved file that was not picked again sends "".
                    data.put(key, ((TextView) ((LinearLayout) view).getChildAt(2)).getText().toString());
                }
                break;
            case 45:
            case 47:
                data.put(key, addressValue(view, field.getFieldType() == 45));
                break;
            case 46: {
                TextView date = view.findViewById(R.id.mDatePicker1);
                TextView age = view.findViewById(R.id.ageText);
                if (date != null) {
                    String dob = date.getText().toString().trim();
                    // An empty date sends "" instead of a JSON object with empty strings.
                    if (dob.isEmpty()) {
                        data.put(key, "");
                    } else {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("date_of_birth", dob);
                            object.put("age", age == null ? "" : age.getText().toString().trim());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        data.put(key, object.toString());
                    }
                }
                break;
            }
            case 49: {
                AutoLabelUI labels = view.findViewById(R.id.hashtag_list);
                if (labels != null && labels.getTag() instanceof List) {
                    StringBuilder joined = new StringBuilder();
                    // Tags join with commas in the order they were added.
                    for (Object tag : (List<?>) labels.getTag()) {
                        if (joined.length() > 0) {
                            joined.append(",");
                        }
                        joined.append(tag);
                    }
                    data.put(key, joined.toString());
                }
                break;
            }
            default:
                break;
        }
        return data;
    }

    /**
     * The address as JSON. A permanent address marked the same as the present one copies the
     * present address field of the same form.
     */
    private String addressValue(View view, boolean present) {
        CheckBox sameAs = view.findViewById(R.id.sameAddressCheckbox);
        // For a permanent address marked the same, the present address label is looked up in the
        // same parent and climbed up to that parent's direct child, which is then read as the
        // present address.
        if (!present && sameAs != null && sameAs.isChecked() && view.getParent() instanceof ViewGroup) {
            View presentView = ((ViewGroup) view.getParent()).findViewById(R.id.presentLocationHint);
            while (presentView != null && presentView.getParent() != view.getParent() && presentView.getParent() instanceof View) {
                presentView = (View) presentView.getParent();
            }
            if (presentView != null && presentView.getParent() == view.getParent()) {
                // The recursive call passes present as true, so it cannot come back into this
                // branch.
                return addressValue(presentView, true);
            }
        }
        TextView location = view.findViewById(present ? R.id.chooseLocation1 : R.id.chooseLocation2);
        EditText[] parts = addressParts(view, present);
        // The value counts as empty only when the location and all six parts are blank; then "" is
        // returned instead of JSON with empty strings, and checkField and the server see no
        // address.
        boolean empty = location == null || location.getText().toString().trim().isEmpty();
        JSONObject object = new JSONObject();
        try {
            object.put(ADDRESS_KEYS[0], location == null ? "" : location.getText().toString().trim());
            for (int i = 0; i < parts.length; i++) {
                String part = parts[i] == null ? "" : parts[i].getText().toString().trim();
                empty = empty && part.isEmpty();
                object.put(ADDRESS_KEYS[i + 1], part);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return empty ? "" : object.toString();
    }

    /** The picked image of an image field: its base64 holder, or the last accepted image. */
    private String imageValue(View view) {
        TextView holder = view.findViewById(R.id.base64);
        // A field with a base64 holder view always gives that view's text, which onImagePicked
        // fills.
        if (holder != null) {
            return holder.getText().toString();
        }
        // Without a holder, customerImageBase64 belongs only to the field last picked for; any
        // other field gives "".
        return view.getId() == imageViewId && customerImageBase64 != null ? customerImageBase64 : "";
    }

    private static String idOf(CustomSpinner spinner) {
        if (spinner == null) {
            return "";
        }
        long id = spinner.getSelectedItemId();
        // A placeholder or missing selection, with an id of 0 or less, gives "".
        return id > 0 ? String.valueOf(id) : "";
    }

    // ---------------------------------------------------------------------------------------
    // Smart and conditional fields
    // ---------------------------------------------------------------------------------------

    /**
     * With smart fields on, only the mandatory fields are shown, fading in and out; off shows
     * every field again (conditional fields still follow their condition).
     */
    public void setSmartFields(boolean isSmart) {
        smartFieldsOn = isSmart;
        // allFields is true here so every field is evaluated, not only the conditional ones.
        applyConditions(customFields, customFieldsLayout, true, true);
    }

    public void setSmartFieldsWithoutAnimation(boolean isSmart) {
        smartFieldsOn = isSmart;
        applyConditions(customFields, customFieldsLayout, false, true);
    }

    /** The smart switch of a form shown by a fragment of this screen. */
    public void setSmartCustomFields(boolean isSmart) {
        setSmartFields(isSmart);
    }

    /** Re-checks the conditions whenever a field that controls another one changes. */
    private void watchConditions(final List<CustomFieldsModel> fields, final LinearLayout layout) {
        if (fields == null || layout == null) {
            return;
        }
        Runnable recheck = new Runnable() {
            @Override
            public void run() {
                applyConditions(fields, layout, false, false);
            }
        };
        // The ids of the controlling fields are collected first so only their views get listeners.
        Set<Integer> controlling = new HashSet<>();
        for (CustomFieldsModel field : fields) {
            if (isConditional(field)) {
                controlling.add(field.getRelatedId());
            }
        }
        for (int i = 0; i < fields.size(); i++) {
            if (controlling.contains(fields.get(i).getId())) {
                View view = fieldView(layout, i, fields.get(i));
                if (view != null) {
                    // Each call adds listeners again: text watchers pile up, while check listeners
                    // replace any listener the view had.
                    watchChanges(view, recheck);
                }
            }
        }
        // conditionsOn is set before the first pass so the conditions apply at once and fields
        // whose condition fails start hidden.
        conditionsOn = true;
        applyConditions(fields, layout, false, false);
    }

    private void watchChanges(View view, final Runnable onChange) {
        // The order of these checks matters: a RadioGroup is also a ViewGroup and a CompoundButton
        // is also a TextView, so the more specific types are tested first.
        if (view instanceof RadioGroup) {
            ((RadioGroup) view).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    onChange.run();
                }
            });
        } else if (view instanceof CompoundButton) {
            ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    onChange.run();
                }
            });
        } else if (view instanceof TextView) {
            ((TextView) view).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    onChange.run();
                }
            });
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                watchChanges(((ViewGroup) view).getChildAt(i), onChange);
            }
        }
    }

    /**
     * Sets the visibility of the conditional fields (allFields: of every field): shown when its
     * condition holds (in a conditional form) and, in smart mode, when it is mandatory. Views the
     * engine hid for good stay hidden.
     */
    private void applyConditions(List<CustomFieldsModel> fields, LinearLayout layout, boolean animate, boolean allFields) {
        if (fields == null || layout == null) {
            return;
        }
        for (int i = 0; i < fields.size(); i++) {
            CustomFieldsModel field = fields.get(i);
            View view = fieldView(layout, i, field);
            // Views hidden for good are never touched, and unless allFields is set only
            // conditional fields are re-evaluated.
            if (view == null || fixedHidden.contains(view) || (!allFields && !isConditional(field))) {
                continue;
            }
            // With conditions on, a field needs its condition to hold, and with smart mode on it
            // also needs to be mandatory; e.g. smart mode without conditions shows only mandatory
            // fields, and with neither every field shows.
            boolean show = (!conditionsOn || conditionHolds(field, fields, layout)) && (!smartFieldsOn || field.getStatus() == 2);
            setShown(view, show, animate);
        }
    }

    private static boolean isConditional(CustomFieldsModel field) {
        return field.getRelatedId() != 0 && hasText(field.getComparisonOperator());
    }

    /**
     * A conditional field depends on the field whose id is its relatedId: the controlling
     * value is compared with comparisonValue by comparisonOperator ("==", "!=", "&gt;", "&lt;",
     * "&gt;=", "&lt;="), and must differ from notComparisonValue when that is set. For fields
     * with several values (check boxes) one matching value is enough.
     */
    private boolean conditionHolds(CustomFieldsModel field, List<CustomFieldsModel> fields, LinearLayout layout) {
        if (!isConditional(field)) {
            return true;
        }
        List<String> values = new ArrayList<>();
        for (int i = 0; i < fields.size(); i++) {
            CustomFieldsModel related = fields.get(i);
            // The first field whose id equals relatedId controls; fields are processed in list
            // order, so a controller placed earlier already has its visibility updated in the
            // current pass.
            if (related.getId() == field.getRelatedId()) {
                View view = fieldView(layout, i, related);
                if (view == null) {
                    // A controller whose view cannot be found does not hide the field.
                    return true;
                }
                // A hidden conditional controller hides its dependants too, so chains collapse
                // from the top down.
                if (view.getVisibility() != View.VISIBLE && !fixedHidden.contains(view) && isConditional(related)) {
                    // A field whose own controller hides it cannot show others.
                    return false;
                }
                // Every value is split on commas, e.g. check boxes "A,B" give "A" and "B".
                for (String value : getFieldValues(view, related).values()) {
                    values.addAll(Arrays.asList(options(value)));
                }
                // Dropdowns also add their shown text, so the comparison value may name either the
                // option's id or its text.
                if (view instanceof CustomSpinner) {
                    values.add(((CustomSpinner) view).getSelectedText());
                }
                break;
            }
        }
        String operator = field.getComparisonOperator().trim();
        String expected = field.getComparisonValue() == null ? "" : field.getComparisonValue().trim();
        String excluded = field.getNotComparisonValue() == null ? "" : field.getNotComparisonValue().trim();
        boolean matches = false;
        for (String value : values) {
            String actual = value.trim();
            // A match with the excluded value anywhere hides the field at once, whatever the other
            // values give.
            if (!excluded.isEmpty() && actual.equalsIgnoreCase(excluded)) {
                return false;
            }
            if (compare(actual, operator, expected)) {
                matches = true;
            }
        }
        // No values, or one blank value, are compared as "", e.g. "!=" with "Yes" holds while
        // nothing is chosen and "==" with "" holds too.
        if (values.isEmpty() || (values.size() == 1 && values.get(0).trim().isEmpty())) {
            matches = compare("", operator, expected);
        }
        return matches;
    }

    private static boolean compare(String actual, String operator, String expected) {
        // "==" and any unknown operator fall to the default branch, case-insensitive equality.
        switch (operator) {
            case "!=":
                return !actual.equalsIgnoreCase(expected);
            case ">":
            case "<":
            case ">=":
            case "<=":
                try {
                    // Both sides must parse as numbers, otherwise the comparison fails, e.g. "abc"
                    // > "5" is false.
                    double left = Double.parseDouble(actual);
                    double right = Double.parseDouble(expected);
                    return operator.equals(">") ? left > right : operator.equals("<") ? left < right
                            : operator.equals(">=") ? left >= right : left <= right;
                } catch (NumberFormatException e) {
                    return false;
                }
            default:
                return actual.equalsIgnoreCase(expected);
        }
    }

    /** Fades the view in or out over 300 ms, or switches it at once. */
    private static void setShown(final View view, boolean show, boolean animate) {
        // Drops a fade still running, without its end action.
        view.animate().setListener(null).cancel();
        // Visibility is read after the cancel, since a cancelled fade-out never set GONE.
        boolean shown = view.getVisibility() == View.VISIBLE;
        if (!animate) {
            // Alpha goes back to 1 so a view caught mid-fade is not left partly transparent.
            view.setAlpha(1f);
            view.setVisibility(show ? View.VISIBLE : View.GONE);
        } else if (show) {
            if (!shown) {
                view.setAlpha(0f);
                view.setVisibility(View.VISIBLE);
            }
            // A view that is already shown just fades to full alpha again.
            view.animate().alpha(1f).setDuration(300);
        } else if (shown) {
            // The view goes GONE only at the end of the fade, and its alpha returns to 1 so a
            // later instant show is fully opaque; a view already hidden is left as it is.
            view.animate().alpha(0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(View.GONE);
                    view.setAlpha(1f);
                }
            });
        }
    }

    // ---------------------------------------------------------------------------------------
    // Read-only display
    // ---------------------------------------------------------------------------------------

    /**
     * Shows saved values read-only, one view per field that has a value. showAll draws them as
     * plain text: no field backgrounds or icons, and "--" for empty parts.
     */
    public void showCustomFields(List<CustomFieldsModel> fields, LinearLayout layout, LayoutInflater inflater, boolean showAll) {
        if (fields == null || layout == null) {
            return;
        }
        layout.removeAllViews();
        for (CustomFieldsModel field : fields) {
            // Fields without a saved value get no view at all, so children here do not pair with
            // fields by position, only by id.
            if (field.getFieldValue() == null || field.getFieldValue().isEmpty()) {
                continue;
            }
            View view = getShowOnlyView(field, inflater == null ? inflater() : inflater, showAll);
            if (view != null) {
                view.setId(field.getId());
                layout.addView(view);
            }
        }
    }

    private View getShowOnlyView(CustomFieldsModel field, LayoutInflater inflater, boolean showAll) {
        String value = field.getFieldValue();
        switch (field.getFieldType()) {
            case 9:
            case 33: {
                LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.image_view_layout, null);
                ((TextView) layout.getChildAt(0)).setText(field.getFieldName());
                LinearLayout frameHolder = (LinearLayout) layout.getChildAt(1);
                ImageView image = (ImageView) ((RelativeLayout) frameHolder.getChildAt(0)).getChildAt(0);
                if (!isFinishing()) {
                    Glide.with(getApplicationContext()).load(value)
                            .apply(new RequestOptions().placeholder(R.drawable.default_icon).error(R.drawable.default_icon))
                            .into(image);
                }
                if (showAll) {
                    frameHolder.setBackgroundColor(Color.TRANSPARENT);
                }
                return layout;
            }
            case 10:
            case 11: {
                boolean isDocument = field.getFieldType() == 11;
                LinearLayout layout = (LinearLayout) inflater.inflate(isDocument ? R.layout.add_documents_layout : R.layout.add_photos_layout, null);
                TextView label = layout.findViewById(isDocument ? R.id.add_documents : R.id.add_photos);
                label.setText(String.format("%s", field.getFieldName()));
                View list = layout.findViewById(isDocument ? R.id.documents_list : R.id.photos_list);
                if (list instanceof RecyclerView) {
                    ((RecyclerView) list).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                } else if (list instanceof ExpandableHeightGridview) {
                    ((ExpandableHeightGridview) list).setExpanded(true);
                }
                return layout;
            }
            case 12: {
                LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.rating_layout, null);
                ((TextView) layout.getChildAt(0)).setText(field.getFieldName());
                RatingBar ratingBar = layout.findViewById(R.id.rating);
                try {
                    // Saved ratings use the same 0-100 scale, and setIsIndicator makes the bar
                    // read-only.
                    ratingBar.setRating(Float.parseFloat(value.trim()) / 20);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                ratingBar.setIsIndicator(true);
                if (showAll && layout.getChildAt(1) != null) {
                    layout.getChildAt(1).setBackgroundColor(Color.TRANSPARENT);
                }
                return layout;
            }
            case 13: {
                LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.signature_layout, null);
                ((TextView) layout.getChildAt(0)).setText(field.getFieldName());
                final SignaturePad pad = layout.findViewById(R.id.signature_pad);
                Glide.with(getApplicationContext()).asBitmap().load(value)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                pad.setSignatureBitmap(resource);
                            }
                        });
                if (showAll) {
                    layout.findViewById(R.id.clearSignature).setVisibility(View.GONE);
                    layout.getChildAt(1).setBackgroundColor(Color.TRANSPARENT);
                }
                return layout;
            }
            case 26:
            case 27: {
                LinearLayout layout = (LinearLayout) inflater.inflate(field.getFieldType() == 26 ? R.layout.form_title_layout : R.layout.form_content_layout, null);
                ((TextView) layout.getChildAt(0)).setText(value);
                return layout;
            }
            case 28:
                return inflater.inflate(R.layout.form_break_layout, null);
            case 29:
                // Only the file name after the last "/" is shown.
                return showOnlyText(field, value.substring(value.lastIndexOf("/") + 1), inflater, showAll);
            case 45:
            case 47: {
                boolean present = field.getFieldType() == 45;
                LinearLayout layout = (LinearLayout) inflater.inflate(present ? R.layout.present_address_layout : R.layout.parmanent_address_layout, null);
                ((TextView) layout.findViewById(present ? R.id.presentLocationHint : R.id.permanentLocationHint)).setText(field.getFieldName());
                TextView location = layout.findViewById(present ? R.id.chooseLocation1 : R.id.chooseLocation2);
                EditText[] parts = addressParts(layout, present);
                View sameAs = layout.findViewById(R.id.sameAddressCheckbox);
                if (sameAs != null) {
                    sameAs.setVisibility(View.GONE);
                }
                location.setEnabled(false);
                location.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                try {
                    JSONObject object = new JSONObject(value);
                    location.setText(dashIfEmpty(object.optString("location"), showAll));
                    for (int i = 0; i < parts.length; i++) {
                        parts[i].setText(dashIfEmpty(object.optString(ADDRESS_KEYS[i + 1]), showAll));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                for (EditText part : parts) {
                    part.setEnabled(false);
                    if (showAll) {
                        part.setBackgroundColor(Color.TRANSPARENT);
                    }
                }
                return layout;
            }
            case 46: {
                LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dob_layout, null);
                ((TextView) layout.findViewById(R.id.datePickerHint)).setText(field.getFieldName());
                TextView date = layout.findViewById(R.id.mDatePicker1);
                TextView age = layout.findViewById(R.id.ageText);
                try {
                    JSONObject object = new JSONObject(value);
                    date.setText(dashIfEmpty(object.optString("date_of_birth"), showAll));
                    age.setText(dashIfEmpty(object.optString("age"), showAll));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                date.setEnabled(false);
                if (showAll) {
                    date.setBackgroundColor(Color.TRANSPARENT);
                    age.setBackgroundColor(Color.TRANSPARENT);
                }
                return layout;
            }
            case 48:
                // Type 48 gets no view; showCustomFields skips null views.
                return null;
            case 49: {
                LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.add_hashtag_layout, null);
                ((TextView) layout.findViewById(R.id.add_hashtag_hint)).setText(field.getFieldName());
                AutoLabelUI labels = layout.findViewById(R.id.hashtag_list);
                labels.setSettings(new AutoLabelUISettings.Builder()
                        .withBackgroundResource(R.drawable.barcode_bg)
                        .withLabelsClickables(false)
                        .withShowCross(false)
                        .withTextColor(android.R.color.black)
                        .withTextSize(R.dimen.padding_label_view)
                        .build());
                applyViewMode(layout);
                // The split takes spaces around each comma with it, e.g. "a , b" gives "a" and
                // "b".
                for (String tag : value.split("\\s*,\\s*")) {
                    labels.addLabel(tag);
                }
                return layout;
            }
            default:
                // All other types show their stored value as text.
                return showOnlyText(field, value, inflater, showAll);
        }
    }

    private View showOnlyText(CustomFieldsModel field, String value, LayoutInflater inflater, boolean showAll) {
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.text_view_layout_new, null);
        ((TextView) layout.getChildAt(0)).setText(field.getFieldName());
        TextView text = (TextView) layout.getChildAt(1);
        text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        text.setText(dashIfEmpty(value, showAll));
        if (showAll) {
            layout.setClickable(false);
            text.setBackgroundColor(Color.TRANSPARENT);
            int padding = Utils.pixelsToDp(this, 10);
            text.setPadding(padding, padding, padding, padding);
        }
        return layout;
    }

    private static String dashIfEmpty(String value, boolean showAll) {
        // Without showAll an empty or null value passes through unchanged.
        return showAll && (value == null || value.isEmpty()) ? "--" : value;
    }

    // ---------------------------------------------------------------------------------------
    // Picker results
    // ---------------------------------------------------------------------------------------

    /**
     * Takes the results of the pickers the form fields open: images and photos, files, products,
     * the customer and places. Other results are left to the screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // super runs first so fragments of this screen still get their own results.
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled image picker clears the pending target; the other targets stay set until a
        // successful result.
        if (resultCode != RESULT_OK) {
            if (requestCode == REQUEST_CAMERA || requestCode == REQUEST_GALLERY || requestCode == REQUEST_CAMERA_URI) {
                pickTarget = PICK_NONE;
            }
            return;
        }
        // An image result with no pending target matches none of the branches and is ignored.
        if ((requestCode == REQUEST_CAMERA || requestCode == REQUEST_GALLERY || requestCode == REQUEST_CAMERA_URI)
                && pickTarget != PICK_NONE) {
            onImagePicked(requestCode, data);
        } else if (requestCode == REQUEST_FILE && fileDataTarget != null && data != null) {
            // The name comes from the intent, while the content is read from FileExplorer's static
            // base64String.
            fileNameTarget.setText(data.getStringExtra(Config.FileName));
            fileDataTarget.setText(FileExplorer.base64String);
            fileNameTarget = null;
            fileDataTarget = null;
        } else if (requestCode == REQUEST_PRODUCTS && productsGrid != null) {
            // The popup may have replaced the static list, so its list is taken back before the
            // grid is rebuilt.
            if (ProductPopUp.selectedProducts != null) {
                selectedProducts = ProductPopUp.selectedProducts;
            }
            productsGrid.setAdapter(new SelectedProductListAdapter(selectedProducts, this));
            productsGrid.setExpanded(true);
        } else if (requestCode == REQUEST_CUSTOMER && data != null && chooseCustomer != null) {
            // A result without the id sets customerId to 0, which means no customer.
            customerId = data.getLongExtra(CustomersPopup.CUSTOMER_ID, 0);
            chooseCustomer.setText(data.getStringExtra(CustomersPopup.CUSTOMER_NAME));
        } else if (requestCode == REQUEST_PLACE && placeTarget != null && data != null) {
            String address = data.getStringExtra("address");
            if (hasText(address)) {
                placeTarget.setText(address);
            } else {
                // Without an address the coordinates are shown instead, with the English decimal
                // point.
                placeTarget.setText(String.format(Locale.ENGLISH, "%f,%f",
                        data.getDoubleExtra("latitude", 0), data.getDoubleExtra("longitude", 0)));
            }
            placeTarget = null;
        } else if (requestCode == REQUEST_CODES && codeTarget != null) {
            // Codes join with ", ", e.g. two barcodes become "A1, B2".
            codeTarget.setText(TextUtils.join(", ", CodeScanner.scannerType == 42 ? CodeScanner.barcodes : CodeScanner.qrcodes));
            codeTarget = null;
        }
    }

    /**
     * The camera leaves the photo in mPhotoFile (or, for selfies, at imageCaptureUri); the gallery
     * returns a URI (or a thumbnail). The
     * image is watermarked when the field asks for it and refused above 2 MB.
     */
    private void onImagePicked(int requestCode, Intent data) {
        Bitmap bitmap = null;
        try {
            if (requestCode == REQUEST_CAMERA) {
                // A camera result is read from mPhotoFile, not from the intent.
                if (mPhotoFile != null) {
                    mCompressor = new FileCompressor(this);
                    bitmap = mCompressor.compressToBitmap(mPhotoFile);
                }
            } else {
                Uri uri = data != null ? data.getData() : null;
                // When a result has no URI but carries a thumbnail bitmap in "data", the thumbnail
                // is turned into a URI.
                if (uri == null && data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                    uri = Config.getImageUri(this, (Bitmap) data.getExtras().get("data"));
                }
                if (uri == null) {
                    // Without either, the URI made when the field was tapped is used, where a
                    // capture was asked to write.
                    uri = imageCaptureUri;
                }
                if (uri != null) {
                    // The image is scaled down to fit within 1024 by 1024 before decoding.
                    String path = new ImageCompression(this).compressImage(String.valueOf(uri), 1024.0f, 1024.0f);
                    if (path != null && !path.isEmpty()) {
                        bitmap = BitmapFactory.decodeFile(path);
                    }
                }
            }
            // The watermark is added before the size check, so it counts toward the limit.
            if (bitmap != null && waterMarkTimestampFlag == 1) {
                bitmap = ImageUtil.addWaterMark(bitmap, ImageUtil.getFilenameTimeStamp(getApplicationContext()), true);
            }
        } catch (Exception e) {
            Utils.customErrorLog(e);
        }
        // The target is read and reset before any early return, so a failed or refused pick leaves
        // nothing pending.
        int target = pickTarget;
        pickTarget = PICK_NONE;
        if (bitmap == null) {
            return;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] bytes = stream.toByteArray();
        // The limit is on the JPEG bytes at full quality: e.g. 2,100,000 bytes is 2050 KB and
        // refused, while 2,097,151 bytes is 2047 KB and accepted.
        if (bytes.length / 1024 >= 2048) {
            Toast.makeText(this, getString(R.string.image_is_too_big_please_select_a_small_image), Toast.LENGTH_LONG).show();
            return;
        }
        imageBitmap = bitmap;
        String base64 = Base64.encodeToString(bytes, Base64.DEFAULT);
        // Photos and documents go to their static list; every adapter is notified because which
        // one shows which list depends on the layout.
        if (target == PICK_PHOTO || target == PICK_DOCUMENT) {
            PhotosModel photo = new PhotosModel();
            photo.setPhoto(bitmap);
            photo.setBase64Photo(base64);
            if (target == PICK_PHOTO && selectedPhotos != null) {
                selectedPhotos.add(photo);
            } else if (target == PICK_DOCUMENT && selectedDocuments != null) {
                selectedDocuments.add(photo);
            }
            if (selectedPhotosAdapter != null) {
                selectedPhotosAdapter.notifyDataSetChanged();
            }
            if (selectedDocumentsListAdapter != null) {
                selectedDocumentsListAdapter.notifyDataSetChanged();
            }
            // The grid adapters of the current form are notified as well.
            for (BaseAdapter adapter : photoGridAdapters) {
                adapter.notifyDataSetChanged();
            }
            return;
        }
        // Any other target is a single image field, which keeps the picture in customerImageBase64
        // as well as in its own view.
        customerImageBase64 = base64;
        // The field is looked up in the tapped form first, then in the whole window.
        View holder = selectedImageLayout != null ? selectedImageLayout.findViewById(imageViewId) : findViewById(imageViewId);
        if (holder != null) {
            ImageView image = holder.findViewById(R.id.selfie);
            if (image == null) {
                image = findFirst(holder, ImageView.class);
            }
            if (image != null) {
                image.setImageBitmap(bitmap);
            }
            TextView base64View = holder.findViewById(R.id.base64);
            if (base64View != null) {
                base64View.setText(base64);
            }
        }
        if (imageViewInfo != null) {
            imageViewInfo.setVisibility(View.VISIBLE);
        }
    }

    // ---------------------------------------------------------------------------------------
    // Helpers
    // ---------------------------------------------------------------------------------------

    private LayoutInflater inflater() {
        // Created lazily from this activity when no inflater was given.
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(this);
        }
        return mLayoutInflater;
    }

    /** The child built for field i: child i when its id matches, else the child with the field's id, else null. */
    private static View fieldView(LinearLayout layout, int index, CustomFieldsModel field) {
        // Child i is tried first, as buildForm adds it; otherwise every child is searched for the
        // field's id.
        View view = layout.getChildAt(index);
        if (view != null && view.getId() == field.getId()) {
            return view;
        }
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i).getId() == field.getId()) {
                return layout.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Depth-first search returning the first view of the type, the given view included.
     */
    private static <T extends View> T findFirst(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findFirst(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The saved value, else the default value, else "". */
    private static String savedValue(CustomFieldsModel field) {
        // Text that is only spaces counts as no value.
        if (hasText(field.getFieldValue())) {
            return field.getFieldValue();
        }
        return hasText(field.getDefaultValue()) ? field.getDefaultValue() : "";
    }

    private static boolean hasText(String text) {
        return text != null && !text.trim().isEmpty();
    }

    private static String[] options(String text) {
        // split drops trailing empty items, e.g. "a,b," gives "a" and "b", while "a,,b" keeps an
        // empty middle item; null or "" gives no items.
        return text == null || text.isEmpty() ? new String[0] : text.split(",");
    }
}
