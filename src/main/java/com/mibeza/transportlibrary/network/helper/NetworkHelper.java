/*
 * A final helper with setters for an endpoint string, a list of analytics events used as filters,
 * and a list of riders used as stops.
 */
package com.mibeza.transportlibrary.network.helper;

import app.booking.model.AnalyticsEvent;
import app.booking.model.Rider;

import java.util.ArrayList;

public final class NetworkHelper {

    public NetworkHelper() {

        new ArrayList<>();
    }

    public final void setEndpoint(String str) {

    }

    public final void setFilters(ArrayList<AnalyticsEvent> arrayList) {

    }

    public final void setStops(ArrayList<Rider> arrayList) {

    }
}
