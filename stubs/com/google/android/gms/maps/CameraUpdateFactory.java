// Stand-in for Google Play services' CameraUpdateFactory: builds the camera updates the app uses.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.*;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() { }
    public static CameraUpdate newLatLng(LatLng target) { return new CameraUpdate(target, Float.NaN); }
    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) { return new CameraUpdate(target, zoom); }
    public static CameraUpdate newCameraPosition(CameraPosition position) { return new CameraUpdate(position.target, position.zoom); }
}
