package com.mibeza.transportlibrary.network;

import com.google.gson.Gson;

import com.mibeza.transportlibrary.network.response.BaseResponse;

import app.common.AppConstants;
import app.common.bus.EventBusHolder;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

/**
 * This class is created to hand response from server
 */
public class ResponseHandler {

    @NotNull
    public Gson gson;

    /**
     * Purpose :- Constructor get gson object as input and set in global object of class
     *
     * @param gson1 contains gson object required to parse response into objects
     */
    public ResponseHandler(@NotNull Gson gson1) {
        Intrinsics.checkParameterIsNotNull(gson1, "gson1");
        gson = gson1;
    }

    /**
     * Purpose :- createCallback is used to create a consumer object that can be passed to rx extension.
     * An unauthorized status code is also published on the event bus.
     *
     * @param execute      is called with every response received from server
     * @param <T>          Generic method that is used for dynamic return objectType response
     * @return Consumer is object that allows to attach a callback to network response
     */
    @NotNull
    public <T> Consumer<Response<? extends BaseResponse>> createCallback(@NotNull final Function1<? super Response<T>, Unit> execute) {
        Intrinsics.checkParameterIsNotNull(execute, "execute");

        // Every response reaches execute, whatever its status; a 401 is only published to the bus
        // first.
        return new Consumer<Response<? extends BaseResponse>>() {
            @Override
            public final void accept(Response<? extends BaseResponse> response) {
                // Runs before execute, so the callback sees the code and description already
                // filled in.
                ResponseHandler.this.initCodeFromResponse(response);
                if (response.code() == AppConstants.accessor.getStatusUnauthorized()) {
                    // Listeners get the status code as a string, for example "401".
                    EventBusHolder.post(String.valueOf(AppConstants.accessor.getStatusUnauthorized()));
                    execute.invoke((Response<T>) response);
                } else
                    execute.invoke((Response<T>) response);
            }
        };
    }

    /**
     * Purpose: This method is used to set code from response object, and the response message as
     * description when the body has none
     *
     * @param $receiver response received from server whose body is a BaseResponse
     */
    public void initCodeFromResponse(@NotNull Response<? extends BaseResponse> $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$this$initCodeFromResponse");
        BaseResponse baseResponse = $receiver.body();
        if (baseResponse != null) {
            // Copies the HTTP status into the body; a null body, such as an error response, is
            // left untouched.
            baseResponse.setCode(($receiver.code()));
        }
        // A description sent by the server is kept; the HTTP reason phrase is only a fallback.
        if (($receiver.body() != null ? $receiver.body().getDescription() : null) == null) {
            BaseResponse baseResponse1 = $receiver.body();
            if (baseResponse1 != null) {
                baseResponse1.setDescription(($receiver.message()));
            }
        }
    }

    @NotNull
    public final Gson getGson() {
        Gson gson = this.gson;
        if (gson == null) {
            // Reached only if gson was cleared after the constructor set it.
            Intrinsics.throwUninitializedPropertyAccessException("gson1");
        }
        return gson;
    }
}
