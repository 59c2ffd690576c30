// Stand-in for Google Play services' FusedLocationProviderClient: fixes come from Android's LocationManager (GPS provider).
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import com.google.android.gms.tasks.*;
import java.util.*;

public class FusedLocationProviderClient {
    private final LocationManager manager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) { manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE); }

    /** The GPS provider's last known fix, or null. */
    public Task<Location> getLastLocation() { return Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)); }

    /** Each GPS fix goes to the callback, on looper (the main looper when null). */
    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        LocationListener listener = location ->
                callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
        listeners.put(callback, listener);
        // Priority and fastest interval are ignored here, unlike the real client.
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getInterval(),
                request.getSmallestDisplacement(), listener, looper != null ? looper : Looper.getMainLooper());
    }

    public void removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) { manager.removeUpdates(listener); }
    }
}
