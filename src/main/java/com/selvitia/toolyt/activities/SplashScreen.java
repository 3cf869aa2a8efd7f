/*
 * Shows a logo picked by package name, then, on each resume, refuses rooted devices and asks the
 * server for the latest app version. If the server reports a newer version, a forced or optional
 * update dialog opens. Otherwise letUserEnterIn routes the user: language choice comes first, then
 * on API 23 and up the permissions screen, then gotoNextActivity picks login, a lead from the
 * launching intent, or the page saved in the login record. The language screen returns through
 * onActivityResult with request code 1002. The versionCheckStartedFromResult flag, shared between
 * onActivityResult and onResume, keeps that return from running the version check twice.
 */
package com.selvitia.toolyt.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.VersionModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.DeviceUtils;
import com.selvitia.toolyt.utilities.NetworkUtil;
import com.selvitia.toolyt.utilities.Utils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashScreen extends BaseActivity {
    private static int SPLASH_TIME_OUT = 500;
   
 public static boolean isFirstTimeLogin;
    /**
     * Set by onActivityResult just before it calls getVersion and cleared by the next onResume, so
     * a RESULT_OK return from the language screen gives one version check, not two.
     */
    private boolean versionCheckStartedFromResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        ImageView imgAppLogo=(ImageView)findViewById(R.id.app_logo);
        String packageName=getApplicationContext().getPackageName();
        int logoId=R.drawable.toolt_logo;
        // Only the packages listed below change the logo; the first package and any unlisted
        // package keep toolt_logo.
        if(!packageName.equalsIgnoreCase("com.toolyt.sfa")){
            if(packageName.equalsIgnoreCase("com.toolyt.ion")){
                logoId=R.drawable.ic_launcher_ion;
            }
            else if(packageName.equalsIgnoreCase("com.selvitia.toolyt")){
                logoId=R.drawable.ic_launcher_selvitia;
            }
            else if(packageName.equalsIgnoreCase("com.toolyt.teamroll")){
                logoId=R.drawable.ic_launcher_teamroll;

            }else if(packageName.equalsIgnoreCase("com.toolyt.client")){
                logoId=R.drawable.ic_launcher_priyanka;

            }

        }
        imgAppLogo.setImageResource(logoId);
    }
    /**
     * Used for the rooted-device case. Pressing OK opens the home screen in a new task and
     * finishes this activity, so the app cannot get past the splash.
     */
    public void showAlertDialogAndExitApp(String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(SplashScreen.this).create();
        alertDialog.setTitle("Alert");
        alertDialog.setMessage(message);
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();

                        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
                        homeIntent.addCategory(Intent.CATEGORY_HOME);
                        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(homeIntent);
                        finish();
                    }
                });
        alertDialog.show();
    }
    @Override
    public void onResume(){
        super.onResume();
        // This runs on every resume, including the return from ChooseLanguageActivity, so the root
        // check repeats each time the screen comes back to the front. The version check repeats too,
        // except when onActivityResult has just started it.
        if (DeviceUtils.isDeviceRooted()) {
            showAlertDialogAndExitApp("This device is rooted. You can't use this app.");
        }else if (versionCheckStartedFromResult) {
            versionCheckStartedFromResult = false;
        }else {
            getVersion();
        }

    }

    /**
     * Runs after the version check finds no newer version, after it fails, or after an optional
     * update is declined. On API 23 and up the permission check follows language selection,
     * because runtime permissions exist only from API 23; older versions go straight on.
     */
    private void letUserEnterIn() {
        Intent i;

        if(Build.VERSION.SDK_INT >= 23){
            if (Config.isLanguageSelected(this)) {
                Log.d("SPLASH_TAG",getLanguage()+"");
                if (!Utils.checkPermissions(SplashScreen.this)) {
                    i = new Intent(this, PermissionsActivity.class);
                    startActivity(i);
                    finish();
                } else {
                    gotoNextActivity();
                }

            } else {
                i = new Intent(SplashScreen.this, ChooseLanguageActivity.class);
                // Request code 1002 is matched in onActivityResult, where only RESULT_OK resumes
                // the flow; any other result leaves the next onResume to run getVersion again.
                startActivityForResult(i, 1002);
            }
        }else{
            if (Config.isLanguageSelected(SplashScreen.this)) {
                gotoNextActivity();
            }

            else{
                i = new Intent(SplashScreen.this, ChooseLanguageActivity.class);
                startActivityForResult(i,1002);

            }
        }
    }

    /**
     * With no stored login details, the login screen opens. Every branch reaches the finish() at
     * the end, so the splash never stays on the back stack.
     */
    public void gotoNextActivity(){
        LoginDetailsRealm loginDetailsRealm= RealmController.getLoginDetails();
        Intent i;
        if(loginDetailsRealm==null) {
            startActivity(new Intent(this,LoginActivity.class));
        }
        else{
            // A Tag extra on the launching intent takes priority over the saved page. leadDetails
            // opens that lead only when its userId equals the stored user id. loginDetails starts
            // nothing and only sets result code 4 with a MESSAGE extra.
            if(getIntent()!=null&&getIntent().hasExtra("Tag")){
                if(getIntent().getStringExtra("Tag").equalsIgnoreCase("leadDetails")){
                    if(getIntent().getStringExtra("userId").equalsIgnoreCase(RealmController.getUserId())){
                        i = new Intent(this, LeadDetailsActivity.class);
                        // Each extra is copied with a default, so an absent customer_id or module
                        // reaches LeadDetailsActivity as 0 and an absent isLead as false.
                        i.putExtra("customer_id",getIntent().getLongExtra("customer_id",0));
                        i.putExtra("isLead",getIntent().getBooleanExtra("isLead",false));
                        i.putExtra("module",getIntent().getIntExtra("module",0));
                        i.putExtra("customerName",getIntent().getStringExtra("customerName"));
                        i.putExtra("companyName",getIntent().getStringExtra("companyName"));
                        startActivity(i);
                    }
                    else
                    {
                        Toast.makeText(this,"User credentials mismatching",Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
                else if(getIntent().getStringExtra("Tag").equalsIgnoreCase("loginDetails")){
                    Intent intent=new Intent();
                    intent.putExtra("MESSAGE", "message");
                    setResult(4, intent);
                }
            }
            else if(loginDetailsRealm.getCurrentPage()!=null)
                startActivity(Utils.openNextPage(this,loginDetailsRealm.getCurrentPage()));
            else
                startActivity(new Intent(SplashScreen.this, LoginActivity.class));
        }
        finish();
    }
    /**
     * Asks for the latest version of this package with app_type_id 1. Any result other than a
     * newer version continues to letUserEnterIn: no connection, an HTTP error, a status other than
     * 1, or a network failure. So the check alone never blocks entry.
     */
    private void getVersion() {
        if (NetworkUtil.isConnectedToInternet(this)) {
            Map<String, String> params = new HashMap<>();
            params.put("app_type_id", String.valueOf(1));
            params.put("package_name", getPackageName());
            RestClient.getInstance(this).getAppVersion(params).enqueue(new Callback<VersionModel>() {
                @Override
                public void onResponse(Call<VersionModel> call, Response<VersionModel> response) {
                    if (response.isSuccessful()) {
                        VersionModel versionModel = response.body();
                        if (versionModel.getStatus() == 1) {
                            // Example: a server versionId of 42 against an installed version code
                            // of 41 opens an update dialog, while 41 or below lets the user in. A
                            // forceUpdate value of 1 picks the dialog that cannot be dismissed.
                            if(versionModel.getVersionId()>Utils.getVersionCode(SplashScreen.this)){
                                if(versionModel.getForceUpdate()==1){
                                    forceUpdate(SplashScreen.this);
                                }else{
                                    update(SplashScreen.this);
                                }
                            }else{
                               letUserEnterIn();
                            }
                        }else{
                            letUserEnterIn();
                        }
                    } else {
                        letUserEnterIn();
                    }
                }

                @Override
                public void onFailure(Call<VersionModel> call, Throwable t) {
                   letUserEnterIn();
                }
            });

        } else {
            letUserEnterIn();
        }

    }
    /**
     * The dialog cannot be cancelled, and its only button opens the store listing and then
     * finishes this activity. This happens whether or not any app could open the listing, so the
     * user cannot continue on the installed version.
     */
    public void forceUpdate(final Context context) {
        try {
            AlertDialog.Builder builder;
            builder = new AlertDialog.Builder(context);
            builder.setCancelable(false);
            builder.setTitle(getString(R.string.update));
            builder.setMessage(getString(R.string.update_available1));

            builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    final Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id="
                            + context.getPackageName()));

                    // The market scheme is tried first; when nothing handles it, the same intent
                    // is retried with the web address of the listing.
                    if (!MyStartActivity(intent, context)) {

                        intent.setData(Uri
                                .parse("https://play.google.com/store/apps/details?id="
                                        + context.getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

                        if (!MyStartActivity(intent, context)) {
                            Toast.makeText(context,
                                    getString(R.string.could_not_open_android_market)
                                    , Toast.LENGTH_SHORT).show();

                        } else {
                            dialog.dismiss();
                        }

                    } else {
                        dialog.dismiss();

                    }
                   finish();
                }
            });
            builder.show();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns false only when ActivityNotFoundException shows no installed app handles the intent.
     * The context must be an Activity, since it is cast to one to start the intent with request
     * code UPDATE.
     */
    private boolean MyStartActivity(Intent aIntent, Context context) {
        try {

            ((Activity) context).startActivityForResult(aIntent, UPDATE);
            return true;

        } catch (ActivityNotFoundException e) {

            return false;
        }

    }
    /**
     * Optional update: the Cancel button, back press and touches outside the dialog all continue
     * into letUserEnterIn. OK opens the store listing like forceUpdate and finishes this activity.
     */
    public void update(final Context context) {
        try {
            AlertDialog.Builder builder;
            builder = new AlertDialog.Builder(context);
            builder.setCancelable(true);
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    letUserEnterIn();
                }
            });
            builder.setTitle(getString(R.string.update));
            builder.setMessage(getString(R.string.update_available1));

            builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    dialog.dismiss();
                    final Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id="
                            + context.getPackageName()));

                    if (!MyStartActivity(intent, context)) {

                        intent.setData(Uri
                                .parse("https://play.google.com/store/apps/details?id="
                                        + context.getPackageName()));
                        if (!MyStartActivity(intent, context)) {
                            Toast.makeText(context,
                                    getString(R.string.could_not_open_android_market), Toast.LENGTH_SHORT).show();

                        } else {
                            dialog.dismiss();

                        }

                    } else {
                        dialog.dismiss();

                    }
                   finish();
                }

            });
            builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    letUserEnterIn();
                }
            });
            builder.show();

        } catch (Exception e) {
            e.printStackTrace();

        }

    }
    /**
     * Runs before onResume when returning from the language screen, so the flag set here lets
     * onResume skip its own getVersion call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode==1002) {
           versionCheckStartedFromResult = true;
           getVersion();
        }
    }
}
