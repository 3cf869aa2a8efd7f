/*
 * Runs as a foreground service that records microphone audio to a file named by the caller and
 * reports the elapsed time to a bound client. A client binds through LocalBinder, registers itself
 * as Callbacks, and starts recording with ACTION_START_RECORDING_SERVICE and a FileName extra; a
 * Handler then calls updateClient about once a second. Stop actions come in as start commands,
 * including the notification's stop button relayed by StopRecordingReceiver. A stop releases the
 * recorder, saves isRecording and filePath to the "MyFile" preferences, and passes the file to
 * recordingStoped.
 */
package com.selvitia.toolyt.service;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.AudioRecordActivity;

import java.io.IOException;
import java.util.Random;

public class RecordingService extends Service {

    public static final int NOTIFICATION_RECORDING_ICON = 1;
    public static final String TAG = RecordingService.class.getSimpleName();
    private static final String CHANNEL_NAME = "Default";
    private static final String CHANNEL_ID = "com.toolyt.ion.service.NotificationId";
    private static final int NOTIF_ID = 101;
    public static String SHOW_ACTIVITY = RecordingService.class.getCanonicalName() + ".SHOW_ACTIVITY";
    public static String PAUSE_BUTTON = RecordingService.class.getCanonicalName() + ".PAUSE_BUTTON";
    public static final String ACTION_START_RECORDING_SERVICE = "ACTION_START_RECORDING_SERVICE";
    public static final String ACTION_STOP_RECORDING_SERVICE = "ACTION_STOP_RECORDING_SERVICE";
    public static final String ACTION_STOP_RECORDING = "ACTION_STOP_RECORDING";

    /**
     * Must be set through registerClient before a start or stop action, because the first counter
     * tick calls it at once and a stop calls recordingStoped.
     */
    Callbacks activity;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    NotificationCompat.Builder builder;
    private Notification notification;
    NotificationManager notificationManager;
    RemoteViews remoteViewsSmall;
    private String fileName = null;
    private MediaRecorder mRecorder;
    /**
     * Becomes true only after the recorder has started and the service is in the foreground, and
     * false after a stop.
     */
    boolean started = false;

