/*
 * Takes a selfie, uploads it as an attendance record, then opens whichever screen the server names
 * next. A tap on the capture button makes the CameraView return JPEG bytes. These are decoded,
 * written to an output file and compressed on a background task, and the compressed path is kept
 * in pathCompressed. addNewFlowSelfie then sends that path in a multipart upload together with the
 * user id and company id. A reply with status 1 or 2 writes the login and user records to Realm
 * asynchronously before the next page opens, and failed uploads lead to retryDialog. The capture
 * and retry buttons share one 10 s tap window through mLastClickTime, and isApiCalling stops a
 * newly processed picture from starting a second upload while one is pending.
 */
package com.selvitia.toolyt.ui.camera;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.HomeActivity;
import com.selvitia.toolyt.activities.OnBoardingActivity;
import com.selvitia.toolyt.activities.StoreSelection;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.newLoginFlow.NewLoginResponse;
import com.selvitia.toolyt.models.newLoginFlow.SaveLoginDetails;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm;
import com.selvitia.toolyt.realmDB.tables.UserDetailsRealm;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.GPSService;
import com.selvitia.toolyt.utilities.ImageCompression;
import com.selvitia.toolyt.utilities.Utils;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraUtils;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.Facing;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CameraActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cameraview_container)
    CameraView cameraView;
    @BindView(R.id.timeTextView)
    TextView timeTextView;
    @BindView(R.id.dateTextView)
    TextView dateTextView;
    @BindView(R.id.capture)
    Button btnCapture;
    @BindView(R.id.outLayout)
    FrameLayout outLayout;
    @BindView(R.id.guideImageView)
    ImageView guideImageView;
    String Base64String = "";
    /**
     * Set before the upload that follows a processed picture, and cleared in the response, failure
     * and exception paths; onPostExecute starts no upload while it is true.
     */
    boolean isApiCalling = false;
    String imageName = "";
    LoginDetailsRealm loginDetailsRealm;
    UserDetailsRealm userDetailsRealm;
    /**
     * Retry button of the most recent retry dialog, null until retryDialog first runs; the
     * progress dialog methods disable it while busy and enable it again afterwards.
     */
    TextView tvConfirm;
    /**
     * JPEG quality, on the 0 to 100 scale, used when the decoded bitmap is written to the output
     * file before compression.
     */
    int mQuality = 100;
    /**
     * Compressed image path from the last capture, or empty; onPostExecute treats empty as
     * failure, and the upload only adds an image part when it is non-empty.
     */
    String pathCompressed = "";
    /**
     * Created lazily by showProgressDialog and set back to null by hideProgressDialog, so each
     * show that follows a hide builds a new dialog.
     */
    Dialog mProgressDialog;
    /**
     * Opened for the async save in onResponse, then closed and set to null in the success callback
     * or the error callback, whichever runs.
     */
    Realm realm = null;
    /**
     * elapsedRealtime of the last accepted capture or retry tap; because both buttons share it, a
     * capture also blocks retry for 10 s, and a retry also blocks capture.
     */
    private long mLastClickTime = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        ButterKnife.bind(this);

        loginDetailsRealm = RealmController.getLoginDetails();
        userDetailsRealm = RealmController.getUserDetails();

        setSupportActionBar(toolbar);
        btnCapture.setText(getString(R.string.capture));

        // The front camera is chosen only when the system reports the feature, a front-facing
        // camera id exists and the model is not ATH-AL00; otherwise the CameraView keeps its
        // default facing.
        if (getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT) && getFrontCameraId() != -1 && !Build.MODEL.equalsIgnoreCase("ATH-AL00"))
            cameraView.setFacing(Facing.FRONT);

        // Captures at full JPEG quality; the size is reduced later by ImageCompression, not here.
        cameraView.setJpegQuality(100);

        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(byte[] jpeg) {
                super.onPictureTaken(jpeg);

                // The progress dialog goes up before any file work and comes down on every
                // outcome: in the missing-file branch just below, or in either branch of
                // onPostExecute.
                showProgressDialog();
                // A null result means no output file is available, so the capture ends here with a
                // toast and the camera keeps running.
                final File pictureFile = Config.getOutputMediaFile(getApplicationContext(), 1);
                if (pictureFile == null) {
                    hideProgressDialog();
                    Toast.makeText(CameraActivity.this, getString(R.string.no_matching_file), Toast.LENGTH_LONG).show();
                    return;
                }
                // ImageCompression receives this file URI as a string, not a plain path, so the
                // bitmap must already be written to pictureFile before compression runs.
                Uri imageUri = Uri.fromFile(pictureFile);

                // Decoding is asynchronous, and the bitmap it delivers is both written to disk and
                // shown in the circular preview once processing succeeds.
                CameraUtils.decodeBitmap(jpeg, new CameraUtils.BitmapCallback() {
                    @Override
                    public void onBitmapReady(final Bitmap bitmap) {
                        // File writing and compression run off the main thread, and onPostExecute
                        // then updates the views on the main thread.
                        new AsyncTask<Void, Void, String>() {
                            @Override
                            protected String doInBackground(Void... params) {
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inSampleSize = 2;

                                //Create a new file out of the bitmap
                                try {
                                    // The decoded bitmap overwrites pictureFile so that
                                    // ImageCompression can read it back through imageUri; the
                                    // upload later reads pathCompressed, not pictureFile.
                                    FileOutputStream out = new FileOutputStream(pictureFile);
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, mQuality, out);
                                    out.close();

                                    // Compression is called with bounds of 800f and 612f; if an
                                    // IOException occurs, pathCompressed keeps whatever value it
                                    // held before.
                                    pathCompressed = new ImageCompression(getApplicationContext()).compressImage(String.valueOf(imageUri), 800f, 612f);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                return pathCompressed;
                            }

                            @Override
                            protected void onPostExecute(String path) {
                                super.onPostExecute(path);
                                // An empty path abandons this capture with a toast; the camera is
                                // not stopped, so the user can take another picture.
                                if (path.equals("")) {
                                    hideProgressDialog();
                                    Toast.makeText(CameraActivity.this, getString(R.string.selected_image_not_found), Toast.LENGTH_LONG).show();
                                } else {
                                    // Shows the captured bitmap circle-cropped over the overlay,
                                    // switches the date and time labels to black, and stops the
                                    // camera so the live preview ends on this result.
                                    Glide.with(CameraActivity.this)
                                            .load(bitmap)
                                            .apply(RequestOptions.circleCropTransform())
                                            .into(guideImageView);
                                    outLayout.setVisibility(View.VISIBLE);
                                    timeTextView.setTextColor(Color.BLACK);
                                    dateTextView.setTextColor(Color.BLACK);
                                    cameraView.stop();
                                    hideProgressDialog();
                                    if (pictureFile != null || !pictureFile.equals(""))
                                        pictureFile.delete();

                                    // Without a network the retry dialog is shown instead, and its
                                    // retry tap calls addNewFlowSelfie directly, without checking
                                    // isApiCalling.
                                    if (GPSService.isInternetAvailable(CameraActivity.this)) {
                                        if (!isApiCalling) {
                                            isApiCalling = true;
                                            addNewFlowSelfie();
                                        }
                                    } else
                                        retryDialog(getResources().getString(R.string.enable_internet_and_retry));
                                }
                            }
                        }.execute();
                    }
                });
            }

            @Override
            public void onCameraError(@NonNull CameraException
                                              exception) {
                super.onCameraError(exception);
                // Camera errors are only shown as a toast; the screen stays open.
                Toast.makeText(getApplicationContext(), " " + exception.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }

        });
        // The date and time labels are filled once, in the default locale formats, and do not
        // change while the screen stays open.
        Date date = new Date();
        dateTextView.setText(DateFormat.getDateInstance().format(date));
        timeTextView.setText(DateFormat.getTimeInstance(DateFormat.SHORT).format(date));
    }

    /**
     * Walks every camera through the legacy Camera API and returns the highest index whose facing
     * is front, or -1 when there is none; onCreate only compares the result against -1.
     */
    private int getFrontCameraId() {
        int cameraId = -1;
        // Search for the front facing camera
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
            }
        }
        return cameraId;
    }

    /**
     * Connectivity is checked again here because the retry button calls this method directly;
     * being synchronized only covers building and enqueuing the request, since enqueue returns
     * before the reply arrives.
     */
    private synchronized void addNewFlowSelfie() {
        if (GPSService.isInternetAvailable(this)) {
            try {
                showProgressDialog();
                // The user id and company id go out as multipart text parts; any exception while
                // building the request lands in the catch below, which clears isApiCalling.
                RequestBody requestBodyId = RequestBody.create(MediaType.parse("multipart/form-data"), userDetailsRealm.getDummyUserId());
                RequestBody requestBodyCId = RequestBody.create(MediaType.parse("multipart/form-data"), RealmController.getCompanyId());
                MultipartBody.Part imgBody = null;

                // When pathCompressed is empty, the request is sent with a null image part.
                if (!pathCompressed.equals("")) {
                    File file = new File(pathCompressed);
                    RequestBody surveyBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    imgBody = MultipartBody.Part.createFormData("image", file.getName(), surveyBody);
                }


                RestClient.getInstance(this).newUpdateAttendance(requestBodyId, requestBodyCId, imgBody).enqueue(new Callback<NewLoginResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<NewLoginResponse> call, @NonNull Response<NewLoginResponse> response) {
                        // Cleared first so that, whatever the outcome, a later picture or retry
                        // can start another upload.
                        isApiCalling = false;

                        if (response.isSuccessful()) {
                            // The status arrives as a string and is parsed to an int; 1 and 2 both
                            // lead on to the next page, and any other value shows the server's
                            // message.
                            int status = Integer.parseInt(response.body().getStatus());

                            if (status == 1 || status == 2) {
                                // Only status 1 signs the user in: it stores privileges and nearby
                                // data, the sign-in id, status, tracking accuracy and module flags
                                // on the in-memory records, and deletes the compressed file.
                                // Status 2 skips all of this.
                                if (status == 1) {
                                    SaveLoginDetails.savePrivilegeAndNearBy(new Gson().toJson(response.body()));

                                    loginDetailsRealm.setLoggedIn(true);
                                    loginDetailsRealm.setSignInId(response.body().getSignIn().getId());
                                    userDetailsRealm.setStatus(1);
                                    userDetailsRealm.setSignInId(response.body().getSignIn().getId());
                                    userDetailsRealm.setLiveTrackAccuracyOption(response.body().getLiveTrackAccuracyOption());
                                    userDetailsRealm = SaveLoginDetails.saveModulesStatus(userDetailsRealm, response.body().getModuleDetails());
                                    if (!pathCompressed.equals(""))
                                        new File(pathCompressed).delete();
                                }

                                // For both statuses, the next page from the reply is recorded and
                                // both records are written in one async transaction; the next
                                // screen opens only after that write succeeds.
                                loginDetailsRealm.setCurrentPage(response.body().getNextPage());
                                realm = Realm.getDefaultInstance();
                                realm.executeTransactionAsync(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.insertOrUpdate(loginDetailsRealm);
                                        realm.insertOrUpdate(userDetailsRealm);
                                    }
                                }, new Realm.Transaction.OnSuccess() {
                                    @Override
                                    public void onSuccess() {
                                        if (realm != null) {
                                            realm.close();
                                            realm = null;
                                        }
                                        hideProgressDialog();

                                        // Utils.openNextPage builds the intent for the page the
                                        // server named, and finishing removes the camera screen
                                        // from the back stack.
                                        startActivity(Utils.openNextPage(CameraActivity.this, response.body().getNextPage()));
                                        finish();
                                    }
                                }, new Realm.Transaction.OnError() {
                                    @Override
                                    public void onError(Throwable error) {
                                        if (realm != null) {
                                            realm.close();
                                            realm = null;
                                        }
                                        hideProgressDialog();
                                        // A failed save keeps the user on this screen with the
                                        // picture already taken, and no retry dialog is shown.
                                        Toast.makeText(CameraActivity.this, getString(R.string.places_try_again), Toast.LENGTH_SHORT).show();
                                    }
                                });
                            } else {
                                hideProgressDialog();
                                // Any status other than 1 or 2 shows the server's own message and
                                // offers no retry.
                                Toast.makeText(CameraActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            hideProgressDialog();
                            // A non-successful HTTP response offers the same retry path as a
                            // network failure.
                            retryDialog(getString(R.string.could_not_upload_selfie));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<NewLoginResponse> call, @NonNull Throwable t) {
                        hideProgressDialog();
                        t.printStackTrace();
                        isApiCalling = false;
                        retryDialog(getString(R.string.could_not_upload_selfie));
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                isApiCalling = false;
            }

        } else
            retryDialog(getResources().getString(R.string.enable_internet_and_retry));

    }

    /**
     * Builds a new non-cancelable dialog on every call, where retry runs addNewFlowSelfie again
     * and cancel closes the activity. tvConfirm is pointed at this dialog's button so that an
     * upload in progress can disable it, and the dialog is not shown once the activity is
     * finishing.
     */
    public void retryDialog(String message) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_common);

        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tvMessage = (TextView) dialog.findViewById(R.id.tv_message);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) dialog.findViewById(R.id.tv_submit);
        tvTitle.setText(getString(R.string.upload_selfie));

        tvMessage.setText(message);
        tvConfirm.setText(getString(R.string.retry));
        tvCancel.setText(getString(R.string.cancel));

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap inside the 10 s window is ignored and the dialog stays open, so the
                // user can retry later.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 10000L) {
                    return;
                }
                dialog.dismiss();
                // Recorded only after the tap is accepted, so the 10 s window counts from the last
                // retry that actually ran.
                mLastClickTime = SystemClock.elapsedRealtime();
                addNewFlowSelfie();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        if (!isFinishing()) dialog.show();
    }


    public void goToNextActivity() {
        hideProgressDialog();
        // Calling on boarding screen
        if (RealmController.getOnBoardingStatus())
            startActivity(new Intent(this, OnBoardingActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        else if (RealmController.getStoreOrLocation() && !RealmController.isStoreSelected())
            startActivity(new Intent(this, StoreSelection.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        else
            startActivity(new Intent(this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }

    /**
     * Reuses the existing dialog if there is one, otherwise gets a new one from AppDialog, and
     * locks the retry button; any exception is printed and not rethrown.
     */
    public void showProgressDialog() {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(this);
            }
            mProgressDialog.show();
            if (tvConfirm != null) {
                tvConfirm.setEnabled(false);
                tvConfirm.setClickable(false);
            }
        } catch (Exception e) {
            System.out.println("progress " + e.getMessage());
        }
    }

    /**
     * Besides dismissing the dialog, clears FLAG_NOT_TOUCHABLE on the activity window and drops
     * the dialog reference; the retry button is unlocked even when no dialog existed.
     */
    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
            if (tvConfirm != null) {
                tvConfirm.setEnabled(true);
                tvConfirm.setClickable(true);
            }
        } catch (Exception e) {
            System.out.println("progress " + e.getMessage());
        }
    }

    /**
     * Reached through the view binding's click listener; a tap within 10 s of the last accepted
     * capture or retry is dropped, and the timestamp is set before capturePicture, so the window
     * starts even if that call throws.
     */
    @OnClick(R.id.capture)
    public void captureImage() {
        try {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 10000L) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            cameraView.capturePicture();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Because the camera restarts on every resume, leaving and returning after onPostExecute
     * stopped it brings the live view back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            cameraView.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            cameraView.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops and then destroys the CameraView when the activity goes away; errors are printed and
     * not rethrown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            cameraView.stop();
            cameraView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
