/*
 * Collects a job update or a job completion from the user and posts it, with the device location,
 * to the job update endpoint. onCreate reads the "isUpdate" extra and the static state that
 * JobNewDetailsActivity left behind, then lays out update mode (status 0) or completion mode
 * (status 1). The update or complete button sets status and calls validateInputs, which calls
 * updateStatus only when its checks pass. updateStatus waits for a location fix, builds the
 * request map and, on success, sets static flags, broadcasts "notify_job_update" and finishes.
 * onActivityResult turns a camera or returned image into Base64 text that updateStatus sends as
 * completion_image.
 */
package com.selvitia.toolyt.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.selvitia.toolyt.ChatFolder.FileCompressor;
import com.selvitia.toolyt.ChatFolder.ImageUtil;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.JobsStatusSpinnerAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.StatusModel;
import com.selvitia.toolyt.models.CustomFieldsModel;
import com.selvitia.toolyt.models.JobsCustomisationModel;
import com.selvitia.toolyt.models.JobsModel;
import com.selvitia.toolyt.models.JobsStatusModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.ui.spinner.CustomSpinner;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.CurrentLocationFetcher;
import com.selvitia.toolyt.utilities.GPSService;
import com.selvitia.toolyt.utilities.ImageCompression;
import com.selvitia.toolyt.utilities.Utils;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Other screens learn the outcome through static flags set in the success callback:
 * JobNewDetailsActivity.mStatus, JobActivity.isUpdated and JobActivity.isComplete. Fields used by
 * onActivityResult and updateStatus are not declared here and come from BaseActivity, such as
 * mPhotoFile, imageBitmap, imageViewId, selectedImageLayout, imageViewInfo,
 * waterMarkTimestampFlag, mCompressor and customerImageBase64.
 */
public class JobDetailUpdateActivity extends BaseActivity {

    TextView textViewTitle, ratingHint, signHint, update, complete, imageHint;
    RatingBar ratingBar;
    CustomSpinner jobStatus;
    LinearLayout ratingLayout, notesLayout, commentsLayout, actionLayout, signLayout, completeCustomisationLayout,
            detailLayout, contentsLayout, customLayout, imageViewLayout;
    EditText notes, comments;
    Switch btnSwitch;
    private LinearLayout switchLayout;

    /**
     * status is 0 for update and 1 for complete, set by the button listeners before
     * validateInputs. jobStatusId stays 0 until setSpinners finds a match or the user picks an
     * item, and validateInputs rejects values of 0 or less when job status is enabled.
     */
    int status, jobStatusId;
    List<JobsStatusModel> jobsStatuses;
    List<CustomFieldsModel> completionFields, updateFields;
    JobsStatusSpinnerAdapter jobsStatusAdapter;
    float rating;
    SignaturePad signaturePad;
    /**
     * Holds the name of the status that matched the job's last status in setSpinners; nothing else
     * in this class reads it.
     */
    String jobStatuses = "";
    /**
     * Emptied for updates and for completions with no extras; filled from the signature pad only
     * on the full completion path.
     */
    String signatureBase64 = "";

    /**
     * These initializers read JobNewDetailsActivity's static fields when this activity object is
     * constructed, so that activity must have set them first. Later changes to the primitive
     * statics are not seen here.
     */
    JobsCustomisationModel customisations = JobNewDetailsActivity.jobsCustomisation;
    boolean isJobStatusEnabled = JobNewDetailsActivity.isJobStatusEnabled;
    JobsModel jobsModel;
    Button clearButton;
    /**
     * Overwritten in onCreate from the isUpdate extra, so the static value read here only lasts
     * until then.
     */
    boolean isCompleted = JobNewDetailsActivity.isCompleted;
    int jobsId = JobNewDetailsActivity.jobsId;
    boolean isUpdate = false;

