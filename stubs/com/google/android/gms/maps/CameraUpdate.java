// Stand-in for Google Play services' CameraUpdate: a new target and, optionally, a new zoom.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.*;

public final class CameraUpdate {
    private final LatLng target;
    private final float zoom; // NaN keeps the current zoom

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition apply(CameraPosition from, float minZoom) {
        float z = Float.isNaN(zoom) ? from.zoom : zoom;
        return new CameraPosition.Builder().target(target).zoom(Math.max(z, minZoom)).build();
    }
}
