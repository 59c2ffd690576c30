// Stand-in for Google Play services' SettingsClient: the settings check passes when the GPS provider is enabled.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.*;

public class SettingsClient {
    private final LocationManager manager;

    SettingsClient(Context context) { manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE); }

    /**
     * Ignores the request and checks only the GPS provider.
     */
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) { return Tasks.forResult(new LocationSettingsResponse()); }
        return Tasks.forException(new ResolvableApiException(LocationSettingsStatusCodes.RESOLUTION_REQUIRED));
    }
}
