package com.mibeza.transportlibrary.network;

public interface LocationCallback {

    /**
     * Callback for a location update.
     */
    void onLocationUpdate(double latitude, double longitude, double rotation, String time);

}
