/*
 * Shows a customer's photos in a grid and lets the user add a photo from the camera or the
 * gallery, which is then uploaded as Base64. The grid is filled from the LeadDetailsModel held by
 * the activity-scoped LeadDetailsViewModel, and again from the photo names the server returns
 * after an upload; each time the photos list is rebuilt and a new PhotosListAdapter is set.
 * Tapping the empty-state text, or the grid cell just past the last photo, sets fileUri and then
 * opens selectImage, which leads to captureImage (request 205) or picImage (request 105).
 * onActivityResult turns the result into a file path, re-encodes it as JPEG, checks its size and
 * calls uploadImage, which shows a progress dialog until the Retrofit callback hides it.
 */
package com.selvitia.toolyt.fragments.customerDetails;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.LeadDetailsActivity;
import com.selvitia.toolyt.adapters.PhotosListAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.AddPhotoModel;
import com.selvitia.toolyt.models.LeadDetailsModel;
import com.selvitia.toolyt.models.PhotosModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.ImageCompression;
import com.selvitia.toolyt.viewModel.LeadDetailsViewModel;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerDetailsPhotos extends Fragment {

    /**
     * Backing list for the grid. It is replaced with a new list, never edited in place, by the
     * observer, by uploadImage and by getPhotosDetails; the item click listener compares positions
     * against its current size.
     */
    List<PhotosModel> photos = new ArrayList<>();
    GridView photosList;
    PhotosListAdapter photosListAdapter;
    TextView noProducts;
    ImageView noPhotosImage;

    List<PhotosModel> selectedPhotos;
    /**
     * Target Uri that the camera intent writes its full-size image to. Both click listeners set it
     * before selectImage runs, and the request-205 result falls back to it when the returned
     * intent carries no usable image.
     */
    private Uri fileUri;
    /**
     * Holds the encoded image between onActivityResult and uploadImage, which reads it as the
     * "photos[]" field. It is overwritten just before each upload call.
     */
    String base64Image = "";
    Bitmap imageBitmap ;

    /**
     * Each call returns a new instance.
     */
    public static CustomerDetailsPhotos newInstance() {
        return new CustomerDetailsPhotos();
    }

    /**
     * Obtained with the activity as scope, so this fragment shares the same LeadDetailsViewModel
     * instance and its photos data with other fragments of that activity.
     */
    LeadDetailsViewModel leadDetailsViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leads_photos, container, false);
        photosList = (GridView) view.findViewById(R.id.photos_list);
        noProducts = (TextView) view.findViewById(R.id.no_products);
        noPhotosImage = (ImageView) view.findViewById(R.id.iv_no_data);


        // getActivity() must be non-null here, which holds while onCreateView runs for an attached
        // fragment.
        leadDetailsViewModel = ViewModelProviders.of(getActivity()).get(LeadDetailsViewModel.class);

        // Observed with the fragment's view as lifecycle owner. A model whose getPhotos() is null leaves
        // the current grid and empty-state views unchanged, and any exception is only printed.
        leadDetailsViewModel.getPhotos().observe(getViewLifecycleOwner(), new Observer<LeadDetailsModel>() {
            @Override
            public void onChanged(LeadDetailsModel leadDetailsModel) {
                try {
                    if (leadDetailsModel.getPhotos() != null) {
                        List<String> names = leadDetailsModel.getPhotos().getNames();
                        List<Integer> removeStatus = leadDetailsModel.getPhotos().getRemoveStatus();
                        // A null names list and an empty one both lead to the empty state: the "no
                        // products" text and image are shown and the grid is hidden.
                        if (names != null) {
                            if (names.size() > 0) {
                                // A fresh list is built, so the adapter created below never shares
                                // a list with an earlier adapter.
                                photos = new ArrayList<>();
                                for (int i = 0; i < names.size(); i++) {
                                    PhotosModel model = new PhotosModel();
                                    // Ids are the list positions 0 to n-1, not ids sent by the
                                    // server.
                                    model.setId(i);
                                    model.setImageName(names.get(i));
                                    // removeStatus is read at the same index as names. For
                                    // example, names ["a.jpg", "b.jpg"] with removeStatus [1, 0]
                                    // give a.jpg nonRemovable false and b.jpg nonRemovable true;
                                    // any value other than 1 counts as non-removable.
                                    if (removeStatus.get(i) == 1) {
                                        model.setNonRemovable(false);
                                    } else {
                                        model.setNonRemovable(true);
                                    }
                                    photos.add(model);
                                }

                                noProducts.setVisibility(View.GONE);
                                noPhotosImage.setVisibility(View.GONE);
                                photosList.setVisibility(View.VISIBLE);
                                photosListAdapter = new PhotosListAdapter(getActivity(), photos);
                                photosList.setAdapter(photosListAdapter);
                            } else {
                                noProducts.setVisibility(View.VISIBLE);
                                noPhotosImage.setVisibility(View.VISIBLE);
                                photosList.setVisibility(View.GONE);
                            }
                        } else {
                            noProducts.setVisibility(View.VISIBLE);
                            noPhotosImage.setVisibility(View.VISIBLE);
                            photosList.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The empty-state text doubles as the add button while there are no photos, so it prepares
        // the camera output Uri and opens the same chooser as the grid.
        noProducts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fileUri = Config.getOutputMediaFileUri(getContext(), 1);
                selectImage();
            }
        });

        photosList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The last grid cell is the "add photo" item
                if (i == photos.size()) {
                    // Positions are counted from 0, so with three photos the cell at position 3
                    // starts an add. Taps on positions below photos.size() do nothing here.
                    fileUri = Config.getOutputMediaFileUri(getContext(), 1);
                    selectImage();
                }
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The which index follows the order of items: 0 takes a photo, 1 picks from the gallery, 2
     * only closes the dialog.
     */
    public void selectImage() {
        final CharSequence[] items = {getString(R.string.take_photo), getString(R.string.choose_from_gallery),
                getString(R.string.cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(null);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        // Called with false, so the front-camera extras are never added from this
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
     * When isfront is true, three front-camera extras are added for camera apps that read any of
     * them. EXTRA_OUTPUT asks the camera to write the image to fileUri, and request code 205
     * routes the result to the camera branch of onActivityResult. A failure to start the activity
     * is only printed.
     */
    public void captureImage(boolean isfront) {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (isfront == true) {
                intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
                intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

            startActivityForResult(intent, 205);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void picImage() {
        try {
            // ACTION_PICK on the external images collection, wrapped in a chooser, returns the
            // chosen image Uri under request code 105.
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "Select File"), 105);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns false when picUri is null or starting the crop activity throws, and true once the
     * crop intent has been started. urif is not read. The intent asks for a 120 by 120 output with
     * the bitmap returned in the result data under request code 305.
     */
    public boolean performCrop(Uri picUri, Uri urif) {
        if (picUri != null) {
            try {
                Intent cropIntent = new Intent("com.android.camera.action.CROP");
                // indicate image type and Uri
                cropIntent.setDataAndType(picUri, "image");
                // set crop properties
                cropIntent.putExtra("crop", "true");
                cropIntent.putExtra("outputX", 120);
                cropIntent.putExtra("outputY", 120);
                // retrieve data on return
                cropIntent.putExtra("return-data", true);
                // start the activity
                startActivityForResult(cropIntent, 305);
            } catch (Exception anfe) {
                anfe.printStackTrace();
                return false;
            }
            return true;
        } else
            return false;

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Gallery result. The picked Uri normally comes from data.getData(); if it is null, the
        // "data" bitmap extra is turned into a Uri with Config.getImageUri.
        if (requestCode == 105) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                Uri picUri = data.getData();
                if (picUri == null) {
                    if (data.getExtras() != null) {
                        try {
                            Bitmap photo = (Bitmap) data.getExtras().get("data");
                            picUri = Config.getImageUri(getContext(), photo);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                Log.e("Uri", "" + picUri);


                // The Uri is passed as a string to ImageCompression, and the returned path is what
                // gets decoded next.
                String filePath = new ImageCompression(getContext()).compressImage(String.valueOf(picUri), 800, 612.0f);

                BitmapFactory.Options options = new BitmapFactory.Options();
                try {
                    imageBitmap = BitmapFactory.decodeFile(filePath, options);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // Re-encoding at JPEG quality 100 gives the exact bytes to be sent, so the
                    // size check below measures the upload payload before Base64.
                    imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    byte[] byteArray = stream.toByteArray();
                    // Integer division by 1024 gives whole kilobytes, so any array under 2048 *
                    // 1024 = 2,097,152 bytes is uploaded. For example 2,097,151 bytes gives 2047
                    // and is sent, while 2,097,152 gives 2048 and only shows the "too big" toast.
                    if (byteArray.length / 1024 < 2048) {
                        base64Image = Base64.encodeToString(byteArray, Base64.DEFAULT);
                        uploadImage();
                    } else {
                        Toast.makeText(getContext(), getString(R.string.image_is_too_big), Toast.LENGTH_LONG).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        else if (requestCode == 205) {
            // Camera result. The source is chosen in this order: the Uri in the returned intent,
            // then the "data" thumbnail converted to a Uri, then fileUri.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Uri picUri = data.getData();
                    Log.e("Uri", "" + picUri);
                    if (picUri == null) {
                        if (data.getExtras() != null) {
                            try {
                                Bitmap photo = (Bitmap) data.getExtras().get("data");
                                picUri = Config.getImageUri(getContext(), photo);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // If the thumbnail could not be converted, the full-size file the
                            // camera was asked to write is used instead.
                            if (picUri == null) {
                                picUri = fileUri;
                            }
                        }else {
                            // No Uri and no extras in the returned intent: the image is read
                            // straight from fileUri.
                            if(fileUri!=null){
                                String filePath = new ImageCompression(getContext()).compressImage(String.valueOf(fileUri), 800, 612.0f);
                                // An empty path from compressImage stops the upload here without
                                // any message to the user.
                                if(!filePath.isEmpty()) {


                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    try {
                                        imageBitmap = BitmapFactory.decodeFile(filePath, options);
                                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                        byte[] byteArray = stream.toByteArray();
                                        if (byteArray.length / 1024 < 2048) {
                                            base64Image = Base64.encodeToString(byteArray, Base64.DEFAULT);
                                            uploadImage();
                                        } else {
                                            Toast.makeText(getContext(), getString(R.string.image_is_too_big), Toast.LENGTH_LONG).show();
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }

                    // Shared step for the picUri chosen above: compress, decode, re-encode,
                    // size-check and upload.
                    String filePath = new ImageCompression(getContext()).compressImage(String.valueOf(picUri), 800, 612.0f);
                    if(!filePath.isEmpty()) {


                        BitmapFactory.Options options = new BitmapFactory.Options();
                        try {
                            imageBitmap = BitmapFactory.decodeFile(filePath, options);
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            byte[] byteArray = stream.toByteArray();
                            if (byteArray.length / 1024 < 2048) {
                                base64Image = Base64.encodeToString(byteArray, Base64.DEFAULT);
                                uploadImage();
                            } else {
                                Toast.makeText(getContext(), getString(R.string.image_is_too_big), Toast.LENGTH_LONG).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }else {
                    // Camera apps may return a null intent when EXTRA_OUTPUT was given, so the
                    // image is read from fileUri alone. Nothing happens if fileUri was never set.
                    if(fileUri!=null){
                        String filePath = new ImageCompression(getContext()).compressImage(String.valueOf(fileUri), 800, 612.0f);
                        if(!filePath.isEmpty()) {


                            BitmapFactory.Options options = new BitmapFactory.Options();
                            try {
                                imageBitmap = BitmapFactory.decodeFile(filePath, options);
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                byte[] byteArray = stream.toByteArray();
                                if (byteArray.length / 1024 < 2048) {
                                    base64Image = Base64.encodeToString(byteArray, Base64.DEFAULT);
                                    uploadImage();
                                } else {
                                    Toast.makeText(getContext(), getString(R.string.image_is_too_big), Toast.LENGTH_LONG).show();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * A single progress dialog is shared by both network calls. It is created lazily and set back
     * to null when hidden.
     */
    Dialog mProgressDialog;

    /**
     * Reuses the current dialog if one exists; otherwise it builds one from the activity.
     * Exceptions, such as a detached fragment, are only printed.
     */
    public void showProgressDialog(){
        try {
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(getActivity());
            }
            mProgressDialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * After dismissing, it clears FLAG_NOT_TOUCHABLE on the activity window and drops the
     * reference, so the next showProgressDialog creates a new dialog. Calling it when no dialog
     * exists does nothing.
     */
    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                getActivity().getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends the last encoded image with the company id, the customer id from
     * LeadDetailsActivity.id and the user id, which is sent as both team_lead_id and user_id. The
     * call is asynchronous, so the progress dialog stays up until one of the callbacks hides it.
     */
    private void uploadImage() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("company_id", RealmController.getCompanyId());
        map.put("team_lead_id", RealmController.getUserId());
        map.put("user_id", RealmController.getUserId());
        map.put("customer_id", String.valueOf(LeadDetailsActivity.id));
        map.put("photos[]", base64Image);

        RestClient.getInstance(getActivity()).addCustomerPhoto(map).enqueue(new Callback<AddPhotoModel>() {
            @Override
            public void onResponse(Call<AddPhotoModel> call, Response<AddPhotoModel> response) {
                // The dialog is hidden first, so it closes whether the HTTP status is a success or
                // not; a non-successful status shows nothing else.
                hideProgressDialog();
                if (response.isSuccessful()) {
                    // Status 1 means the upload was accepted. The server's photo name list then
                    // replaces the grid contents.
                    if (response.body().getStatus() == 1) {
                        List<String > photosModels = response.body().getPhotos();
                        if(photosModels!=null){
                            photos = new ArrayList<>();
                            for(int i=0;i<photosModels.size();i++){
                                // Unlike the observer, this rebuild does not set nonRemovable, so
                                // each model keeps whatever PhotosModel holds by default.
                                PhotosModel model = new PhotosModel();
                                model.setId(i);
                                model.setImageName(photosModels.get(i));
                                photos.add(model);
                            }
                            photosListAdapter = new PhotosListAdapter(getActivity(),photos);
                            photosList.setAdapter(photosListAdapter);
                            noProducts.setVisibility(View.GONE);
                            noPhotosImage.setVisibility(View.GONE);
                            photosList.setVisibility(View.VISIBLE);
                        }

                        // The server message is shown for both status outcomes, but only when it
                        // is non-null and the fragment still has a context.
                        if (getContext() != null) {
                            if (response.body().getMessage() != null) {
                                Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    } else {
                        if (getContext() != null) {
                            if (response.body().getMessage() != null) {
                                Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<AddPhotoModel> call, Throwable t) {
                hideProgressDialog();
                // A network failure shows the throwable's message as a toast, but only while the
                // fragment is attached.
                if (getContext() != null && t.getMessage() != null) {
                    Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Fetches the customer's photos directly and applies the same names-to-models mapping as the
     * ViewModel observer, including the removeStatus rule. The grid changes only for a successful
     * response with status 1 and a non-null photos object.
     */
    private void getPhotosDetails() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("company_id", RealmController.getCompanyId());
        map.put("customer_id", String.valueOf(LeadDetailsActivity.id));
        map.put("user_id", RealmController.getUserId());

        RestClient.getInstance(getContext()).customerPhotos(map).enqueue(new Callback<LeadDetailsModel>() {
            @Override
            public void onResponse(Call<LeadDetailsModel> call, Response<LeadDetailsModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {
                        if (response.body().getPhotos() != null) {
                            List<String> names = response.body().getPhotos().getNames();
                            List<Integer> removeStatus = response.body().getPhotos().getRemoveStatus();
                            if (names != null) {
                                if (names.size() > 0) {
                                    photos = new ArrayList<>();
                                    for (int i = 0; i < names.size(); i++) {
                                        PhotosModel model = new PhotosModel();
                                        model.setId(i);
                                        model.setImageName(names.get(i));
                                        if (removeStatus.get(i) == 1) {
                                            model.setNonRemovable(false);
                                        } else {
                                            model.setNonRemovable(true);
                                        }
                                        photos.add(model);
                                    }

                                    noProducts.setVisibility(View.GONE);
                                    noPhotosImage.setVisibility(View.GONE);
                                    photosList.setVisibility(View.VISIBLE);
                                    photosListAdapter = new PhotosListAdapter(getActivity(), photos);
                                    photosList.setAdapter(photosListAdapter);
                                } else {
                                    noProducts.setVisibility(View.VISIBLE);
                                    noPhotosImage.setVisibility(View.VISIBLE);
                                    photosList.setVisibility(View.GONE);
                                }
                            } else {
                                noProducts.setVisibility(View.VISIBLE);
                                noPhotosImage.setVisibility(View.VISIBLE);
                                photosList.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                // The dialog is hidden after the response is processed, whatever its status;
                // onFailure hides it too, so no path leaves it showing.
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<LeadDetailsModel> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

}
