/*
 * Shows a live camera preview and records video from a caller-supplied Camera into an MP4 file
 * under a videos folder on external storage. The constructor registers the view as its own surface
 * callback and fixes the output path, and the surface callbacks attach the preview to this view's
 * holder. startCapturingVideo hands the unlocked camera to a MediaRecorder. stopCapturingVideo
 * stops the recorder and then releases the camera, so that Camera cannot be used again. Preview
 * and start errors go to the ThrowableListener, and abortRecording undoes a failed start.
 */
package com.selvitia.toolyt.utilities;

import android.annotation.TargetApi;
import android.app.Activity;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.selvitia.toolyt.activities.VideoRecordActivity;

import java.io.File;
import java.text.SimpleDateFormat;

public class VideoCapture extends SurfaceView implements SurfaceHolder.Callback {

   /**
    * May be null; each report below checks it first.
    */
   ThrowableListener mThrowableListener;
    private Camera camera;
    private SurfaceHolder holder;
    private MediaRecorder recorder;
   /**
    * Static, so each new instance overwrites the single path that every instance records to.
    */
   public static File newfile;
    Activity activity;
    File root = Environment.getExternalStorageDirectory();
    File file;
    public VideoCapture(Activity activity, final Camera camera, ThrowableListener throwableListener) {
        super(activity);
        try {
            this.camera = camera;
            this.activity=activity;
            this.holder = getHolder();
            holder.addCallback(this);
            this.mThrowableListener = throwableListener;
            // mkdirs also creates any missing parent folder of the videos folder.
            file = new File(root.getAbsolutePath() +"/ToolytAR/Videos/");
            if(!file.exists()) {
                file.mkdirs();
            }else{
                file.delete();
                file.mkdir();
            }
            // Names come out as Toolyt-yyyy-MM-dd_at_HH_mm_ss.mp4, with underscores in the time
            // part in place of colons.
            SimpleDateFormat formatterd = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat formattert = new SimpleDateFormat("HH_mm_ss");
            // The timestamp goes down to the second, so each recording gets a file of its own.
            newfile = new File (file, "Toolyt-" + formatterd.format(Long.valueOf(System.currentTimeMillis()))+ "_at_" + formattert.format(System.currentTimeMillis()) + ".mp4");
        } catch (Exception e) {
            // Setup failures are only logged, so newfile keeps whatever an earlier instance set,
            // or null if none did.
            Log.e("Error",e.getMessage());
        }
    }

    /**
     * Attaches the preview to this view's own holder and starts it; errors are reported with
     * paused set to true.
     */
    public void surfaceCreated(SurfaceHolder holder) {
       try {
           camera.setPreviewDisplay(this.holder);
           camera.startPreview();
           this.holder.setType(SurfaceHolder.SURFACE_TYPE_NORMAL);
           camera.setDisplayOrientation(90);
       }catch (Exception e){
               e.printStackTrace();
           if (mThrowableListener != null) {
               mThrowableListener.onThrowable(e, true);
           }
       }
    }

    /**
     * Recomputes the display orientation through the activity's helper for camera id 0, then
     * reattaches and restarts the preview. The new format and size are not used.
     */
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        VideoRecordActivity.setCameraDisplayOrientation(activity, 0, camera);
        try {
            camera.setPreviewDisplay(this.holder);
            camera.startPreview();
        }catch (Exception e){
           e.printStackTrace();
            if (mThrowableListener != null) {
                mThrowableListener.onThrowable(e, false);
            }
        }
    }

   /**
    * The recorder is freed before lock because it holds the unlocked camera until then. Only after
    * lock are the preview stopped and the camera released.
    */
   public void stopCapturingVideo() {
       try {
        // recorder is null when a failed start has already released it.
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // stop throws when no valid video was captured, e.g. stopped right after start;
                // the recorder and camera are still released below.
                e.printStackTrace();
            }
            recorder.reset();
            recorder.release();
            recorder = null;
        }
        camera.lock();
        camera.stopPreview();
        camera.release();

    }
    catch(Exception e){

        // Failures here are only logged and never passed to the listener.
        Log.e("Error Stop",e.getMessage());
    }
}

   public void startCapturingVideo() {
        try{
        recorder = new MediaRecorder();
        // unlock must come before setCamera so the recorder can drive the camera; abortRecording
        // relocks it if a later step fails.
        camera.unlock();
        recorder.setCamera(camera);
            // MediaRecorder needs its sources set before setOutputFormat and its encoders after
            // it; any other order throws IllegalStateException.
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.DEFAULT);
        recorder.setOutputFile(newfile.getPath());}
        catch(Exception e){
            abortRecording(e);
            // Returning here keeps the second block from using the recorder that abortRecording
            // has just set to null.
            return;
        }
        // This block runs only if setup above succeeded. prepare() must come before start().
        try {
        recorder.setPreviewDisplay(holder.getSurface());
            // The rotation comes from a static field of the record activity and is stored as a
            // hint in the output file.
            recorder.setOrientationHint(VideoRecordActivity.orientation);
       recorder.prepare();
        recorder.start();




    }
    catch(Exception e){
        abortRecording(e);
    }

}

    /**
     * Leaves the recorder null, so stopCapturingVideo skips the recorder block and a later start
     * can unlock the camera again; reports with paused set to false.
     */
    private void abortRecording(Exception e) {
        // String.valueOf logs the text "null" when the exception has no message.
        Log.e("ErrorR", String.valueOf(e.getMessage()));
        if (recorder != null) {
            recorder.reset();
            recorder.release();
            recorder = null;
        }
        try {
            // lock can throw a RuntimeException; it is swallowed so the listener still receives
            // the original error.
            camera.lock();
        } catch (Exception ignored) {
        }
        if (mThrowableListener != null) {
            mThrowableListener.onThrowable(e, false);
        }
    }

    @TargetApi(Build.VERSION_CODES.ECLAIR)
    public void surfaceDestroyed(SurfaceHolder holder) {
        try {
            this.holder.removeCallback(this);
            camera.setDisplayOrientation(90);
        } catch (Exception e) {
        }
        if (recorder != null) {
            stopCapturingVideo();
        }
    }




    /**
     * Opens the default camera and returns null instead of throwing when it cannot be opened.
     */
    private Camera getCameraInstance() {
        Camera c = null;
        try {
            c = Camera.open();
        } catch (Exception e) {
        }
        return c;
    }

    /**
     * paused is true when surfaceCreated reports the error and false when surfaceChanged or
     * startCapturingVideo reports it.
     */
    public  interface ThrowableListener {
        void onThrowable(Throwable t, boolean paused);
    }
}
