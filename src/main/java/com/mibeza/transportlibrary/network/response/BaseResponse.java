/*
 * The common response envelope: Gson fills a code and a description from any of several key names,
 * and setters allow them to be changed. Every subclass shown here adds its own responseObject
 * payload on top of these two fields.
 */
package com.mibeza.transportlibrary.network.response;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    @SerializedName(alternate = {"status"}, value = "responseCode")
    private int code;
    @SerializedName(alternate = {"responseMessage", "error_description"}, value = "responseDescription")
    private String description;


    public final String getDescription() {

        return this.description;
    }

    public final void setCode(int i) {

        this.code = i;
    }

    public final void setDescription(String str) {

        this.description = str;
    }

    public final int getCode() {

        return this.code;
    }
}