    @Override
    public void onCreate() {
        super.onCreate();
        sharedPreferences = getSharedPreferences("MyFile", 0);
        editor = sharedPreferences.edit();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand");
        // A null intent, as in a sticky restart, or an intent without an action does nothing here.
        if (intent != null) {
            String action = intent.getAction();

            if (action != null && !action.isEmpty()) {
                switch (action) {
                    case ACTION_START_RECORDING_SERVICE:
                        fileName = intent.getStringExtra("FileName");
                        startForegroundService();
                        break;
                    case ACTION_STOP_RECORDING_SERVICE:
                        stopForegroundService();
                        break;
                    // The notification's stop button sends this action, and it is handled the same
                    // way as ACTION_STOP_RECORDING_SERVICE.
                    case ACTION_STOP_RECORDING:
                        stopForegroundService();
                        break;
                }
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    // Stops the recording and the foreground service
    public void stopForegroundService() {
        try {
            // If the recorder is null or never started, stop throws. The catch prints it so that
            // the release and cleanup below still run.
            mRecorder.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mRecorder != null) {
            mRecorder.release();
        }
        mRecorder = null;

        handler.removeCallbacks(serviceRunnable);
        editor.putBoolean("isRecording", false);
        editor.putString("filePath", fileName);
        editor.commit();
        editor.apply();

        // Stop foreground service and remove the notification.
        stopForeground(true);
        stopCounter();
        // Stop the foreground service.
        stopSelf();
        // The client gets the path saved in preferences, so it can open the finished file.
        activity.recordingStoped(true, fileName);

        started = false;
    }

    private long startTime = 0L;
    private long millis = 0L;
    private final IBinder mBinder = new LocalBinder();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public class LocalBinder extends Binder {
        public RecordingService getServiceInstance() {
            return RecordingService.this;
        }
    }

    /**
     * Both overloads cast the argument to Callbacks, so it must implement that interface or a
     * ClassCastException is thrown.
     */
    public void registerClient(Activity activity) {
        this.activity = (Callbacks) activity;
    }

    public void registerClient(Context activity) {
        this.activity = (Callbacks) activity;
    }

    // callbacks interface for communication with service clients!
    public interface Callbacks {
        public void updateClient(long millis);

        public void recordingStoped(boolean isStopped, String fileName);
    }

    Handler handler = new Handler();

    public void startCounter() {
        startTime = System.currentTimeMillis();
        // The first tick runs at once and each run schedules the next one 1000 ms later. Elapsed
        // time is computed from startTime each time, so posting delays do not build up; about
        // three seconds in, updateClient receives roughly 3000.
        handler.postDelayed(serviceRunnable, 0);
    }

    public void stopCounter() {
        handler.removeCallbacks(serviceRunnable);
    }

    Runnable serviceRunnable = new Runnable() {

        @Override
        public void run() {
            millis = System.currentTimeMillis() - startTime;
            activity.updateClient(millis);
            handler.postDelayed(this, 1000);
        }
    };

    private void startForegroundService() {

        // The counter starts before the recorder is prepared; if prepare fails, the catch below
        // stops it again and resets isRecording.
        startCounter();

        editor.putBoolean("isRecording", true);
        editor.putString("filePath", fileName);
        editor.commit();
        editor.apply();

        mRecorder = new MediaRecorder();
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mRecorder.setOutputFile(fileName);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

        try {
            mRecorder.prepare();
            mRecorder.start();
        } catch (IOException e) {
            e.printStackTrace();
            mRecorder.release();
            mRecorder = null;
            stopCounter();
            editor.putBoolean("isRecording", false);
            editor.apply();
        }


        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            createNotificationChannel(CHANNEL_ID, CHANNEL_NAME);
        }
        remoteViewsSmall = new RemoteViews(getPackageName(), R.layout.layout_record_notification_small);
        // The stop button sends a broadcast that StopRecordingReceiver turns back into an
        // ACTION_STOP_RECORDING start command.
        remoteViewsSmall.setOnClickPendingIntent(R.id.btn_recording_stop, getPendingSelfIntent(getApplicationContext(), ACTION_STOP_RECORDING));
        remoteViewsSmall.setTextViewText(R.id.txt_recording_progress, "Recording");

        remoteViewsSmall.setInt(R.id.container, "setBackgroundColor", getResources().getColor(R.color.white));

        // notification intent
        Intent notifyIntent = new Intent(getApplicationContext(), AudioRecordActivity.class);
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // A random request code gives this content intent its own PendingIntent slot, and tapping
        // the notification reopens AudioRecordActivity.
        PendingIntent notifyPendingIntent = PendingIntent.getActivity(getApplicationContext(), new Random().nextInt(), notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        builder = new NotificationCompat.Builder(this, CHANNEL_ID);

        builder.setWhen(System.currentTimeMillis());
        builder.setSmallIcon(R.drawable.ic_mic);
        builder.setPriority(Notification.PRIORITY_MAX);
        builder.setContentIntent(notifyPendingIntent);
        builder.setCustomContentView(remoteViewsSmall);
        builder.setOnlyAlertOnce(true);
        // No default sound, vibration or lights, and no sound set, which together with the silent
        // channel keeps the notification quiet.
        builder.setDefaults(0);
        builder.setSound(null);
        notification = builder.build();
        this.startForeground(NOTIF_ID, notification);
        // A start through startForegroundService must reach startForeground even when prepare
        // failed; the service then leaves the foreground and stops at once.
        if (mRecorder == null) {
            stopForeground(true);
            stopSelf();
            return;
        }
        started = true;
    }


    protected PendingIntent getPendingSelfIntent(Context context, String action) {
        Intent intent = new Intent(context, StopRecordingReceiver.class);
        intent.setAction(action);
        // The fixed request code 10 and the fixed action mean every stop button shares one
        // broadcast PendingIntent.
        return PendingIntent.getBroadcast(context, 10, intent, 0);
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private String createNotificationChannel(String channelId, String channelName) {
        // check for existence
        NotificationChannel chan = notificationManager.getNotificationChannel(channelId);
        // The channel is created only when absent, so the settings below apply only the first time
        // and an existing channel is left as it is.
        if (chan == null) {
            chan = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            chan.setLightColor(Color.BLUE);
            chan.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            chan.setSound(null, null);
            chan.enableLights(false);
            chan.enableVibration(false);
            notificationManager.createNotificationChannel(chan);
        }
        return channelId;
    }


    /**
     * Forwards the broadcast's action to the service as a start command, where onStartCommand's
     * switch handles it.
     */
    public static class StopRecordingReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intent startRecordingInent = new Intent(context, RecordingService.class);
            startRecordingInent.setAction(intent.getAction());
            context.startService(startRecordingInent);
        }
    }

}
