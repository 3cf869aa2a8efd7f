/*
 * Floats a small view over other apps with a timer that ticks once a second. A Runnable on the
 * main looper redraws the elapsed time and reposts itself until onDestroy removes it. Tapping the
 * view broadcasts "MY_ACTION" to this package before the service stops. The close icon only stops
 * the service, and onDestroy takes the view off the screen.
 */
package com.selvitia.toolyt.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.utilities.Config;

/**
 * On-screen overlay ("head") for the running visit: shows the time since check-in, counted from
 * the start time the visit screens store. Tapping it sends the "MY_ACTION" broadcast, on which
 * the open visit lists rebuild, and removes the head; the close icon only removes it. Needs the
 * draw-over-other-apps permission.
 */
public class VisitHeadService extends Service {

    private WindowManager windowManager;
    private View headView;
    private TextView tvTimer;
    private Handler handler;

    private final Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // Read again on every tick, so a start time stored after the head appears is picked up
            // without a restart.
            String started = Config.getVisitStartedTime(VisitHeadService.this);
            if (started != null && !started.isEmpty()) {
                try {
                    // The stored value is compared with uptimeMillis, so it must come from the
                    // same clock. An epoch time would give a large negative count. For example, a
                    // start 3,725,000 ms earlier gives 3725 s, which prints as 01:02:05.
                    long seconds = (SystemClock.uptimeMillis() - Long.parseLong(started)) / 1000;
                    // Hours are not wrapped, so past 99 hours the first field grows to three
                    // digits.
                    tvTimer.setText(String.format("%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60));
                } catch (NumberFormatException e) {
                    // Unparsable text leaves the previous timer text unchanged, and the loop keeps
                    // running.
                    e.printStackTrace();
                }
            }
            // Reposts even when no start time is stored, so the loop lasts until onDestroy removes
            // it.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The handler is created before the permission check so that onDestroy can always call
        // removeCallbacks on it, even after the early stop.
        handler = new Handler(Looper.getMainLooper());
        // Without the overlay permission, addView would fail, so the service stops early. headView
        // stays null, and onDestroy then skips removeView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            stopSelf();
            return;
        }
        headView = LayoutInflater.from(this).inflate(R.layout.layout_visit_head, null);
        tvTimer = headView.findViewById(R.id.tv_visit_timer);
        ImageView ivClose = headView.findViewById(R.id.iv_close_head);

        // TYPE_APPLICATION_OVERLAY is required from Android O; TYPE_PHONE is used only on older
        // versions.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = 0;
        // Offset in pixels from the top-left corner, because of the TOP|START gravity.
        params.y = 100;

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.addView(headView, params);

        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setPackage limits delivery to this app's own receivers.
                sendBroadcast(new Intent("MY_ACTION").setPackage(getPackageName()));
                stopSelf();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopSelf();
            }
        });
        handler.post(timerRunnable);
    }

    @Override
    public void onDestroy() {
        // Stops the once-a-second loop, which would otherwise keep this service referenced after
        // it is gone.
        handler.removeCallbacks(timerRunnable);
        if (headView != null && windowManager != null) {
            windowManager.removeView(headView);
            // Cleared so that a second onDestroy pass does not remove the view twice.
            headView = null;
        }
        super.onDestroy();
    }
}
