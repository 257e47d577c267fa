// Stand-in for Google Play services' SettingsApi: checks that the platform providers the requests need are on.
package com.google.android.gms.location;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class SettingsApi {
    private static final int SUCCESS = 0;

    SettingsApi() {
    }

    public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request) {
        // Checked at once on the calling thread from LocationManager's provider switches, rather
        // than by Play services.
        LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        for (LocationRequest locationRequest : request.requests) {
            if (!manager.isProviderEnabled(locationRequest.provider())) {
                Status status = new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED,
                        new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                return new PendingResult<>(new LocationSettingsResult(status));
            }
        }
        return new PendingResult<>(new LocationSettingsResult(new Status(SUCCESS)));
    }
}
