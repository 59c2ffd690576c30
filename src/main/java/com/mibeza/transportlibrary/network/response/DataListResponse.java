/*
 * A response envelope whose responseObject array Gson reads into a list of AppStoreForceUpdate
 * entries; getItems returns null when that key is absent.
 */
package com.mibeza.transportlibrary.network.response;

import app.booking.model.AppStoreForceUpdate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class DataListResponse extends BaseResponse {
    @Expose
    @SerializedName("responseObject")
    private List<AppStoreForceUpdate> items;

    public final List<AppStoreForceUpdate> getItems() {
        return this.items;
    }
}
