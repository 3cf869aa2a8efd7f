// Stands in for Play services location (play-services-location): there is no Play services app to
// deliver here, so it hands on to the platform LocationManager (GPS and network providers).
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.concurrent.TimeUnit;

/** Entry points of the location APIs. */
public final class LocationServices {
    /** The API to add to GoogleApiClient; the GoogleApiClient stand-in builds no client from it. */
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<Api.ApiOptions.NoOptions>("LocationServices.API",
            new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {
                @Override
                public Api.Client buildClient(Context context, Looper looper, ClientSettings settings,
                        Api.ApiOptions.NoOptions options, GoogleApiClient.ConnectionCallbacks callbacks,
                        GoogleApiClient.OnConnectionFailedListener listener) {
                    return null;
                }
            }, new Api.ClientKey<Api.Client>());

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi() {
        @Override
        public Location getLastLocation(GoogleApiClient client) {
            return new FusedLocationProviderClient(client.getContext()).lastLocation();
        }
    };

    public static final SettingsApi SettingsApi = new SettingsApi() {
        @Override
        public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request) {
            // The request is ignored in this stub: the check depends only on the current GPS and
            // network providers, not on the request's needs as in Play services.
            final LocationSettingsResult result = new SettingsClient(client.getContext()).check();
            // Worked out at once; the callback gets it on the next turn of the main looper.
            return new PendingResult<LocationSettingsResult>() {
                @Override
                public LocationSettingsResult await() {
                    return result;
                }

                @Override
                public LocationSettingsResult await(long time, TimeUnit unit) {
                    return result;
                }

                // cancel does nothing in this stub, so await still returns the result and a posted
                // callback still runs, unlike Play services, where a canceled result gives
                // RESULT_CANCELED and never calls the callback.
                @Override
                public void cancel() {
                }

                @Override
                public boolean isCanceled() {
                    return false;
                }

                @Override
                public void setResultCallback(final ResultCallback<? super LocationSettingsResult> callback) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(result);
                        }
                    });
                }

                @Override
                public void setResultCallback(ResultCallback<? super LocationSettingsResult> callback, long time, TimeUnit unit) {
                    setResultCallback(callback);
                }
            };
        }
    };

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static GeofencingClient getGeofencingClient(Context context) {
        return new GeofencingClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
