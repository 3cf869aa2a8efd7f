/*
 * Builds Retrofit implementations of APIServices on top of OkHttp clients. The clients share
 * one-minute timeouts, certificate pinning for the API host, full body logging, the header
 * interceptor, and a bearer-token interceptor that reads the access token from RealmController on
 * each request. Every factory call creates a new client and service and stores it in REST_CLIENT
 * before returning it. The Activity variant also runs a connectivity check, hides the progress
 * dialog and shows a dialog for 401, 404 or 500 on the UI thread. The Context variant forwards
 * Activities to it and otherwise reacts only to 404 and 500, while getApiService adds no UI
 * reaction.
 */
package com.selvitia.toolyt.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.BaseActivity;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.ConnectivityInterceptor;
import com.selvitia.toolyt.utilities.CustomDialog;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {

    /**
     * Holds the service built by the latest factory call. Each factory method overwrites it and
     * none reads it first, so repeated calls build a new client every time instead of reusing this
     * one.
     */
    private static APIServices REST_CLIENT;

    // The API host; the setting toolyt.api.base points the app at another server (a test's stand-in).
    static String baseUrl() {
        return System.getProperty("toolyt.api.base", "https://services.crm-platform.example/");
    }

    /**
     * The activity is captured by both the connectivity interceptor and the auth interceptor's
     * response handling, so the returned service keeps a reference to it for as long as the caller
     * holds the service.
     */
    public static APIServices getInstance(final Activity context) {

        OkHttpClient client;

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

        // Runs for every request made through this client. The token is read per request, so a
        // token saved after the service was built is still picked up.
        Interceptor authInterceptor = new Interceptor() {
            @Override
            public Response intercept(@NonNull Chain chain) throws IOException {

                // Logs only whether a token exists, as true or false, not the token itself.
                Log.d("AUTH_TOKEN", "" + (RealmController.getAccessToken() != null));

                Request request = chain.request();
                // The header is added only for a non-null, non-empty token: a token of abc yields
                // Authorization: Bearer abc, while null or an empty string leaves the request
                // unchanged.
                if (!(RealmController.getAccessToken() == null || RealmController.getAccessToken().isEmpty())) {
                    request = chain.request().newBuilder().addHeader("Authorization", "Bearer " + RealmController.getAccessToken()).build();
                }

                // The response is obtained before any UI work and is returned below whatever its
                // status, so callers still receive 401, 404 and 500 responses after the dialogs
                // are triggered.
                Response response = chain.proceed(request);

                try {
                    // Interceptors may run off the main thread, so the progress and dialog work is
                    // posted to the activity's UI thread and may run after this method has already
                    // returned the response.
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (context instanceof BaseActivity) {
                                ((BaseActivity) context).hideProgressDialog();
                            }
                            // Only 401, 404 and 500 get a dialog; any other code, including other
                            // 4xx and 5xx values, shows nothing here and is left to the caller.
                            switch (response.code()) {
                                case 401:
                                    CustomDialog.displaySessionExpired(context);
                                    break;
                                case 404:
                                    CustomDialog.commonDialog(context, context.getString(R.string.not_found),
                                            context.getString(R.string.could_not_get_repsonse), context.getString(R.string.ok));
                                    break;
                                case 500:
                                    CustomDialog.commonDialog(context, context.getString(R.string.server_error),
                                            context.getString(R.string.internal_server_error_encountered), context.getString(R.string.ok));
                                    break;
                            }
                        }
                    });


                } catch (Exception e) {
                    // Failures while posting the UI work are printed and swallowed so the response
                    // still goes back up the chain.
                    e.printStackTrace();
                }
                return response;
            }

        };

        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Connections to the named host must present a certificate chain matching this SHA-256 pin
        // or OkHttp fails the connection; hosts not listed here, such as one set through
        // toolyt.api.base, are not pinned.
        CertificatePinner certificatePinner = new CertificatePinner.Builder()
                .add("services.crm-platform.example", "sha256/YS10xO4D5Unjn/3KR6d3pe73bF0w50GCaeNAfdC1Ng4=")
                .build();
        // OkHttp runs application interceptors in the order added: connectivity check, logging,
        // header interceptor, then auth. The logger therefore records the request before the later
        // interceptors change it, and the Authorization header does not appear in the logged
        // request.
        client = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES)
                .certificatePinner(certificatePinner)
                .addInterceptor(new ConnectivityInterceptor(context))
                .addInterceptor(interceptor)
                .addInterceptor(new APIHeaderInterceptor())
                .addInterceptor(authInterceptor)
                .build();

        // Retrofit requires the base URL to end with a slash, so a value given through
        // toolyt.api.base must end with one too or building throws.
        Retrofit retrofit =
                new Retrofit.Builder()
                        .baseUrl(baseUrl())
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

        REST_CLIENT = retrofit.create(APIServices.class);

        return REST_CLIENT;
    }

    //Overload this method if the Caller is not a activity
    public static APIServices getInstance(final Context context) {
        // Activities go through the variant above, so they also get the connectivity check and the
        // 401 handling; the code below serves only non-Activity contexts.
        if (context instanceof Activity) {
            return RestClient.getInstance((Activity) context);
        }


        OkHttpClient client;

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

        Interceptor authInterceptor = new Interceptor() {
            @Override
            public Response intercept(@NonNull Chain chain) throws IOException {
                Request request = chain.request();
                if (!(RealmController.getAccessToken() == null || RealmController.getAccessToken().isEmpty())) {
                    request = chain.request().newBuilder().addHeader("Authorization", "Bearer " + RealmController.getAccessToken()).build();
                }

                Response response = chain.proceed(request);

                try {

                    // Unlike the Activity variant, this handling runs directly on the thread
                    // executing the interceptor. Exceptions from it are printed and ignored, so
                    // the response is still returned.
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).hideProgressDialog();
                    }
                    switch (response.code()) {
                        case 404:
                            CustomDialog.commonDialog((Activity) context, context.getString(R.string.not_found),
                                    context.getString(R.string.could_not_get_repsonse), context.getString(R.string.ok));
                            break;
                        case 500:
                            CustomDialog.commonDialog((Activity) context, context.getString(R.string.server_error),
                                    context.getString(R.string.internal_server_error_encountered), context.getString(R.string.ok));
                            break;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                return response;
            }
        };

        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        CertificatePinner certificatePinner = new CertificatePinner.Builder()
                .add("services.crm-platform.example", "sha256/YS10xO4D5Unjn/3KR6d3pe73bF0w50GCaeNAfdC1Ng4=")
                .build();

        // Same configuration as the Activity variant except that the connectivity interceptor is
        // left out. Adding logging before the pinner does not change the interceptor order, since
        // the pinner is not an interceptor.
        client = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES)
                .addInterceptor(interceptor)
                .certificatePinner(certificatePinner)
                .addInterceptor(new APIHeaderInterceptor())
                .addInterceptor(authInterceptor)
                .build();


        Retrofit retrofit =
                new Retrofit.Builder()
                        .baseUrl(baseUrl())
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

        REST_CLIENT = retrofit.create(APIServices.class);

        return REST_CLIENT;
    }

    /**
     * Builds a service without any context. Requests still carry the bearer token and headers, but
     * no progress dialog is hidden, no error dialog is shown and no connectivity check runs.
     */
    public static APIServices getApiService() {


        OkHttpClient client;

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

        Interceptor authInterceptor = new Interceptor() {
            @Override
            public Response intercept(@NonNull Chain chain) throws IOException {
                Request request = chain.request();
                if (!(RealmController.getAccessToken() == null || RealmController.getAccessToken().isEmpty())) {
                    request = chain.request().newBuilder().addHeader("Authorization", "Bearer " + RealmController.getAccessToken()).build();
                }
                return chain.proceed(request);
            }
        };

        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        CertificatePinner certificatePinner = new CertificatePinner.Builder()
                .add("services.crm-platform.example", "sha256/YS10xO4D5Unjn/3KR6d3pe73bF0w50GCaeNAfdC1Ng4=")
                .build();

        client = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES)
                .addInterceptor(interceptor)
                .certificatePinner(certificatePinner)
                .addInterceptor(new APIHeaderInterceptor())
                .addInterceptor(authInterceptor)
                .build();

        Retrofit retrofit =
                new Retrofit.Builder()
                        .baseUrl(baseUrl())
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

        REST_CLIENT = retrofit.create(APIServices.class);

        return REST_CLIENT;
    }
}