    /**
     * Set to null after each dismiss; showProgressDialog builds a new dialog when it finds null.
     */
    private ProgressDialog mProgressDialog;
    Uri imageCaptureUri;
    ImageView addCustomerImage, imageInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_detail_update);
        mProgressDialog = new ProgressDialog(this);
        detailLayout = (LinearLayout) findViewById(R.id.detail_layout);
        actionLayout = (LinearLayout) findViewById(R.id.action_layout);
        contentsLayout = (LinearLayout) findViewById(R.id.content_layout);
        update = (TextView) findViewById(R.id.update);
        complete = (TextView) findViewById(R.id.complete);
        jobStatus = (CustomSpinner) findViewById(R.id.status);
        notesLayout = (LinearLayout) findViewById(R.id.notes_layout);
        textViewTitle = (TextView) findViewById(R.id.textview_title);
        // The notes and comments layouts are read by child position: child 0 must be the hint
        // TextView and child 1 the EditText, or these casts fail.
        notes = (EditText) notesLayout.getChildAt(1);
        final TextView notesHint = (TextView) notesLayout.getChildAt(0);
        switchLayout = (LinearLayout) findViewById(R.id.switch_layout);
        btnSwitch = (Switch) findViewById(R.id.btn_switch);

        completeCustomisationLayout = (LinearLayout) findViewById(R.id.complete_customisation_layout);
        ratingLayout = (LinearLayout) findViewById(R.id.rating_layout);
        ratingHint = (TextView) ratingLayout.getChildAt(0);
        ratingBar = (RatingBar) findViewById(R.id.rating);
        signLayout = (LinearLayout) findViewById(R.id.signature_layout);
        signHint = (TextView) signLayout.findViewById(R.id.hintText);
        signaturePad = (SignaturePad) signLayout.findViewById(R.id.signature_pad);
        clearButton = (Button) signLayout.findViewById(R.id.clearSignature);
        imageViewLayout = (LinearLayout) findViewById(R.id.image_layout);
        imageHint = (TextView) imageViewLayout.findViewById(R.id.hintText);
        ratingHint.setText(R.string.satisfaction);
        signHint.setText(R.string.signature);
        imageHint.setText(R.string.image);

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signaturePad.clear();
            }
        });
        customLayout = (LinearLayout) findViewById(R.id.custom_fields);
        addCustomerImage = imageViewLayout.findViewById(R.id.selfie);
        imageInfo = imageViewLayout.findViewById(R.id.view_image);
        notesHint.setText(R.string.note);
        // These four are read at creation time, not in field initializers. In update mode,
        // setCustomFields places updateFields in detailLayout; in completion mode,
        // showCustomFields places completionFields there. Later code reads values back from
        // detailLayout by index.
        completionFields = JobNewDetailsActivity.completionFields;
        updateFields = JobNewDetailsActivity.updateFields;
        jobsStatuses = JobNewDetailsActivity.jobsStatuses;
        jobsModel = JobNewDetailsActivity.jobsModel;

        // A missing extra defaults to false, which opens the screen in completion mode.
        isUpdate = getIntent().getBooleanExtra("isUpdate",false);
        if (isUpdate){
            update.setVisibility(View.VISIBLE);
            complete.setVisibility(View.GONE);
            completeCustomisationLayout.setVisibility(View.GONE);
            textViewTitle.setText(getResources().getString(R.string.update));
            // isCompleted is forced to match the mode so showCustomFields knows whether notes and
            // comments may be shown.
            isCompleted = false;
        }else {
            complete.setVisibility(View.VISIBLE);
            update.setVisibility(View.GONE);
            completeCustomisationLayout.setVisibility(View.VISIBLE);
            textViewTitle.setText(getResources().getString(R.string.complete));
            isCompleted = true;
        }
        commentsLayout = (LinearLayout) findViewById(R.id.comments_layout);
        comments = (EditText) commentsLayout.getChildAt(1);
        final TextView commentsHint = (TextView) commentsLayout.getChildAt(0);
        commentsHint.setText(R.string.comment);

        if (!isUpdate) {
            // The status spinner is hidden first, but setSpinners makes it visible again when job
            // status is enabled and the status list is not empty.
            showHide(false, jobStatus);

            setSpinners();

            showHide(false, notesLayout);
            showHide(false, commentsLayout);
            // Each extra section is shown only when its customisation flag is non-zero. When
            // customisations is null, the three sections keep their layout defaults.
            if (customisations != null) {
                showHide(customisations.getSignature() != 0, signLayout);
                showHide(customisations.getRatings() != 0, ratingLayout);
                showHide(customisations.getImage() != 0, imageViewLayout);
            }
            // isCompleted is true here, so showCustomFields leaves notes and comments hidden and
            // only adds the completion fields.
            showCustomFields();
        }else {
            setSpinners();
            // Update mode shows the update fields in detailLayout with the same spinner setup, and
            // makes the action buttons visible.
            setCustomFields(updateFields, detailLayout, getLayoutInflater());
            actionLayout.setVisibility(View.VISIBLE);
        }


        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = 1;
                validateInputs();
            }
        });
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = 0;
                validateInputs();
            }
        });

        // The switch passes its new checked state straight to setSmartFields.
        btnSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
               setSmartFields(b);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The slide-down animation is applied after super.onBackPressed so it replaces the default
        // exit transition.
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down);
    }

    /**
     * Fills the status spinner only when job status is enabled and the list has entries; an empty
     * list leaves the spinner's visibility unchanged. It preselects the entry whose id equals the
     * job's last status and copies that id into jobStatusId, so an unchanged status still passes
     * the check in validateInputs. If no entry matches, jobStatusId stays 0 until the user picks
     * one.
     */
    private void setSpinners() {
        if (isJobStatusEnabled) {
            if (jobsStatuses.size() != 0) {
                jobStatus.setVisibility(View.VISIBLE);
                jobsStatusAdapter = new JobsStatusSpinnerAdapter(getApplicationContext(), jobsStatuses);
                jobStatus.setAdapter(jobsStatusAdapter);
                // The loop does not stop at the first match, so if two entries share an id, the
                // later one ends up selected.
                for (int i = 0; i < jobsStatusAdapter.getCount(); i++) {
                    if (jobsModel.getLastJobStatus() == jobsStatusAdapter.getItem(i).getId()) {
                        jobStatus.setSelection(i);
                        jobStatusId = jobsStatusAdapter.getItem(i).getId();
                        jobStatuses = jobsStatusAdapter.getItem(i).getJobStatus();
                    }
                }
                jobStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // Only the id is updated on selection; jobStatuses keeps the name found
                        // during preselection.
                        jobStatusId = jobsStatusAdapter.getItem(i).getId();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }
        } else {
            jobStatus.setVisibility(View.GONE);
        }
    }

    /**
     * There are three routes. An update (status 0) needs a changed status or entered text, valid
     * update fields, and at least one non-empty value. A completion where signature, rating and
     * image are all off and there are no completion fields is sent directly. Any other completion
     * validates the completion fields, captures the signature and rating, and is sent only if
     * customLayout also validates. Each failed check shows a toast or returns without sending
     * anything.
     */
    private void validateInputs() {

        if (isJobStatusEnabled && jobStatusId <= 0) {
            Toast.makeText(getApplicationContext(), R.string.please_select_job_status, Toast.LENGTH_LONG).show();
        } else {
            if (status == 0) {
                // isDataEntered returns false when the selected status equals the stored last
                // status and no edited text was found, so nothing would change.
                if (isDataEntered()) {
                    if (validateCustomFields(updateFields, detailLayout)) {
                        int enteredRecords = 0;
                        if (updateFields != null) {
                            // j and extra advance together, so detailLayout's child at index j
                            // must be the view built for updateFields.get(j). Hidden children are
                            // skipped.
                            for (int j = 0, extra = 0; j < updateFields.size(); j++, extra++) {
                                CustomFieldsModel model = updateFields.get(j);
                                    if (detailLayout.getChildAt(extra).getVisibility() == View.VISIBLE){
                                        Map<String, String> currentMap = getFieldValues(detailLayout.getChildAt(extra), model);
                                        // A field counts as entered only if none of its values is
                                        // an empty string. For example, {a:"x", b:""} does not
                                        // count, but {a:"x"} does.
                                        if (!currentMap.containsValue("")) {
                                            enteredRecords = 1;
                                        }
                                    }
                            }
                        }

                        if (notesLayout != null && notesLayout.getVisibility() == View.VISIBLE) {
                            if (!notes.getText().toString().trim().isEmpty()) {
                                enteredRecords = 1;
                            }
                        }

                        if (commentsLayout != null && commentsLayout.getVisibility() == View.VISIBLE) {
                            if (!comments.getText().toString().trim().isEmpty()) {
                                enteredRecords = 1;
                            }
                        }
                        // One non-empty source is enough: any visible custom field, the notes or
                        // the comments.
                        if (enteredRecords == 0) {
                            Toast.makeText(this, getString(R.string.you_cant_submit_empty_form), Toast.LENGTH_SHORT).show();
                        } else {
                            // Updates carry no rating or signature, so the request sends
                            // satisfaction "0.0" and an empty signature.
                            rating = 0;
                            signatureBase64 = "";
                            updateStatus();
                        }
                    }
                } else {
                    Toast.makeText(getApplicationContext(), R.string.no_changes_were_made_to_update_this_job, Toast.LENGTH_LONG).show();
                }
            // On completing with no signature, rating or image enabled and no completion fields,
            // the request is sent without any further validation.
            } else if (customisations != null && customisations.getSignature() == 0 && customisations.getRatings() == 0 && customisations.getImage() == 0 && (completionFields == null || completionFields.size() <= 0)) {
                rating = 0;
                signatureBase64 = "";
                updateStatus();
            } else {
                // Completion fields were added to detailLayout by showCustomFields, so they are
                // validated there first.
                if (validateCustomFields(completionFields, detailLayout)) {
                    if (completeCustomisationLayout.getVisibility() == View.VISIBLE) {

                        // The signature is taken only when its section is visible; otherwise
                        // signatureBase64 keeps its initial empty value. The pad's bitmap is
                        // compressed to JPEG at quality 100, and Base64.DEFAULT adds line breaks
                        // to the encoded text.
                        if (signLayout.getVisibility() == View.VISIBLE) {
                            Bitmap bitmap = signaturePad.getSignatureBitmap();
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                            byte[] byteArray = byteArrayOutputStream.toByteArray();
                            signatureBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
                        }
                        // The rating is read whether or not the rating section is visible; a
                        // hidden bar sends its current value, for example 0.0.
                        rating = ratingBar.getRating();
                        // The request goes out only if customLayout also validates, so both
                        // layouts must pass.
                        if (validateCustomFields(completionFields, customLayout)) {
                            updateStatus();
                        }
                    }
                }
            }
        }
    }

    /**
     * Without satisfactory network settings, nothing is sent and the location prompt is shown; the
     * user has to tap update or complete again. Otherwise the request is built and sent only
     * inside onGetLocation, after a location fix arrives.
     */
    private void updateStatus() {
        boolean isNetworkAvailable = GPSService.areNetworkSettingSatisfactory(getApplicationContext());

        if (isNetworkAvailable) {
            showProgressDialog("Updating status");
            CurrentLocationFetcher fetcher = new CurrentLocationFetcher(getApplicationContext()).onLocation(new CurrentLocationFetcher.LocationListener() {
                @Override
                public void onGetLocation(Location location) {
                    // The location name is looked up from the fix and sent alongside the raw
                    // latitude and longitude.
                    String locationText = CurrentLocationFetcher.getLocationName(JobDetailUpdateActivity.this.getApplicationContext(),
                            location);
                    Map<String, String> map = new HashMap<>();
                    map.put("user_id", RealmController.getUserId());
                    map.put("company_id", RealmController.getCompanyId());
                    map.put("job_id", String.valueOf(jobsId));
                    // When job status is disabled, job_status_id is sent as an empty string rather
                    // than "0".
                    map.put("job_status_id", isJobStatusEnabled ? String.valueOf(jobStatusId) : "");
                    map.put("notes", notes.getText().toString());
                    map.put("comments", comments.getText().toString());
                    // The float rating is sent as text; for example, 3.5 stars becomes "3.5".
                    map.put("satisfaction", String.valueOf(rating));
                    map.put("status", String.valueOf(status));
                    map.put("signature", signatureBase64);
                    map.put("latitude", String.valueOf(location.getLatitude()));
                    map.put("longitude", String.valueOf(location.getLongitude()));
                    map.put("location_name", String.valueOf(locationText));
                    // Sends whatever image onActivityResult last encoded, in both update and
                    // completion mode.
                    map.put("completion_image",customerImageBase64);

                    // Custom field values are merged after the fixed keys, so a field whose key
                    // matches a fixed key such as "notes" overwrites it. An exception stops the
                    // merge and the request is not sent.
                    try {
                        if (status == 0 && updateFields != null) {
                            for (int j = 0, extra = 0; j < updateFields.size(); j++, extra++) {
                                CustomFieldsModel model = updateFields.get(j);
                                Map<String, String> currentMap = getFieldValues(detailLayout.getChildAt(extra), model);
                                map.putAll(currentMap);
                            }
                        }
                        // Completion field values are sent only when completing (status 1), and
                        // they are read from detailLayout, where showCustomFields placed them.
                        if (status == 1 && completionFields != null) {
                            // detailLayout is checked for null here, but no such check is made in
                            // the update loop above.
                            if (detailLayout != null) {
                                for (int j = 0, extra = 0; j < completionFields.size(); j++, extra++) {
                                    CustomFieldsModel model = completionFields.get(j);
                                    Map<String, String> currentMap = getFieldValues(detailLayout.getChildAt(extra), model);
                                    map.putAll(currentMap);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissProgressDialog();
                        Toast.makeText(JobDetailUpdateActivity.this, "Unable to read the entered field values", Toast.LENGTH_LONG).show();
                        return;
                    }
                    RestClient.getInstance(JobDetailUpdateActivity.this).getUpdateJobDetails(
                            map).enqueue(new Callback<StatusModel>() {
                        @Override
                        public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                            dismissProgressDialog();
                            // A non-successful HTTP response only dismisses the dialog; the screen
                            // stays open and no message is shown.
                            if (response.isSuccessful()) {

                                Toast.makeText(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                                // These static flags tell JobNewDetailsActivity and JobActivity
                                // whether the last save was an update or a completion.
                                JobNewDetailsActivity.mStatus = status;
                                if (status == 0) {
                                    JobActivity.isUpdated = true;
                                    JobActivity.isComplete = false;
                                } else {
                                    JobActivity.isUpdated = false;
                                    JobActivity.isComplete = true;
                                }
                                if (response.body().getStatus() == 1) {
                                    if (getApplicationContext() instanceof JobNewDetailsActivity) {
                                        ((JobNewDetailsActivity) getApplicationContext()).getJobDetails();
                                    }
                                }
                                // Local broadcast for receivers inside this app, with isUpdated
                                // set to true, sent before the screen closes.
                                Intent intent = new Intent("notify_job_update");
                                intent.putExtra("isUpdated", true);
                                LocalBroadcastManager.getInstance(JobDetailUpdateActivity.this).sendBroadcast(intent);
                                // The screen closes only after a successful response; failures
                                // leave the entered data in place for another try.
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(Call<StatusModel> call, Throwable t) {
                            dismissProgressDialog();
                            Toast.makeText(JobDetailUpdateActivity.this, "Unable to save, please try again", Toast.LENGTH_LONG).show();
                        }
                    });
                }

                @Override
                public void onGpsNotEnabled() {
                    dismissProgressDialog();
                }

                @Override
                public void onError(Exception ex) {
                    ex.printStackTrace();
                    Toast.makeText(getApplicationContext(), getString(R.string.location_not_available), Toast.LENGTH_LONG).show();
                    dismissProgressDialog();
                }
            });
            fetcher.getLocation();
        } else {
            new GPSService(getApplicationContext()).enableLocation();
        }
    }

    /**
     * Returns true unless the job has a stored last status greater than 0, the spinner still holds
     * that same id, and Config.traverseEditTexts finds nothing in contentsLayout. For example,
     * with last status 4 and spinner id 4, the result depends only on that traversal; if jobsModel
     * is null or its last status is 0, the result is true.
     */
    private boolean isDataEntered() {
        boolean result = true;
        if (jobsModel != null && jobsModel.getLastJobStatus() > 0) {
            int jobStatusIdFromDB = jobsModel.getLastJobStatus();
            if (jobStatusId == jobStatusIdFromDB &&
                    Config.traverseEditTexts(contentsLayout) == null) {
                result = false;
            }
        }
        return result;
    }

    private void showCustomFields() {
        // Notes and comments follow their customisation flags only outside completion; in
        // completion mode they keep whatever visibility they already have.
        if (customisations != null && !isCompleted) {
            showHide(customisations.getNotes() != 0, notesLayout);
            showHide(customisations.getComments() != 0, commentsLayout);
        }
        setCustomFields(completionFields, detailLayout, getLayoutInflater());
    }

    /**
     * Uses GONE rather than INVISIBLE so hidden sections take no space. A null view is ignored.
     */
    private void showHide(boolean isShow, View view) {
        if (view != null) {
            if (isShow) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The dialog is recreated when a previous dismiss set it to null. Touches outside the dialog
     * do not cancel it.
     */
    private void showProgressDialog(String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    /**
     * A second call, or a call when nothing is showing, does nothing, because the null and
     * isShowing checks fail.
     */
    private void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before super.onDestroy so a dialog still showing does not
        // outlive the activity's window.
        dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 12123: photo taken with the camera into mPhotoFile
        if (requestCode == 12123 && resultCode == Activity.RESULT_OK) {
            try {
                // A new FileCompressor is created for each camera result and turns the file in
                // mPhotoFile into a bitmap.
                mCompressor = new FileCompressor(this);

                if (resultCode == Activity.RESULT_OK) {
                    try {
                        mPhotoFile.getAbsolutePath();
                        ByteArrayOutputStream completeImageData = new ByteArrayOutputStream();
                        imageBitmap = mCompressor.compressToBitmap(mPhotoFile);
                        // The timestamp is drawn onto the image only when waterMarkTimestampFlag
                        // is 1; any other value leaves it unmarked.
                        if (waterMarkTimestampFlag == 1) {
                            String timestamp = ImageUtil.getFilenameTimeStamp(getApplicationContext());
                            imageBitmap = ImageUtil.addWaterMark(imageBitmap, timestamp, true);
                        }
                        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, completeImageData);
                        byte[] byteArray = completeImageData.toByteArray();
                        // Integer division rounds down. For example, 2,097,151 bytes gives 2047 KB
                        // and is accepted, while 2,097,152 bytes gives 2048 KB and is rejected.
                        long imageSizeInKb = (byteArray.length / 1024);
                        if (imageSizeInKb < 2048) {
                            // An imageViewId of -1 sends the image to the default imageViewLayout.
                            // Any other id names the layout that should receive it.
                            if (imageViewId != -1) {
                                if (imageViewInfo != null) {
                                    imageViewInfo.setVisibility(View.VISIBLE);
                                }
                                if (selectedImageLayout != null) {
                                    // In the camera branch, the id is searched across the whole
                                    // activity even when selectedImageLayout is set. Only a
                                    // LinearLayout is accepted, so any other view type drops the
                                    // image silently.
                                    if (findViewById(imageViewId) instanceof LinearLayout) {
                                        LinearLayout imageLayout = (LinearLayout) findViewById(imageViewId);
                                        if (imageLayout != null) {
                                            ImageView customerImage = imageLayout.findViewById(R.id.selfie);
                                            if (customerImage != null) {
                                                customerImage.setImageBitmap(imageBitmap);
                                            }
                                            TextView base64DataView = imageLayout.findViewById(R.id.base64);
                                            // Each accepted image overwrites customerImageBase64,
                                            // so only the most recent image is sent as
                                            // completion_image.
                                            customerImageBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
                                            try {
                                                // Storing the Base64 text in the layout's
                                                // hidden-style TextView keeps it with that image's
                                                // view as well as in the shared field.
                                                base64DataView.setText(customerImageBase64);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                } else {
                                    if (findViewById(imageViewId) instanceof LinearLayout) {
                                        LinearLayout imageLayout = (LinearLayout) findViewById(imageViewId);
                                        if (imageLayout != null) {
                                            ImageView customerImage = imageLayout.findViewById(R.id.selfie);
                                            if (customerImage != null) {
                                                customerImage.setImageBitmap(imageBitmap);
                                            }
                                            TextView base64DataView = imageLayout.findViewById(R.id.base64);
                                            customerImageBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
                                            try {
                                                base64DataView.setText(customerImageBase64);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Default target: the image section inside the completion layout,
                                // looked up by the same selfie and base64 ids.
                                if (imageViewLayout != null) {
                                    if (imageViewInfo != null) {
                                        imageViewInfo.setVisibility(View.VISIBLE);
                                    }
                                    ImageView customerImage = imageViewLayout.findViewById(R.id.selfie);
                                    if (customerImage != null) {
                                        customerImage.setImageBitmap(imageBitmap);
                                    }
                                    if (imageViewInfo != null) {
                                        imageViewInfo.setVisibility(View.VISIBLE);
                                    }
                                    TextView base64DataView = imageViewLayout.findViewById(R.id.base64);
                                    customerImageBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
                                    try {
                                        base64DataView.setText(customerImageBase64);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(this, getString(R.string.image_is_too_big_please_select_a_small_image), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        // Errors while decoding or encoding are only logged, leaving the previous
                        // image and Base64 text in place.
                        Log.e("ErrorCam", e.getMessage());
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                Utils.customErrorLog(e);
            }
        // 105: image returned through the result intent
        } else if (requestCode == 105 && resultCode == Activity.RESULT_OK) {
            if (resultCode == RESULT_OK && intent != null) {
                // When the result has no data URI, the bitmap under the "data" extra is saved and
                // its URI used, with imageCaptureUri as the fallback if that yields null.
                Uri uri = intent.getData();
                if (uri == null) {
                    if (intent.getExtras() != null) {
                        try {
                            Bitmap bitmap = (Bitmap) intent.getExtras().get("data");
                           uri = Config.getImageUri(this, bitmap);
                            if (uri == null) {
                                uri = imageCaptureUri;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                ImageCompression imageComp = new ImageCompression(this);
                // ImageCompression returns a file path for the compressed copy; an empty path
                // skips all further handling.
                String imageUrl = imageComp.compressImage(String.valueOf(uri), 800.0f, 612.0f);
                if (!imageUrl.isEmpty()) {
                    BitmapFactory.Options mOptions = new BitmapFactory.Options();
                    try {
                        // The compressed file is decoded back to a bitmap so the watermark and the
                        // 2048 KB check apply exactly as in the camera branch.
                        imageBitmap = BitmapFactory.decodeFile(imageUrl, mOptions);
                        if (waterMarkTimestampFlag == 1) {
                            String timestamp = ImageUtil.getFilenameTimeStamp(getApplicationContext());
                            imageBitmap = ImageUtil.addWaterMark(imageBitmap, timestamp, true);
                        }
                        ByteArrayOutputStream completeImageData = new ByteArrayOutputStream();
                        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, completeImageData);
                        byte[] byteArray = completeImageData.toByteArray();
                        long imageSizeInKb = (byteArray.length / 1024);
                        if (imageSizeInKb < 2048) {
                            if (imageViewId != -1) {
                                if (imageViewInfo != null) {
                                    imageViewInfo.setVisibility(View.VISIBLE);
                                }
                                if (selectedImageLayout != null) {
                                    // Unlike the camera branch, this branch looks for imageViewId
                                    // only inside selectedImageLayout when that layout is set.
                                    if (selectedImageLayout.findViewById(imageViewId) instanceof LinearLayout) {
                                        LinearLayout imageLayout = (LinearLayout) selectedImageLayout.findViewById(imageViewId);
                                        if (imageLayout != null) {
                                            ImageView customerImage = imageLayout.findViewById(R.id.selfie);
                                            if (customerImage != null) {
                                                customerImage.setImageBitmap(imageBitmap);
                                            }
                                            TextView base64DataView = imageLayout.findViewById(R.id.base64);
                                            customerImageBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
                                            try {
                                                base64DataView.setText(customerImageBase64);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                } else {
                                    if (findViewById(imageViewId) instanceof LinearLayout) {
                                        LinearLayout imageLayout = (LinearLayout) findViewById(imageViewId);
                                        if (imageLayout != null) {
                                            ImageView customerImage = imageLayout.findViewById(R.id.selfie);
                                            if (customerImage != null) {
                                                customerImage.setImageBitmap(imageBitmap);
                                            }
                                            if (imageViewInfo != null) {
                                                imageViewInfo.setVisibility(View.VISIBLE);
                                            }
                                            TextView base64DataView = imageLayout.findViewById(R.id.base64);
                                            customerImageBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
                                            try {
                                                base64DataView.setText(customerImageBase64);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            } else {
                                if (imageViewLayout != null) {
                                    if (imageViewInfo != null) {
                                        imageViewInfo.setVisibility(View.VISIBLE);
                                    }
                                    ImageView customerImage = imageViewLayout.findViewById(R.id.selfie);
                                    if (customerImage != null) {
                                        customerImage.setImageBitmap(imageBitmap);
                                    }
                                    TextView base64DataView = imageViewLayout.findViewById(R.id.base64);
                                    customerImageBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
                                    try {
                                        base64DataView.setText(customerImageBase64);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(this, getString(R.string.image_is_too_big_please_select_a_small_image), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // Other request codes, and results that are not RESULT_OK, are handed to the base
            // class unchanged.
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }
}
