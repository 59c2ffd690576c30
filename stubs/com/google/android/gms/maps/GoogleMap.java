// Stand-in for Google Play services' GoogleMap: keeps markers, camera, UI settings and listeners; draws nothing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.*;
import java.util.*;

public class GoogleMap {
    public interface OnMapClickListener { void onMapClick(LatLng point); }
    public interface OnMyLocationButtonClickListener { boolean onMyLocationButtonClick(); }

    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition.Builder().target(new LatLng(0, 0)).build();
    private float minZoom;
    private boolean myLocationEnabled;
    private OnMapClickListener mapClickListener;
    private OnMyLocationButtonClickListener myLocationButtonClickListener;

    GoogleMap() { }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void clear() { markers.clear(); }
    public void moveCamera(CameraUpdate update) { camera = update.apply(camera, minZoom); }
    /**
     * Jumps to the new position at once, unlike Google Maps, which animates the camera over time.
     */
    public void animateCamera(CameraUpdate update) { moveCamera(update); }
    public void setMinZoomPreference(float zoom) { minZoom = zoom; }
    public CameraPosition getCameraPosition() { return camera; }
    public UiSettings getUiSettings() { return uiSettings; }
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }
    public void setOnMapClickListener(OnMapClickListener listener) { mapClickListener = listener; }
    /**
     * Stored but never called, whereas Google Maps calls it when the my-location button is tapped.
     */
    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) { myLocationButtonClickListener = listener; }

    /** A click on the fragment's view reports the camera target. */
    void click() {
        if (mapClickListener != null) mapClickListener.onMapClick(camera.target);
    }
}
