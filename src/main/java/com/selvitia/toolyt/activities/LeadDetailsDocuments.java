/*
 * Shows a lead's documents in a grid and lets the user add a new one from the camera or the
 * gallery. onCreate loads the list through getDocumentDetails, and a tap on the grid position just
 * past the last document opens selectImage. The chosen picker returns through onActivityResult,
 * which compresses the image, re-encodes it as JPEG, checks its size and Base64-encodes it into
 * base64Image before uploadImage sends it. Both network calls rebuild the adapter from the
 * server's list. The calls share the photos list, fileUri and the single progress dialog field,
 * and the adapter can call back into onRefresh to reload everything.
 */
package com.selvitia.toolyt.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.PhotosListAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.AddDocumentModel;
import com.selvitia.toolyt.models.LeadDetailsModel;
import com.selvitia.toolyt.models.PhotosModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.ImageCompression;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the adapter's refresh listener so the grid's adapter can ask this screen to reload
 * the document list through onRefresh.
 */
public class LeadDetailsDocuments extends AppCompatActivity implements PhotosListAdapter.OnRefreshClickedListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    GridView photosList;
    PhotosListAdapter photosListAdapter;
    Dialog mProgressDialog;
    TextView noProducts;
    /**
     * documents holds the last list built by getDocumentDetails; photos is the list the tap
     * handler measures against, so it must always match what the grid shows.
     */
    List<PhotosModel> selectedPhotos, documents = new ArrayList<>(), photos = new ArrayList<>();

    /**
     * Holds the most recently decoded image; it is overwritten on every picker result.
     */
    Bitmap imageBitmap;
    /**
     * Written just before each uploadImage call, which reads it as the upload body.
     */
    String base64Image = "";
    /**
     * Created before the picker dialog opens so the camera has a file to write into, and read back
     * in onActivityResult when the camera returns no usable Uri.
     */
    private Uri fileUri;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead_photos);
        photosList = findViewById(R.id.photos_list);
        noProducts = findViewById(R.id.no_products);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.documents));
        }

        photosList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position just after the last document starts an upload; with 3 documents at
                // positions 0 to 2, only a tap at position 3 does anything.
                if (position == photos.size()) {
                    fileUri = Config.getOutputMediaFileUri(LeadDetailsDocuments.this, 1);
                    selectImage();
                }
            }
        });

        // Initial load; the same call runs again on every onRefresh.
        getDocumentDetails();
    }

    public void selectImage() {

        // The item order must match the switch cases below: 0 takes a photo, 1 opens the gallery,
        // 2 cancels.
        final CharSequence[] items = {getResources().getString(R.string.take_photo), getResources().getString(R.string.choose_from_gallery), getResources().getString(R.string.cancel)};

        AlertDialog.Builder builder = new AlertDialog.Builder(LeadDetailsDocuments.this);
        builder.setTitle(null);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                switch (item) {
                    case 0:
                        // Passing false means the front-camera extras are never added from this
                        // dialog.
                        captureImage(false);
                        break;
                    case 1:
                        picImage();
                        break;
                    case 2:
                        dialog.dismiss();
                        break;
                }
            }
        });
        builder.show();


    }

    /**
     * Starts the camera app with request code 205, which onActivityResult matches; if no activity
     * can handle the intent, the exception is printed and nothing else happens.
     */
    public void captureImage(boolean isFront) {
        Intent intent;
        try {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (isFront) {
                // Use the following code if you need the front camera
                intent.putExtra("android.intent.extras.CAMERA_FACING", Camera.CameraInfo.CAMERA_FACING_FRONT);
                intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
                intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
            }
            // The camera writes the full image to fileUri, which the 205 branch falls back to when
            // the returned intent carries no Uri.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri); // set the image file
            startActivityForResult(intent, 205);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a gallery chooser with request code 105; its result takes the first branch of
     * onActivityResult.
     */
    public void picImage() {
        Intent intent;
        try {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "Select File"), 105);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both request codes feed the same steps: compress to a file path, decode, re-encode as JPEG
     * at quality 100, reject 2048 KB or more, Base64-encode, then upload. A result other than
     * RESULT_OK is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 105) {
            // Select image from gallery
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Uri selectedImageUri = data.getData();
                    // Without a Uri, the thumbnail bitmap in the "data" extra is saved through
                    // Config.getImageUri so there is a Uri to compress; if that throws, the Uri
                    // stays null.
                    if (selectedImageUri == null && data.getExtras() != null) {
                        try {
                            selectedImageUri = Config.getImageUri(this, (Bitmap) data.getExtras().get("data"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    Log.e("Uri", selectedImageUri + "");
                    // compressImage takes the Uri as a string and returns a file path that
                    // BitmapFactory then decodes.
                    String path = new ImageCompression(this).compressImage(String.valueOf(selectedImageUri),
                            800.0f, 612.0f);
                    BitmapFactory.Options options = new BitmapFactory.Options();

                    try {
                        imageBitmap = BitmapFactory.decodeFile(path, options);
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // Re-encoding here means the size check measures the exact bytes that are
                        // sent.
                        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        byte[] image = stream.toByteArray();
                        // Integer division rounds down: 2,097,151 bytes gives 2047 KB and is
                        // accepted, while 2,097,152 bytes gives 2048 and is refused.
                        int file_size = image.length / 1024; // Get file size in kb
                        if (file_size < 2048) { // 2Mb and above size not allow
                            // Base64.DEFAULT wraps the output into lines; the server receives that
                            // text as is.
                            base64Image = Base64.encodeToString(image, Base64.DEFAULT);
                            uploadImage();
                        } else {
                            Toast.makeText(this, getString(R.string.image_is_too_big), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        // A failed decode leaves imageBitmap null, so compress throws and lands
                        // here; the user sees no message and nothing is uploaded.
                        e.printStackTrace();
                    }
                }
            }

        } else if (requestCode == 205) {
            // Three cases follow: the intent carries a Uri; it carries only a thumbnail in its
            // extras; or it carries neither, so fileUri is used.
            if (resultCode == RESULT_OK) {

                if (data != null) {
                    Uri selectedImageUri = data.getData();
                    Log.e("Uri", selectedImageUri + "");
                    // If extras exist, the thumbnail Uri is made and control falls through to the
                    // shared compress step below; otherwise the image is read from fileUri.
                    if (selectedImageUri == null) {
                        if (data.getExtras() != null) {
                            try {
                                selectedImageUri = Config.getImageUri(this, (Bitmap) data.getExtras().get("data"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (fileUri != null) {
                            String path = new ImageCompression(this).compressImage(String.valueOf(fileUri),
                                    800.0f, 612.0f);
                            // An empty path skips the upload without telling the user.
                            if (!path.isEmpty()) {
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                try {
                                    imageBitmap = BitmapFactory.decodeFile(path, options);
                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                    imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                    byte[] image = stream.toByteArray();
                                    int file_size = image.length / 1024; // Get file size in kb
                                    if (file_size < 2048) { // 2Mb and above size not allow
                                        base64Image = Base64.encodeToString(image, Base64.DEFAULT);
                                        uploadImage();
                                    } else {
                                        Toast.makeText(this, getString(R.string.image_is_too_big), Toast.LENGTH_LONG).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Returning here stops the shared step below from running with a null
                            // Uri.
                            return;
                        }
                    }

                    // Reached with either the intent's own Uri or the thumbnail Uri, which is null
                    // if getImageUri threw.
                    String path = new ImageCompression(this).compressImage(String.valueOf(selectedImageUri),
                            800.0f, 612.0f);
                    if (!path.isEmpty()) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        try {
                            imageBitmap = BitmapFactory.decodeFile(path, options);
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            byte[] image = stream.toByteArray();
                            int file_size = image.length / 1024; // Get file size in kb
                            if (file_size < 2048) { // 2Mb and above size not allow
                                base64Image = Base64.encodeToString(image, Base64.DEFAULT);
                                uploadImage();
                            } else {
                                Toast.makeText(this, getString(R.string.image_is_too_big), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (fileUri != null) {
                    // No intent came back at all, so the only copy of the image is the file the
                    // camera wrote to fileUri.
                    String path = new ImageCompression(this).compressImage(String.valueOf(fileUri),
                            800.0f, 612.0f);
                    if (!path.isEmpty()) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        try {
                            imageBitmap = BitmapFactory.decodeFile(path, options);
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            byte[] image = stream.toByteArray();
                            int file_size = image.length / 1024; // Get file size in kb
                            if (file_size < 2048) { // 2Mb and above size not allow
                                base64Image = Base64.encodeToString(image, Base64.DEFAULT);
                                uploadImage();
                            } else {
                                Toast.makeText(this, getString(R.string.image_is_too_big), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        }

    }

    /**
     * Creates the dialog lazily and reuses it while the field is non-null.
     */
    public void showProgressDialog() {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(this);
            }

            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Clears the not-touchable window flag and nulls the field, so the next showProgressDialog
     * builds a fresh dialog.
     */
    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends base64Image under the documents[] key with the company, the current user (as both user
     * and team lead) and the lead id read from LeadDetailsActivity.
     */
    private void uploadImage() {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("team_lead_id", RealmController.getUserId());
        params.put("user_id", RealmController.getUserId());
        params.put("customer_id", String.valueOf(LeadDetailsActivity.id));
        params.put("documents[]", base64Image);

        Call<AddDocumentModel> call = RestClient.getInstance(this).addCustomerDocument(params);
        call.enqueue(new Callback<AddDocumentModel>() {
            @Override
            public void onResponse(Call<AddDocumentModel> call, Response<AddDocumentModel> response) {
                // Hidden before the body is read, so the dialog closes on every successful
                // response.
                hideProgressDialog();
                if (response.isSuccessful()) {
                    // A successful response is expected to have a body; a status other than 1 only
                    // shows the server's message.
                    if (response.body().getStatus() == 1) {
                        if (response.body().getDocuments() != null) {
                            List<String> photosList = response.body().getDocuments().getNames();
                            List<Integer> removeStatusList = response.body().getDocuments().getRemoveStatus();
                            if (photosList != null) {
                                // The server's list replaces photos outright instead of being
                                // appended, so the grid shows exactly what the server returned
                                // after the upload.
                                photos = new ArrayList<>();
                                for (int i = 0; i < photosList.size(); i++) {
                                    PhotosModel model = new PhotosModel();
                                    model.setId(i);
                                    model.setImageName(photosList.get(i));
                                    // The names and removeStatus lists are read with the same
                                    // index, so removeStatus needs an entry for each name; 1 marks
                                    // a document removable and any other value marks it
                                    // non-removable.
                                    if (removeStatusList.get(i) == 1)
                                        model.setNonRemovable(false);
                                    else
                                        model.setNonRemovable(true);
                                    photos.add(model);
                                }
                                photosListAdapter = new PhotosListAdapter(LeadDetailsDocuments.this, photos, true);
                                // Re-registers this screen on the new adapter so refresh taps
                                // still reach onRefresh.
                                photosListAdapter.setOnRefresh(LeadDetailsDocuments.this);
                                LeadDetailsDocuments.this.photosList.setAdapter(photosListAdapter);
                            }
                        }
                        Toast.makeText(LeadDetailsDocuments.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(LeadDetailsDocuments.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<AddDocumentModel> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Fetches the lead's full document list and rebuilds the grid from it; it runs on create and
     * on every adapter refresh.
     */
    private void getDocumentDetails() {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("customer_id", String.valueOf(LeadDetailsActivity.id));
        params.put("user_id", RealmController.getUserId());

        Call<LeadDetailsModel> call = RestClient.getInstance(this).customerDocuments(params);
        call.enqueue(new Callback<LeadDetailsModel>() {
            @Override
            public void onResponse(Call<LeadDetailsModel> call, Response<LeadDetailsModel> response) {
                if (response.isSuccessful()) {
                    try {
                        if (response.body().getStatus() == 1) {
                            if (response.body().getDocuments() != null) {
                                // This local shadows the photos field; the field is set to the
                                // loaded documents below.
                                PhotosModel photos = response.body().getDocuments();
                                List<String> photosImage = photos.getNames();
                                List<Integer> removeStatusList = photos.getRemoveStatus();
                                // An empty list shows the "no products" text and keeps the grid. A
                                // null documents object changes no views at all.
                                if (photosImage.size() > 0) {
                                    // Ids are list positions 0 to n-1, not server ids, and
                                    // removable flags follow the same rule as in uploadImage.
                                    documents = new ArrayList<>();
                                    for (int i = 0; i < photosImage.size(); i++) {
                                        PhotosModel model = new PhotosModel();
                                        model.setId(i);
                                        model.setImageName(photosImage.get(i));
                                        if (removeStatusList.get(i) == 1)
                                            model.setNonRemovable(false);
                                        else
                                            model.setNonRemovable(true);
                                        documents.add(model);
                                    }
                                    // Updating the field keeps the add-position check in the tap
                                    // handler in step with the new count.
                                    LeadDetailsDocuments.this.photos = documents;
                                    noProducts.setVisibility(View.GONE);
                                    LeadDetailsDocuments.this.photosList.setVisibility(View.VISIBLE);
                                    photosListAdapter = new PhotosListAdapter(LeadDetailsDocuments.this, documents, true);
                                    photosListAdapter.setOnRefresh(LeadDetailsDocuments.this);
                                    LeadDetailsDocuments.this.photosList.setAdapter(photosListAdapter);
                                } else {
                                    noProducts.setVisibility(View.VISIBLE);
                                    documents = new ArrayList<>();
                                    LeadDetailsDocuments.this.photos = documents;
                                    photosListAdapter = new PhotosListAdapter(LeadDetailsDocuments.this, documents, true);
                                    photosListAdapter.setOnRefresh(LeadDetailsDocuments.this);
                                    LeadDetailsDocuments.this.photosList.setAdapter(photosListAdapter);
                                    LeadDetailsDocuments.this.photosList.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Placed after the try, so the dialog closes after a parsing exception or an
                // unsuccessful response too.
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<LeadDetailsModel> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * The toolbar's up arrow takes the same route as the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        // finish after super.onBackPressed closes the screen even if the default back handling did
        // not.
        super.onBackPressed();

        finish();
    }

    /**
     * Called by the adapter; reloads the whole list from the server.
     */
    @Override
    public void onRefresh() {
        getDocumentDetails();
    }
}
