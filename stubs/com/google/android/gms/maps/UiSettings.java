// Stand-in for Google Play services' UiSettings: the map's on-screen controls; nothing is drawn, so the switches do nothing.
package com.google.android.gms.maps;

public final class UiSettings {
    UiSettings() { }
    public void setZoomControlsEnabled(boolean enabled) { }
    public void setMapToolbarEnabled(boolean enabled) { }
    public void setMyLocationButtonEnabled(boolean enabled) { }
}
