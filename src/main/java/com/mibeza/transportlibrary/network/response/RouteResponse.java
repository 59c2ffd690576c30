/*
 * A response envelope whose responseObject Gson reads into a single PickupDetails value, exposed
 * through getRoute.
 */
package com.mibeza.transportlibrary.network.response;

import app.booking.model.PickupDetails;

import com.google.gson.annotations.SerializedName;

public class RouteResponse extends BaseResponse {
    @SerializedName("responseObject")
    private PickupDetails route;

    public final PickupDetails getRoute() {

        return this.route;
    }
}
