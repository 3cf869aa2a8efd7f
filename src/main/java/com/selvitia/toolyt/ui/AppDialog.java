/*
 * Builds loading dialogs that show a logo chosen by package name and that either block or allow
 * touches on the owning Activity. showProgress keeps its dialog and its Activity in static fields,
 * so isShowingLoader and hideProgress can act on them later. The public builders return a new
 * Dialog without showing it and store it in progressBarDialog1, overwriting the previous one. Each
 * dialog starts non-cancelable, and a delayed Handler post makes it cancelable after two minutes.
 * Each builder catches and prints its exceptions, so on failure the caller gets whatever
 * progressBarDialog1 then holds, possibly a partly set-up dialog.
 */
package com.selvitia.toolyt.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvitia.toolyt.R;

public class AppDialog {
    /**
     * progressBarDialog is the dialog shown by showProgress and checked by isShowingLoader;
     * progressBarDialog1 holds the last dialog returned by a public builder.
     */
    static Dialog progressBarDialog,progressBarDialog1;
    static ProgressDialog progressDialog;
    /**
     * Set only by showProgress; hideProgress uses it to clear the touch block on that Activity's
     * window.
     */
    static Activity context;

    public AppDialog() {

    }

    private static void showLoader(Activity context, String msg) {

        try {
            showProgress(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reports only the showProgress dialog. Dialogs from the public builders are not tracked, so
     * this returns false for them unless a showProgress dialog is also up.
     */
    public static boolean isShowingLoader(){
        if(progressBarDialog!=null){
          return progressBarDialog.isShowing();
        }else{
            return false;
        }
    }

    private static void showLoader(Activity context) {
        showLoader(context, null);
    }

    /**
     * If showProgress has never run, context is null; the resulting exception is caught and
     * printed, and nothing is cleared.
     */
    private static void hideProgress() {

        try {
            if (progressBarDialog != null) {
                progressBarDialog.dismiss();
            }
            // Clearing FLAG_NOT_TOUCHABLE undoes the block set in showProgress, and it runs even
            // when no dialog existed to dismiss.
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    private static void showProgress(Activity context1) {

        try {
            context=context1;
            // A new dialog replaces any previous one in progressBarDialog without dismissing it.
            progressBarDialog = new Dialog(context, R.style.StyledDialog);
            progressBarDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressBarDialog.setCancelable(false);
            progressBarDialog.setContentView(R.layout.app_dialog_layout);
            // Handler() binds to the calling thread's looper, so this must run on a thread that
            // has one, normally the main thread.
            final Handler handler=new Handler();
            // The final local copy lets the delayed task act on this dialog even if the static
            // field is reassigned before it runs.
            final Dialog dialog = progressBarDialog;

            // After 120000 ms (two minutes) the dialog becomes cancelable, so the back key can
            // dismiss it if it is never hidden.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.setCancelable(true);
                }
            }, 120000);

            // Blocks touches on the Activity window behind the dialog until hideProgress clears
            // the flag.
            context.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            ImageView app_logo = progressBarDialog.findViewById(R.id.app_logo);

            String pkgName=context.getPackageName();

            // Pick the launcher logo matching the app flavour
            app_logo.setImageResource(pkgName.equalsIgnoreCase("com.toolyt.sfa") ? R.drawable.ic_launcher_rounded : (pkgName.equalsIgnoreCase("com.toolyt.ion") ? R.drawable.ic_launcher_ion_rounded : (pkgName.equalsIgnoreCase("com.selvitia.toolyt") ? R.drawable.ic_launcher_selvitia_rounded : (pkgName.equalsIgnoreCase("com.toolyt.teamroll") ? R.drawable.ic_launcher_teamroll_rounded : (pkgName.equalsIgnoreCase("com.toolyt.partnerapp") ? R.drawable.ic_launcher_priyanka_rounded : R.drawable.ic_launcher_rounded)))));
            // The dialog is shown only while the Activity is not finishing; the touch block set
            // above stays in place either way.
            if(!context.isFinishing()) {
                progressBarDialog.show();
            }

        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Returns an unshown dialog; the caller must show and dismiss it. The touch block on the
     * Activity window is set at once and is cleared only by hideProgress, getProgressTouchable or
     * the caller.
     */
    public static Dialog getProgress(Activity context) {
        try {
            progressBarDialog1 = new Dialog(context, R.style.StyledDialog);

            try {

                progressBarDialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                progressBarDialog1.setCancelable(false);
                progressBarDialog1.setContentView(R.layout.app_dialog_layout);
                final Handler handler = new Handler();
                final Dialog dialog = progressBarDialog1;

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.setCancelable(true);
                    }
                }, 120000);

                context.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                ImageView app_logo = progressBarDialog1.findViewById(R.id.app_logo);

                String pkgName = context.getPackageName();

                // Same package-name lookup as in showProgress; any package that matches none of
                // the names gets the default rounded launcher icon.
                app_logo.setImageResource(pkgName.equalsIgnoreCase("com.toolyt.sfa") ? R.drawable.ic_launcher_rounded : (pkgName.equalsIgnoreCase("com.toolyt.ion") ? R.drawable.ic_launcher_ion_rounded : (pkgName.equalsIgnoreCase("com.selvitia.toolyt") ? R.drawable.ic_launcher_selvitia_rounded : (pkgName.equalsIgnoreCase("com.toolyt.teamroll") ? R.drawable.ic_launcher_teamroll_rounded : (pkgName.equalsIgnoreCase("com.toolyt.partnerapp") ? R.drawable.ic_launcher_priyanka_rounded : R.drawable.ic_launcher_rounded)))));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return progressBarDialog1;
    }

    /**
     * Like getProgress, but with the overlay style and the transparent layout.
     */
    public static Dialog showProgressTransparent(Activity context) {
        try {
            progressBarDialog1 = new Dialog(context, R.style.OverlayTheme);

            try {

                progressBarDialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                progressBarDialog1.setCancelable(false);
                progressBarDialog1.setContentView(R.layout.app_dialog_layout_transperent);
                final Handler handler = new Handler();
                final Dialog dialog = progressBarDialog1;

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.setCancelable(true);
                    }
                }, 120000);

                context.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                ImageView app_logo = progressBarDialog1.findViewById(R.id.app_logo);

                TextView txt_message = progressBarDialog1.findViewById(R.id.txt_message);

                // After 5000 ms the message text is replaced by the too-large-file string; this
                // task and the two-minute one share the same handler.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        txt_message.setText(context.getString(R.string.your_file_is_too_large));
                    }
                }, 5000);

