/*
 * A Throwable that carries a numeric code and a description. Its Gson annotations let error JSON
 * fill it when the code arrives under responseCode or status, and the description under
 * responseDescription, responseMessage or error_description.
 */
package com.mibeza.transportlibrary.network.response;

import com.google.gson.annotations.SerializedName;

public class ApiException extends Throwable {
    @SerializedName(alternate = {"status"}, value = "responseCode")
    private int code;
    @SerializedName(alternate = {"responseMessage", "error_description"}, value = "responseDescription")
    private String description;


    public ApiException(int i, String str) {
        super();

        this.code = i;
        this.description = str;
    }

    public final String getDescription() {

        return this.description;
    }

    public final int getCode() {

        return this.code;
    }
}
