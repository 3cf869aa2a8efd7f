/*
 * Drives RecordingService with start and stop intents and stays bound to it so the service can
 * call back into this screen. A tap on record checks the microphone permission, builds a
 * timestamped .m4a path, and either sends the start intent at once or binds first and sends it
 * from onServiceConnected through the startWhenBound flag. The service calls updateClient with
 * elapsed milliseconds and recordingStoped with the final path, which becomes this screen's
 * result. At creation the "isRecording" preference decides which button shows and whether to bind
 * to a recording already running.
 */
package com.selvitia.toolyt.activities;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.service.RecordingService;
import com.selvitia.toolyt.utilities.Utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Audio clip recorder for a form field. Recording runs in RecordingService (foreground, with a
 * stop button in its notification); this screen shows the elapsed time. When the recording stops
 * it returns RESULT_OK with the file path in the "FileName" extra. Reopened from the
 * notification, it rejoins the running recording.
 */
public class AudioRecordActivity extends AppCompatActivity implements RecordingService.Callbacks {

    /**
     * Request code of the microphone permission prompt; onRequestPermissionsResult acts only on
     * this code.
     */
    private static final int REQUEST_RECORD_AUDIO = 160;

    TextView timer;
    Button record, stop;
    RecordingService recordingService;
    /**
     * isBound holds what bindService returned; startWhenBound postpones the start intent until
     * onServiceConnected has a service to register with.
     */
    boolean isBound = false, startWhenBound = false;
    String fileName;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            recordingService = ((RecordingService.LocalBinder) service).getServiceInstance();
            // The service reports the time and the stop to the registered client, so the client
            // is in place before the recording starts.
            recordingService.registerClient(AudioRecordActivity.this);
            // The flag is cleared before the start is sent, so a later reconnection of the same
            // connection does not start a second recording.
            if (startWhenBound) {
                startWhenBound = false;
                sendStart();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the service reference is dropped; isBound stays true, so onDestroy still
            // unbinds and startRecording, seeing no service, binds again before starting.
            recordingService = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_record);
        timer = (TextView) findViewById(R.id.txt_timer);
        record = (Button) findViewById(R.id.btn_record);
        stop = (Button) findViewById(R.id.btn_stop);

        record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the permission already granted the recording starts at once; otherwise the
                // answer to the prompt arrives in onRequestPermissionsResult, which calls
                // startRecording when it is granted.
                if (ContextCompat.checkSelfPermission(AudioRecordActivity.this, Manifest.permission.RECORD_AUDIO)
                        == PackageManager.PERMISSION_GRANTED) {
                    startRecording();
                } else {
                    ActivityCompat.requestPermissions(AudioRecordActivity.this,
                            new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
                }
            }
        });
        stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stop is sent as an intent with the stop action rather than as a call on the
                // bound service, so it works even when this screen is not connected yet.
                Intent intent = new Intent(AudioRecordActivity.this, RecordingService.class);
                intent.setAction(RecordingService.ACTION_STOP_RECORDING_SERVICE);
                startService(intent);
            }
        });

        // The service keeps its state in the "MyFile" preferences.
        boolean isRecording = getSharedPreferences("MyFile", 0).getBoolean("isRecording", false);
        showRecording(isRecording);
        if (isRecording) {
            // The path of the running recording is read back from the same preferences, so
            // fileName matches the file the service is writing.
            fileName = getSharedPreferences("MyFile", 0).getString("filePath", null);
            // Binding here only registers this screen for time updates and the stop callback;
            // startWhenBound stays false, so no new recording is started.
            bind();
        }
    }

    private void startRecording() {
        // getExternalFilesDir returns null when shared storage is unavailable; the app's internal
        // files directory is used then.
        File folder = getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir();
        // Locale.US keeps the digits of the stamp ASCII whatever the device language; the stamp
        // has second precision, so two recordings started within the same second get the same
        // name.
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        fileName = new File(folder, "Toolyt-audio-" + stamp + ".m4a").getPath();
        // The buttons switch before the service confirms anything; the switch back comes from
        // recordingStoped.
        showRecording(true);
        // Both checks are needed: isBound can be true while the service is disconnected, and then
        // the start waits for the next connection.
        if (isBound && recordingService != null) {
            sendStart();
        } else {
            startWhenBound = true;
            bind();
        }
    }

    private void sendStart() {
        Intent intent = new Intent(this, RecordingService.class);
        intent.setAction(RecordingService.ACTION_START_RECORDING_SERVICE);
        intent.putExtra("FileName", fileName);
        // ContextCompat.startForegroundService uses startForegroundService on Android 8 and later
        // and startService below, since a background start of an ordinary service is refused
        // there.
        ContextCompat.startForegroundService(this, intent);
    }

    private void bind() {
        // BIND_AUTO_CREATE creates the service if it is not running; when binding is refused
        // isBound becomes false and onDestroy does not unbind.
        isBound = bindService(new Intent(this, RecordingService.class), connection, Context.BIND_AUTO_CREATE);
    }

    private void showRecording(boolean isRecording) {
        record.setVisibility(isRecording ? View.GONE : View.VISIBLE);
        stop.setVisibility(isRecording ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_RECORD_AUDIO) {
            // grantResults is empty when the prompt was dismissed without an answer, which is
            // treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startRecording();
            } else {
                Utils.showPermissionRequired(this, getString(R.string.microphone));
            }
        }
    }

    @Override
    public void updateClient(long millis) {
        // Whole seconds split into minutes and seconds, e.g. 125000 ms gives 125 s and "02:05";
        // minutes are not capped, so an hour shows "60:00".
        long seconds = millis / 1000;
        timer.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
    }

    /**
     * Hands back the path the service reports, not this screen's own fileName, and ignores
     * isStopped; the caller gets RESULT_OK with it in the "FileName" extra.
     */
    @Override
    public void recordingStoped(boolean isStopped, String fileName) {
        showRecording(false);
        Intent intent = new Intent();
        intent.putExtra("FileName", fileName);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unbinding only when bound avoids the IllegalArgumentException unbindService throws for
        // an unknown connection; a service that was also started keeps running after the unbind.
        if (isBound) {
            unbindService(connection);
            isBound = false;
        }
        super.onDestroy();
    }
}
