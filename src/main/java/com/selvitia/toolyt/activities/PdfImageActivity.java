/*
 * Lets the user gather pictures from the camera or a picker, shows them in a three-column grid,
 * and writes the selected ones into a PDF handed back through setResult. onActivityResult turns
 * each returned picture into a PhotosModel holding a bitmap, Base64 data, a file path and a
 * selected flag. It appends that model to the static mSelectedImages list, which the adapter was
 * built over, and then reveals the grid and the convert button. convertImagesToPdf collects the
 * selected paths and calls a createPdf overload; that overload shows a progress dialog and runs a
 * createPdfFromImages variant, which writes pages through writePdf and ends in a closePopup
 * variant that sets RESULT_OK and finishes. The single mode returns one path as an intent extra,
 * while the IS_MULTI mode leaves its list of paths in the static pdfFiles field.
 */
package com.selvitia.toolyt.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.pdf.PdfWriter;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.ChatFolder.FileCompressor;
import com.selvitia.toolyt.ChatFolder.ImageUtil;
import com.selvitia.toolyt.adapters.PdfPhotosAdapter;
import com.selvitia.toolyt.models.PhotosModel;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.FileUtil;
import com.selvitia.toolyt.utilities.ImageCompression;
import com.selvitia.toolyt.utilities.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PdfImageActivity extends BaseActivity {


    PdfPhotosAdapter pdfPhotosAdapter;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.iv_gallery)
    ImageView ivGallery;
    @BindView(R.id.btn_convert)
    Button btnConvert;
    @BindView(R.id.no_image_text)
    TextView textNoImage;
    /**
     * Number of PDFs a multi run must write before closePopup(ArrayList) fires. convertImagesToPdf
     * sets it, and it is compared with pdfList's size after each write.
     */
    int partitionCount = 0;
    /**
     * Absolute paths of the PDFs written in the current multi run. It is recreated on every
     * convert click, so the count starts again at zero.
     */
    ArrayList<String> pdfList;
    /**
     * Every picked image, selected or not, in the order it was added. The field is static so it
     * outlives this instance, and onCreate replaces it with an empty list. The adapter holds this
     * same list, so notifyDataSetChanged shows new entries.
     */
    public static List<PhotosModel> mSelectedImages;
    /**
     * Result of a multi run. closePopup(ArrayList) stores the path list here because that result
     * intent carries no extra.
     */
    public static ArrayList<String> pdfFiles;
    /**
     * Read from the IS_MULTI intent extra, and false when the extra is absent. It decides which
     * createPdf overload convertImagesToPdf runs.
     */
    public boolean isMultiPDf = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_images);
        ButterKnife.bind(this);
        // The grid is looked up directly rather than through @BindView, and it must be set before
        // the layout manager and adapter are attached below.
        photosList=findViewById(R.id.rv_images_list);
        // Replacing the static lists here drops any images left over from an earlier instance.
        mSelectedImages = new ArrayList<>();
        pdfFiles = new ArrayList<>();
        isMultiPDf=getIntent().getBooleanExtra("IS_MULTI",false);
        photosList.setLayoutManager(new GridLayoutManager(this, 3));
        pdfPhotosAdapter = new PdfPhotosAdapter(this, mSelectedImages);
        photosList.setAdapter(pdfPhotosAdapter);
    }

    @OnClick(R.id.iv_camera)
    public void selectFromCamera() {
        Config.dispatchTakePictureIntent(this, false);
    }

    @OnClick(R.id.iv_gallery)
    public void selectFromFile() {
        Config.picMultipleImages(this);
    }

    @OnClick(R.id.btn_convert)
    public void convertImagesToPdf() {
        // A fresh list on each click, so paths from an earlier attempt do not count toward
        // partitionCount.
        pdfList = new ArrayList<>();
        ArrayList<String> images = new ArrayList<>();
        // Only entries still marked selected go into the PDF. Every newly added picture starts out
        // selected.
        for (int i = 0; i < mSelectedImages.size(); i++) {
            if (mSelectedImages.get(i).isSelected()) {
                images.add(mSelectedImages.get(i).getPhotoPath());

            }
        }
        if (images.size() <= 0) {
            Toast.makeText(this, "Please select images to convert", Toast.LENGTH_SHORT).show();
        } else {
            if (isMultiPDf) {
                // The partition size equals the list size, so this always yields exactly one
                // sublist. For example, 5 paths give [[p1..p5]] and a partitionCount of 1. The
                // list is non-empty here, which Lists.partition needs because a size of 0 would
                // throw.
                List<List<String>> pdfsList = Lists.partition(images, images.size());
                partitionCount = pdfsList.size();
                for (List<String> pdf : pdfsList) {
                    createPdf(pdf);
                }
            } else
                createPdf();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results skip every branch and go straight to the super call.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 12123) {
                try {
                    mCompressor = new FileCompressor(PdfImageActivity.this);
                    if (resultCode == Activity.RESULT_OK) {
                        try {
                            // The captured picture is read from mPhotoFile, so that field must
                            // point at the file the capture wrote.
                            String path = mPhotoFile.getAbsolutePath();
                            Uri selectedImage = Uri.fromFile(new File(path));
                            // The path that compressPDFImage returns becomes the page source for
                            // the PDF. The grid bitmap and the Base64 data come from
                            // compressToBitmap applied to the original capture file.
                            String outUriStr = new ImageCompression(this).compressPDFImage(String.valueOf(selectedImage), 800.0f, 612.0f);
                            ByteArrayOutputStream os = new ByteArrayOutputStream();
                            imageBitmap = mCompressor.compressToBitmap(mPhotoFile);
                            if (waterMarkTimestampFlag == 1) {
                                // With the watermark flag on, getFilenameTimeStamp's result is
                                // passed to addWaterMark. The stored photo path stays outUriStr.
                                String timeStamp = ImageUtil.getFilenameTimeStamp(getApplicationContext());
                                imageBitmap = ImageUtil.addWaterMark(imageBitmap, timeStamp, true);
                            }
                            // Re-encoding at quality 100 measures the size of the bitmap as it
                            // will be stored, not the size of the file on disk.
                            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                            byte[] byteArray = os.toByteArray();
                            int currentSizeImage = byteArray.length;
                            int allowedSize = 2048;
                            // Integer division gives whole KiB. For example, 2,097,151 bytes gives
                            // 2047 and is kept, while 2,097,152 gives 2048 and is refused, so the
                            // limit is strictly below 2048 KiB.
                            if (currentSizeImage / 1024 < allowedSize) {
                                String base64Image = Base64.encodeToString(byteArray, Base64.DEFAULT);
                                PhotosModel photosModel = new PhotosModel();
                                photosModel.setBase64Photo(base64Image);
                                photosModel.setPhoto(imageBitmap);
                                photosModel.setPhotoPath(outUriStr);
                                photosModel.setSelected(true);
                                if (mSelectedImages == null)
                                    mSelectedImages = new ArrayList<>();
                                mSelectedImages.add(photosModel);

                                if (pdfPhotosAdapter != null)
                                    pdfPhotosAdapter.notifyDataSetChanged();
                                // The grid and convert button appear, and the empty-state text
                                // hides, only once an item has actually been added.
                                photosList.setVisibility(View.VISIBLE);
                                btnConvert.setVisibility(View.VISIBLE);
                                textNoImage.setVisibility(View.GONE);


                            } else {
                                Toast.makeText(this, getString(R.string.image_is_too_big_please_select_a_small_image), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            Log.e("ErrorCam", e.getMessage());
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    Utils.customErrorLog(e);
                }
            }
            // Here a single pick in getData is checked before getClipData, so a result that
            // carries both is handled as a single pick.
            if (requestCode == 105 && data != null && resultCode == RESULT_OK) {
                if (data.getData() != null) {
                    ArrayList<Uri> imageUri = new ArrayList<Uri>();
                    Uri mImageUri = data.getData();
                    imageUri.add(mImageUri);
                    // An empty path skips the item with no message to the user.
                    String picturePath = FileUtil.getRealPath(this, mImageUri);
                    if (!picturePath.isEmpty()) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        try {
                            String base64img;
                            ByteArrayOutputStream os = new ByteArrayOutputStream();
                            File originalFile = new File(picturePath);
                            String newPath = originalFile.getName();
                            // The extension keeps its dot. A name with no dot makes substring(-1)
                            // throw, and the catch below swallows that, so the item is skipped.
                            // Matching is case-sensitive, so ".JPG" goes to the icon branch.
                            String ext = newPath.substring(newPath.lastIndexOf("."));
                            // Known image types are decoded at full size, optionally watermarked
                            // and re-encoded as JPEG. Any other type gets an icon bitmap from
                            // FileUtil plus the raw file encoded as Base64.
                            if (ext.equals(".jpeg") || ext.equals(".jpg") || ext.equals(".png")) {
                                imageBitmap = BitmapFactory.decodeFile(picturePath, options);
                                if (waterMarkTimestampFlag == 1) {
                                    String timeStamp = ImageUtil.getFilenameTimeStamp(getApplicationContext());
                                    imageBitmap = ImageUtil.addWaterMark(imageBitmap, timeStamp, true);
                                }
                                imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                                byte[] byteArray = os.toByteArray();
                                int currentSizeImage = byteArray.length;
                                int allowedSize = 2048;
                                // This check is strict greater-than, so exactly 2048 KiB is
                                // accepted. The return leaves onActivityResult entirely and skips
                                // the super call.
                                if (currentSizeImage / 1024 > allowedSize) {
                                    Toast.makeText(this, getString(R.string.image_is_too_big_please_select_a_small_image), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                base64img = Base64.encodeToString(byteArray, Base64.DEFAULT);
                            } else {
                                imageBitmap = FileUtil.getBitmapIcon(this, ext, originalFile);
                                base64img = FileUtil.encodeFileToBase64Binary(picturePath);
                            }
                            PhotosModel photosModel = new PhotosModel();
                            photosModel.setBase64Photo(base64img);
                            photosModel.setPhoto(imageBitmap);
                            photosModel.setPhotoPath(picturePath);
                            photosModel.setSelected(true);
                            if (mSelectedImages == null)
                                mSelectedImages = new ArrayList<>();
                            mSelectedImages.add(photosModel);

                            if (pdfPhotosAdapter != null)
                                pdfPhotosAdapter.notifyDataSetChanged();
                            photosList.setVisibility(View.VISIBLE);
                            btnConvert.setVisibility(View.VISIBLE);
                            textNoImage.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (data.getClipData() != null) {
                    // Each clip item goes through the same steps as a single pick, but without the
                    // 2048 KiB check. An item that throws is skipped and the loop carries on.
                    int count = data.getClipData().getItemCount();
                    int currentItem = 0;
                    while (currentItem < count) {
                        Uri imageuri = data.getClipData().getItemAt(currentItem).getUri();
                        String picturePath = FileUtil.getRealPath(this, imageuri);
                        if (!picturePath.isEmpty()) {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            try {
                                String base64img;
                                ByteArrayOutputStream os = new ByteArrayOutputStream();
                                File originalFile = new File(picturePath);
                                String newPath = originalFile.getName();
                                String ext = newPath.substring(newPath.lastIndexOf("."));
                                if (ext.equals(".jpeg") || ext.equals(".jpg") || ext.equals(".png")) {
                                    imageBitmap = BitmapFactory.decodeFile(picturePath, options);
                                    if (waterMarkTimestampFlag == 1) {
                                        String timeStamp = ImageUtil.getFilenameTimeStamp(getApplicationContext());
                                        imageBitmap = ImageUtil.addWaterMark(imageBitmap, timeStamp, true);
                                    }
                                    imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                                    byte[] byteArray = os.toByteArray();
                                    base64img = Base64.encodeToString(byteArray, Base64.DEFAULT);
                                } else {
                                    imageBitmap = FileUtil.getBitmapIcon(this, ext, originalFile);
                                    base64img = FileUtil.encodeFileToBase64Binary(picturePath);
                                }
                                PhotosModel photosModel = new PhotosModel();
                                photosModel.setBase64Photo(base64img);
                                photosModel.setPhoto(imageBitmap);
                                photosModel.setPhotoPath(picturePath);
                                photosModel.setSelected(true);
                                if (mSelectedImages == null)
                                    mSelectedImages = new ArrayList<>();
                                mSelectedImages.add(photosModel);
                                if (pdfPhotosAdapter != null)
                                    pdfPhotosAdapter.notifyDataSetChanged();
                                photosList.setVisibility(View.VISIBLE);
                                btnConvert.setVisibility(View.VISIBLE);
                                textNoImage.setVisibility(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        currentItem = currentItem + 1;
                    }
                }
            }

            if (requestCode == 108 && data != null && resultCode == RESULT_OK) {
                String[] column = {MediaStore.Images.Media.DATA};

                // This branch checks clip data first, so when a result carries both, the clip
                // items are used and getData is ignored.
                if (data.getClipData() != null) {
                    int count = data.getClipData().getItemCount();
                    int currentItem = 0;
                    while (currentItem < count) {

                        Uri imageuri = data.getClipData().getItemAt(currentItem).getUri();
                        // Each item is first run through compressPDFImage, and every later step
                        // uses the path it returns instead of the picked URI.
                        String newPath = new ImageCompression(this).compressPDFImage(String.valueOf(imageuri), 1024.0f, 1024.0f);
                        if (!newPath.isEmpty()) {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            try {
                                String base64img;
                                ByteArrayOutputStream os = new ByteArrayOutputStream();
                                File originalFile = new File(newPath);
                                // This is the compressed file's size in whole KiB. Anything over
                                // 3072, such as 3,200,000 bytes giving 3125, is refused.
                                int fileSize = Integer.parseInt(String.valueOf(originalFile.length() / 1024));
                                int allowedSize = 3072;
                                if (fileSize > allowedSize) {
                                    Toast.makeText(this, getString(R.string.file_is_too_big_please_select_a_small_image), Toast.LENGTH_SHORT).show();
                                    // Returning here stops the loop, so items after a too-large
                                    // one are dropped and the super call is skipped. Items added
                                    // before it stay in the list.
                                    return;
                                }
                                String newFile = originalFile.getName();
                                String ext = newFile.substring(newFile.lastIndexOf("."));
                                if (ext.equals(".jpeg") || ext.equals(".jpg") || ext.equals(".png")) {
                                    imageBitmap = BitmapFactory.decodeFile(newPath, options);
                                    if (waterMarkTimestampFlag == 1) {
                                        String timeStamp = ImageUtil.getFilenameTimeStamp(getApplicationContext());
                                        imageBitmap = ImageUtil.addWaterMark(imageBitmap, timeStamp, true);
                                    }
                                    imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                                    byte[] byteArray = os.toByteArray();
                                    base64img = Base64.encodeToString(byteArray, Base64.DEFAULT);
                                } else {
                                    imageBitmap = FileUtil.getBitmapIcon(this, ext, originalFile);
                                    base64img = FileUtil.encodeFileToBase64Binary(newPath);
                                }
                                PhotosModel photosModel = new PhotosModel();
                                photosModel.setBase64Photo(base64img);
                                photosModel.setPhoto(imageBitmap);
                                photosModel.setPhotoPath(newPath);
                                photosModel.setSelected(true);
                                if (mSelectedImages == null)
                                    mSelectedImages = new ArrayList<>();
                                mSelectedImages.add(photosModel);
                                if (pdfPhotosAdapter != null)
                                    pdfPhotosAdapter.notifyDataSetChanged();
                                photosList.setVisibility(View.VISIBLE);
                                btnConvert.setVisibility(View.VISIBLE);
                                textNoImage.setVisibility(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        currentItem = currentItem + 1;
                    }
                } else if (data.getData() != null) {
                    ArrayList<Uri> imageUri = new ArrayList<Uri>();
                    Uri selectedImageUri = data.getData();
                    imageUri.add(selectedImageUri);
                    String newPath = new ImageCompression(this).compressPDFImage(String.valueOf(selectedImageUri), 1024.0f, 1024.0f);
                    if (!newPath.isEmpty()) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        try {
                            String base64img;
                            ByteArrayOutputStream os = new ByteArrayOutputStream();
                            File originalFile = new File(newPath);
                            int fileSize = Integer.parseInt(String.valueOf(originalFile.length() / 1024));
                            int allowedSize = 3072;
                            if (fileSize > allowedSize) {
                                Toast.makeText(this, getString(R.string.file_is_too_big_please_select_a_small_image), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            String newFile = originalFile.getName();
                            String ext = newFile.substring(newFile.lastIndexOf("."));
                            if (ext.equals(".jpeg") || ext.equals(".jpg") || ext.equals(".png")) {
                                imageBitmap = BitmapFactory.decodeFile(newPath, options);
                                if (waterMarkTimestampFlag == 1) {
                                    String timeStamp = ImageUtil.getFilenameTimeStamp(getApplicationContext());
                                    imageBitmap = ImageUtil.addWaterMark(imageBitmap, timeStamp, true);
                                }
                                imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                                byte[] byteArray = os.toByteArray();
                                int currentSizeImage = byteArray.length;
                                // The same variable is reused for a second limit. After the 3072
                                // KiB file check passes, the re-encoded JPEG must also not exceed
                                // 2048 KiB.
                                allowedSize = 2048;
                                if (currentSizeImage / 1024 > allowedSize) {
                                    Toast.makeText(this, getString(R.string.image_is_too_big_please_select_a_small_image), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                base64img = Base64.encodeToString(byteArray, Base64.DEFAULT);

                            } else {
                                imageBitmap = FileUtil.getBitmapIcon(this, ext, originalFile);
                                base64img = FileUtil.encodeFileToBase64Binary(newPath);
                            }
                            PhotosModel photosModel = new PhotosModel();
                            photosModel.setBase64Photo(base64img);
                            photosModel.setPhoto(imageBitmap);
                            photosModel.setPhotoPath(newPath);
                            photosModel.setSelected(true);
                            if (mSelectedImages == null)
                                mSelectedImages = new ArrayList<>();
                            mSelectedImages.add(photosModel);
                            if (pdfPhotosAdapter != null)
                                pdfPhotosAdapter.notifyDataSetChanged();
                            photosList.setVisibility(View.VISIBLE);
                            btnConvert.setVisibility(View.VISIBLE);
                            textNoImage.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        // Reached for every result unless a size check has already returned early.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @SuppressLint("NewApi")
    private void createPdf(List<String> images) {
        try {
            showProgressDialog();
            createPdfFromImages(images);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes one PDF with one page per path, each page sized to its image. Every exception is
     * caught inside and told in a toast, so the method returns normally on failure and no path is
     * added.
     */
    public void createPdfFromImages(List<String> images) throws IOException, DocumentException {
        try {
            if (images.size() > 0) {
                File file = Config.createPdfFile(this);
                writePdf(file, images);
                Log.d("PDF_PATH", ("" + file.getAbsolutePath()));
                // pdfList must already exist, so this depends on convertImagesToPdf having created
                // it first.
                pdfList.add(file.getAbsolutePath());
                // Finishing waits until as many PDFs as partitions have been written. With a
                // single partition, it fires after the first successful write.
                if (pdfList.size() == partitionCount) {
                    closePopup(pdfList);
                }

                hideProgressDialog();

            } else
                hideProgressDialog();


        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Could not create the PDF. Please try again.", Toast.LENGTH_SHORT).show();
        }
        hideProgressDialog();
    }


    /**
     * Writes one page per path into file, each page sized to its image. A failed write deletes
     * the partial file and throws.
     */
    private void writePdf(File file, List<String> images) throws Exception {
        // The Document takes its starting page size from the first image, which open() applies to
        // the first page. images must hold at least one path, or get(0) throws.
        Image image = Image.getInstance(images.get(0));
        Document document = new Document(image);
        FileOutputStream out = new FileOutputStream(file);
        PdfWriter.getInstance(document, out);
        document.open();
        try {
            // Pages are read from the stored paths, so they show the files on disk rather than the
            // bitmaps, watermarked or not, that PhotosModel holds.
            for (String path : images) {
                image = Image.getInstance(path);
                // The size is set before newPage so that the page started for this image matches
                // it.
                document.setPageSize(image);
                document.newPage();
                // Placing the image at the origin of a page sized to it makes the image fill the
                // page with no margin.
                image.setAbsolutePosition(0, 0);
                document.add(image);
            }
            document.close();
        } catch (Exception e) {
            // Only failures inside this try clean up. The stream is closed and the partial file
            // deleted before the exception is rethrown to the caller.
            out.close();
            file.delete();
            throw e;
        }
    }

    /**
     * Publishes the list through the static pdfFiles field and finishes with RESULT_OK, returning
     * the starting intent unchanged. An empty list does nothing.
     */
    private void closePopup(ArrayList<String> path) {
        try {
            if (path.size() > 0) {
                pdfFiles = path;
                Intent intent = getIntent();
                setResult(Activity.RESULT_OK, intent);
                finish();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @SuppressLint("NewApi")
    private void createPdf() {
        try {
            showProgressDialog();
            createPdfFromImages();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one PDF from the entries currently selected in mSelectedImages and passes its path to
     * closePopup(String). Any failure is caught, logged and reported in a toast, and the dialog is
     * hidden at the end.
     */
    public void createPdfFromImages() throws IOException, DocumentException {
        try {
            // Only non-emptiness is checked here. convertImagesToPdf calls this only after finding
            // at least one selected entry, which writePdf needs for its get(0).
            if (mSelectedImages.size() > 0) {
                File file = Config.createPdfFile(this);
                List<String> newImages = new ArrayList<>();
                for (int i = 0; i < mSelectedImages.size(); i++) {
                    if (mSelectedImages.get(i).isSelected()) {
                        newImages.add(mSelectedImages.get(i).getPhotoPath());

                    }
                }
                writePdf(file, newImages);
                // The written file stays on disk even if closePopup refuses it for being too
                // large.
                closePopup(file.getAbsolutePath());
                hideProgressDialog();

            } else
                hideProgressDialog();


        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Could not create the PDF. Please try again.", Toast.LENGTH_SHORT).show();
        }
        hideProgressDialog();
    }

    /**
     * Returns the PDF path under Config.FILE_PATH with RESULT_OK when the file is under 3072 KiB.
     * Otherwise it shows a toast and the activity stays open.
     */
    private void closePopup(String path) {
        if (path != null) {
            File pdfFile = new File(path);
            // Integer division gives whole KiB. For example, 3,145,727 bytes gives 3071 and is
            // accepted, while 3,145,728 gives 3072 and is refused.
            int fileSize = Integer.parseInt(String.valueOf(pdfFile.length() / 1024));
            int allowedSize = 3072;
            if (fileSize < allowedSize) {
                Intent intent = getIntent();
                intent.putExtra(Config.FILE_PATH, path);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                Toast.makeText(this, "File is too big. Please select a file less than 3MB.", Toast.LENGTH_SHORT).show();
            }

        }
    }
}