                String pkgName = context.getPackageName();

                app_logo.setImageResource(pkgName.equalsIgnoreCase("com.toolyt.sfa") ? R.drawable.ic_launcher_rounded : (pkgName.equalsIgnoreCase("com.toolyt.ion") ? R.drawable.ic_launcher_ion_rounded : (pkgName.equalsIgnoreCase("com.selvitia.toolyt") ? R.drawable.ic_launcher_selvitia_rounded : (pkgName.equalsIgnoreCase("com.toolyt.teamroll") ? R.drawable.ic_launcher_teamroll_rounded : (pkgName.equalsIgnoreCase("com.toolyt.partnerapp") ? R.drawable.ic_launcher_priyanka_rounded : R.drawable.ic_launcher_rounded)))));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return progressBarDialog1;
    }
    /**
     * Differs from getProgress in being cancelable, also by a touch outside, from the start, and
     * in clearing FLAG_NOT_TOUCHABLE so the Activity behind accepts touches.
     */
    public static Dialog getProgressTouchable(Activity context){
        try {
            progressBarDialog1 = new Dialog(context, R.style.StyledDialog);

            try {

                progressBarDialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                progressBarDialog1.setCancelable(true);
                progressBarDialog1.setCanceledOnTouchOutside(true);
                progressBarDialog1.setContentView(R.layout.app_dialog_layout);
                final Handler handler = new Handler();
                final Dialog dialog = progressBarDialog1;

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.setCancelable(true);
                    }
                }, 120000);

                context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                ImageView app_logo = progressBarDialog1.findViewById(R.id.app_logo);

                String pkgName = context.getPackageName();

                app_logo.setImageResource(pkgName.equalsIgnoreCase("com.toolyt.sfa") ? R.drawable.ic_launcher_rounded : (pkgName.equalsIgnoreCase("com.toolyt.ion") ? R.drawable.ic_launcher_ion_rounded : (pkgName.equalsIgnoreCase("com.selvitia.toolyt") ? R.drawable.ic_launcher_selvitia_rounded : (pkgName.equalsIgnoreCase("com.toolyt.teamroll") ? R.drawable.ic_launcher_teamroll_rounded : (pkgName.equalsIgnoreCase("com.toolyt.partnerapp") ? R.drawable.ic_launcher_priyanka_rounded : R.drawable.ic_launcher_rounded)))));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return progressBarDialog1;
    }


}
