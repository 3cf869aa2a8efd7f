/*
 * Tests the capture screens with blank Intents after a signed-in device, reading what each returns
 * from its result Intent, its files or a static list. capture drives a real CameraView and passes
 * the JPEG it produces to the screen's own Camera.PictureCallback field, with a null Camera.
 * deliver replays, in order, every service start the app recorded into a RecordingService built by
 * hand; Robolectric only records them. photo writes a small JPEG into the cache directory and
 * returns its file Uri, standing for a gallery pick.
 */
package com.selvitia.toolyt.activities;

import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;
import com.selvitia.toolyt.service.RecordingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The capture tools a host screen starts: PAN and Aadhaar cameras, video and audio recorders, photos to a PDF. */
@RunWith(RobolectricTestRunner.class)
public class CaptureToolsTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        SignIn.readyDevice();
        SignIn.signIn(SignIn.USER, SignIn.PASSWORD);
    }

    /** Takes a picture with the camera stand-in and hands its JPEG to the screen's picture callback. */
    private static void capture(Camera.PictureCallback screen) {
        // Built on the application context, not on the screen under test; only its picture bytes
        // are used.
        CameraView camera = new CameraView(RuntimeEnvironment.getApplication());
        camera.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(byte[] jpeg) {
                screen.onPictureTaken(jpeg, null);
            }
        });
        camera.start();
        camera.capturePicture();
        // Idling runs the work posted to the main looper, so onPictureTaken has reached the screen
        // before capture returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the service what the app started it with (the recorder's start and stop). */
    private static void deliver(RecordingService service) {
        // Loops until getNextStartedService returns null, so both queued starts are handed over,
        // one after another.
        for (Intent sent; (sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            service.onStartCommand(sent, 0, 1);
        }
    }

    private static Uri photo(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // 60×40 pixels at JPEG quality 90: enough for decoding and PDF pages, small enough to keep
        // the test fast.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void theCardCamerasReturnTheirCroppedPictures() {
        PanScannerCamerActivity pan = Robolectric.buildActivity(PanScannerCamerActivity.class, new Intent().putExtra("hint", "PAN card")).setup().get();
        TestBackend.settle();
        capture(pan.mPicture);
        // The PAN screen returns the path of a non-empty image file.
        assertTrue(new File(shadowOf(pan).getResultIntent().getStringExtra("PAN_IMAGE")).length() > 0);

        AadharCamerActivity aadhar = Robolectric.buildActivity(AadharCamerActivity.class, new Intent()).setup().get();
        TestBackend.settle();
        // The Aadhaar screen needs two captures, front then back, before it returns both paths.
        // Settling between them lets it finish the first.
        capture(aadhar.mPicture);
        TestBackend.settle();
        capture(aadhar.mPicture);
        Intent sides = shadowOf(aadhar).getResultIntent();
        assertTrue(new File(sides.getStringExtra("AADHAR_IMAGE")).exists());
        assertTrue(new File(sides.getStringExtra("AADHAR_IMAGE_BACK")).exists());
    }

    @Test
    public void theFlashTurnsOnOnceTheCameraIsOpen() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        // create() only: the camera is not opened yet, so the first tap must leave the ON label as
        // it is.
        ActivityController<PanScannerCamerActivity> pan = Robolectric.buildActivity(PanScannerCamerActivity.class, new Intent()).create();
        Button flash = pan.get().findViewById(R.id.flash);
        // Tapped before the camera has opened: nothing to light, the label stays.
        flash.performClick();
        assertEquals(pan.get().getString(R.string.ON), flash.getText().toString());
        pan.start().resume().visible();
        TestBackend.settle();
        flash.performClick();
        // After start, resume and visible, the camera is open and the same tap sets
        // FLASH_MODE_TORCH.
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, pan.get().mCamera.getParameters().getFlashMode());
    }

    @Test
    public void theRecordersReturnTheirFile() throws InterruptedException {
        VideoRecordActivity video = Robolectric.buildActivity(VideoRecordActivity.class, new Intent()).setup().get();
        TestBackend.settle();
        video.findViewById(R.id.btn_stop).performClick();
        // The second tap on btn_stop ends the recording, with result code 151 and a FileName extra
        // holding a File.
        video.findViewById(R.id.btn_stop).performClick();
        assertEquals(151, shadowOf(video).getResultCode());
        assertTrue(shadowOf(video).getResultIntent().hasExtra("FileName"));
        File first = (File) shadowOf(video).getResultIntent().getSerializableExtra("FileName");
        // A second video a second later goes to a file of its own.
        Thread.sleep(1000);
        VideoRecordActivity second = Robolectric.buildActivity(VideoRecordActivity.class, new Intent()).setup().get();
        TestBackend.settle();
        second.findViewById(R.id.btn_stop).performClick();
        second.findViewById(R.id.btn_stop).performClick();
        assertNotEquals(first, shadowOf(second).getResultIntent().getSerializableExtra("FileName"));

        RecordingService service = Robolectric.buildService(RecordingService.class).create().get();
        // Registering the service's binder makes the audio screen's bindService connect to this
        // very instance.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), RecordingService.class), service.onBind(null));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        AudioRecordActivity audio = Robolectric.buildActivity(AudioRecordActivity.class, new Intent()).setup().get();
        audio.findViewById(R.id.btn_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Record and stop each started the service; delivering after each click keeps the same
        // order as on a device.
        deliver(service);
        audio.findViewById(R.id.btn_stop).performClick();
        deliver(service);
        assertEquals(Activity.RESULT_OK, shadowOf(audio).getResultCode());
        // A finished audio recording yields RESULT_OK and an .m4a file name.
        assertTrue(shadowOf(audio).getResultIntent().getStringExtra("FileName").endsWith(".m4a"));
    }

    @Test
    public void pickedPhotosBecomeAPdf() throws IOException {
        PdfImageActivity single = Robolectric.buildActivity(PdfImageActivity.class, new Intent()).setup().get();
        single.findViewById(R.id.iv_gallery).performClick();
        // The gallery button's recorded Intent is answered with one photo Uri as the Intent's
        // data.
        shadowOf(single).receiveResult(shadowOf(single).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(photo("a.jpg")));
        shadowOf(Looper.getMainLooper()).idle();
        single.findViewById(R.id.btn_convert).performClick();
        assertTrue(shadowOf(single).getResultIntent().getStringExtra("file_path").endsWith(".pdf"));

        PdfImageActivity multi = Robolectric.buildActivity(PdfImageActivity.class, new Intent().putExtra("IS_MULTI", true)).setup().get();
        multi.findViewById(R.id.iv_gallery).performClick();
        Intent picked = new Intent();
        ClipData photos = ClipData.newRawUri("photos", photo("b.jpg"));
        // Two Uris in ClipData, b.jpg then c.jpg, as a multi-select pick returns them.
        photos.addItem(new ClipData.Item(photo("c.jpg")));
        picked.setClipData(photos);
        shadowOf(multi).receiveResult(shadowOf(multi).getNextStartedActivity(), Activity.RESULT_OK, picked);
        shadowOf(Looper.getMainLooper()).idle();
        multi.findViewById(R.id.btn_convert).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(multi).getResultCode());
        // Two photos produce one PDF, which is listed in the static pdfFiles and must not be
        // empty.
        assertEquals(1, PdfImageActivity.pdfFiles.size());
        assertTrue(new File(PdfImageActivity.pdfFiles.get(0)).length() > 0);
    }
}
