package com.selvitia.toolyt.utilities;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Fails a request at once when the device is offline, instead of waiting for the connect timeout.
 * Retrofit hands the NoConnectivityException to the call's onFailure.
 */
public class ConnectivityInterceptor implements Interceptor {

    private final Context mContext;

    public ConnectivityInterceptor(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        if (!NetworkUtil.isConnectedToInternet(mContext)) {
            throw new NoConnectivityException();
        }
        return chain.proceed(chain.request());
    }

    /**
     * Thrown for a request made while there is no network connection.
     */
    public static class NoConnectivityException extends IOException {

        public NoConnectivityException() {
            super("No internet connection");
        }
    }
}
