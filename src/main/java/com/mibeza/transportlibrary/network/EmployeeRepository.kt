/*
 * Wraps the employee web API calls in RxJava subscriptions that run each request on the background
 * scheduler and deliver results on the observer scheduler, turning HTTP outcomes into caller
 * callbacks. Most methods share one pattern. The success consumer first hands the response to
 * initCodeFromResponse. On statusUnauthorized it clears the stored session and posts an event;
 * otherwise it passes the body, or the error body parsed with Gson, to onSuccess, and it throws
 * NetworkException for a statusNoContent reply with no body. The error consumer maps the thrown
 * exception to a CommonErrorResponse by its type. SessionPrefs supplies the user identity and is
 * written on login, on unauthorized replies and on push-token sync.
 */
package com.mibeza.transportlibrary.network

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import app.common.AppConstants
import app.common.bus.EventBusHolder
import app.booking.model.PickupDetails as EmployeeUser
import app.booking.model.Trip
import com.mibeza.transportlibrary.network.helper.NetworkHelper
import com.mibeza.transportlibrary.network.response.DataListResponse as AppVersionResponse
import com.mibeza.transportlibrary.network.response.ApiException as CommonErrorResponse
import com.mibeza.transportlibrary.network.response.BaseResponse as CommonResponse
import com.mibeza.transportlibrary.network.response.RouteResponse as EmployeeLoginResponse
import com.mibeza.transportlibrary.network.response.ObjectListResponse as EmployeeTripHistory
import com.mibeza.transportlibrary.network.response.StopListResponse as TodayTripResponse
import com.mibeza.transportlibrary.network.response.NearbyStopResponse as TripDetailResponse
import app.session.SessionPrefs
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.inject.Named

/**
 * Implements TripRepository on top of ResponseHandler, which receives the shared Gson instance.
 * Every request subscribes on backgroundScheduler and observes on observerScheduler, so the
 * response and error lambdas below run on whatever thread backs the "observer" binding. prefs is
 * public and is read for the current user by every call that needs an id.
 */
class EmployeeRepository @Inject constructor(
    private val webApi: EmployeeWebApi,
    private val gson: Gson,
    @param:Named("observer") private val observerScheduler: Scheduler,
    @param:Named("background") private val backgroundScheduler: Scheduler,
    val prefs: SessionPrefs
) : ResponseHandler(gson),
    TripRepository {

    /**
     * Returns the subscription so the caller can dispose it, which stops later callbacks. The
     * employee id is looked up when this method is called, not when the request runs. A null
     * employeeId, or a stored user that is not an EmployeeUser, therefore throws on the caller's
     * thread, and no request or callback happens.
     */
    override fun fetchTodayTrips(startDate: String, endDate: String, onSuccess: Consumer<TodayTripResponse>, onError: Consumer<CommonErrorResponse>): Disposable {
        // The three flags are passed as true, true, false here, while fetchTripHistory passes
        // false, false, false to its endpoint.
        return webApi.todayTrips((prefs.user as EmployeeUser).employeeId ?: throw NullPointerException(), startDate, endDate, true, true, false)
            .subscribeOn(backgroundScheduler).observeOn(observerScheduler)
            .subscribe({ response ->
                initCodeFromResponse(response)
                // Branch order matters. The unauthorized check comes first, so a
                // statusUnauthorized reply never reaches onSuccess even when it has a body. The
                // statusNoContent check is reached only when both body() and errorBody() are null.
                when {
                    (response.code() == AppConstants.accessor.statusUnauthorized) -> {
                        // The session is cleared before the event is posted. Neither onSuccess nor
                        // onError is called for this reply, so the event bus is the only signal
                        // the caller gets.
                        prefs.clearSession()
                        // The event payload is the status code converted to a string, so listeners
                        // must compare it with statusUnauthorized.toString(), not with the
                        // integer.
                        EventBusHolder.post(AppConstants.accessor.statusUnauthorized.toString())
                    }
                    // A non-null body appears only on a successful HTTP reply and is passed
                    // through unchecked. A payload whose own code reports failure still goes to
                    // onSuccess.
                    response.body() != null -> onSuccess.accept(response.body() as TodayTripResponse)
                    // Retrofit puts the payload of an unsuccessful reply in errorBody(). It is
                    // parsed into the same response type and sent to onSuccess, not onError, so
                    // callers must look at the parsed code to tell failure from success.
                    response.errorBody() != null -> try {
                        response.errorBody()?.let {
                            // string() reads the whole error body stream and closes it, so the
                            // body can be consumed only once.
                            val value = gson.fromJson(it.string(), TodayTripResponse::class.java) as TodayTripResponse
                            onSuccess.accept(value)
                        } ?: throw NullPointerException()
                    } catch (e: JsonSyntaxException) {
                        // An error body that is not valid JSON is replaced by a
                        // statusInternalError response with the connect-to-server message. Other
                        // exceptions, such as an IOException while reading the body, are not
                        // caught here and go to the error consumer.
                        onSuccess.accept(CommonErrorResponse(AppConstants.accessor.statusInternalError, "Could not able to connect to server") as TodayTripResponse)
                    }
                    // Throwing inside the success consumer makes RxJava dispose the subscription
                    // and send the exception to the error consumer below. That consumer maps
                    // NetworkException to statusNoContent with an empty description.
                    response.code() == AppConstants.accessor.statusNoContent -> throw NetworkException()
                    else -> { }
                }
            }, { e ->
                run {
                    // Branches are tested top to bottom and the first match wins. The five typed
                    // branches only build a value, which the single onError call after the when
                    // delivers. The else branch delivers its own error instead.
                    val error: CommonErrorResponse = when {
                        // Covers connection failures and also IO errors thrown while the success
                        // consumer reads an error body. All of them become statusInternalError
                        // with the connect-to-server message.
                        e is IOException -> CommonErrorResponse(
                            AppConstants.accessor.statusInternalError,
                            "Could not able to connect to server"
                        )
                        e is SocketTimeoutException -> CommonErrorResponse(
                            AppConstants.accessor.statusInternalError,
                            "Could not able to connect to server"
                        )
                        // This exception comes from the statusNoContent branch of the success
                        // consumer, not from the network layer.
                        e is NetworkException -> CommonErrorResponse(
                            AppConstants.accessor.statusNoContent,
                            ""
                        )
                        // A ClassCastException thrown inside the success consumer, for example by
                        // one of its casts to the expected response type, is reported as
                        // statusBadGateway with the server-down message.
                        e is ClassCastException -> CommonErrorResponse(
                            AppConstants.accessor.statusBadGateway,
                            "Server down, please try again"
                        )
                        e is UnknownHostException -> CommonErrorResponse(
                            AppConstants.accessor.statusInternalError,
                            "Could not able to connect to server"
                        )
                        else -> {
                            // Unknown exceptions whose message is itself JSON for a
                            // CommonErrorResponse pass that on. Otherwise, or when the message is
                            // null, the caller gets the connect-to-server error.
                            e.printStackTrace()
                            e.message?.let {
                                try {

                                    Log.d("response", "${e.message} class ${CommonErrorResponse::class.java.name}")
                                    val errorBody = gson.fromJson(e.message, CommonErrorResponse::class.java) as CommonErrorResponse
                                    onError.accept(errorBody)
                                } catch (e: Exception) {
                                    onError.accept(CommonErrorResponse(AppConstants.accessor.statusInternalError, "Could not able to connect to server"))
                                }
                            } ?: onError.accept(CommonErrorResponse(AppConstants.accessor.statusInternalError, "Could not able to connect to server"))
                            // return@run leaves only the run lambda. Its Nothing type satisfies
                            // the declared type of error, and it skips the shared onError call
                            // below.
                            return@run
                        }
                    }

                    // Delivers the value built by whichever typed branch matched.
                    onError.accept(error)
                }
            })
    }

    /**
     * Same flow as fetchTodayTrips, against the tripHistory endpoint with all three flags false.
     * It returns a Disposable the caller can use to cancel.
     */
    override fun fetchTripHistory(
        startDate: String,
        endDate: String,
        onSuccess: Consumer<EmployeeTripHistory>,
        onError: Consumer<CommonErrorResponse>
    ): Disposable {
        // The employee id and the EmployeeUser cast are resolved synchronously. A null employeeId
        // throws NullPointerException to the caller instead of reaching onError.
        return webApi.tripHistory((prefs.user as EmployeeUser).employeeId ?: throw NullPointerException(), startDate, endDate, false, false, false)
            .subscribeOn(backgroundScheduler).observeOn(observerScheduler)
            .subscribe({ response ->
                initCodeFromResponse(response)
                // As in fetchTodayTrips, the unauthorized check must stay first, and the
                // no-content check must stay after both body checks.
                when {
                    (response.code() == AppConstants.accessor.statusUnauthorized) -> {
                        // On an unauthorized reply only the session is cleared and the event
                        // posted; no callback fires.
                        prefs.clearSession()
                        EventBusHolder.post(AppConstants.accessor.statusUnauthorized.toString())
                    }
                    // The body is handed to onSuccess without its code being inspected.
                    response.body() != null -> onSuccess.accept(response.body() as EmployeeTripHistory)
                    // Error payloads are parsed as EmployeeTripHistory and also go to onSuccess.
                    // onError is reserved for exceptions.
                    response.errorBody() != null -> try {
                        response.errorBody()?.let {
                            val value = gson.fromJson(it.string(), EmployeeTripHistory::class.java) as EmployeeTripHistory
                            onSuccess.accept(value)
                        } ?: throw NullPointerException()
                    } catch (e: JsonSyntaxException) {
                        // Malformed error JSON becomes a statusInternalError response delivered
                        // through onSuccess.
                        onSuccess.accept(CommonErrorResponse(AppConstants.accessor.statusInternalError, "Could not able to connect to server") as EmployeeTripHistory)
                    }
                    // Handled by the NetworkException branch of the error consumer, which gives
                    // statusNoContent with an empty description.
                    response.code() == AppConstants.accessor.statusNoContent -> throw NetworkException()
                    else -> { }
                }
            }, { e ->
                run {
                    // Maps the exception by type, in branch order, to the error handed to onError.
                    val error: CommonErrorResponse = when {
                        e is IOException -> CommonErrorResponse(
                            AppConstants.accessor.statusInternalError,
                            "Could not able to connect to server"
                        )
                        e is SocketTimeoutException -> CommonErrorResponse(
                            AppConstants.accessor.statusInternalError,
                            "Could not able to connect to server"
                        )
                        // Only the no-content throw in the success consumer produces this branch.
                        e is NetworkException -> CommonErrorResponse(
                            AppConstants.accessor.statusNoContent,
                            ""
                        )
                        // Any ClassCastException from the success consumer's casts ends up here as
                        // statusBadGateway.
                        e is ClassCastException -> CommonErrorResponse(
                            AppConstants.accessor.statusBadGateway,
                            "Server down, please try again"
                        )
                        e is UnknownHostException -> CommonErrorResponse(
                            AppConstants.accessor.statusInternalError,
                            "Could not able to connect to server"
                        )
                        else -> {
                            // When the message is null or does not parse as JSON, onError gets the
                            // connect-to-server error.
                            e.printStackTrace()
                            e.message?.let {
                                try {

                                    Log.d("response", "${e.message} class ${CommonErrorResponse::class.java.name}")
                                    val errorBody = gson.fromJson(e.message, CommonErrorResponse::class.java) as CommonErrorResponse
                                    onError.accept(errorBody)
                                } catch (e: Exception) {
                                    onError.accept(CommonErrorResponse(AppConstants.accessor.statusInternalError, "Could not able to connect to server"))
                                }
                            } ?: onError.accept(CommonErrorResponse(AppConstants.accessor.statusInternalError, "Could not able to connect to server"))
                            // Skips the shared onError below, because an error has already been
                            // delivered.
                            return@run
                        }
                    }

                    // Reached only by the five typed branches.
                    onError.accept(error)
                }
            })
    }

    /**
     * The Disposable from subscribe is discarded and failures are only printed. The visible
     * outcomes are the push-token-synced flag in prefs or, on an unauthorized reply, a cleared
     * session and a posted event. The flag is set only when the reported code equals statusCreated
     * or statusOk; any other code leaves it as it was.
     */
    override fun syncPushToken() {
        // Sends the whole stored user object as the update payload, addressed by its userId. A
        // null userId throws before any request is made.
        webApi.updateUserDetails(prefs.user?.userId ?: throw NullPointerException(), prefs.user as EmployeeUser)
            .subscribeOn(backgroundScheduler).observeOn(observerScheduler)
            .subscribe({ response ->
                initCodeFromResponse(response)
                // Unauthorized is checked before the body, so a body on that reply is ignored.
                if (response.code() == AppConstants.accessor.statusUnauthorized){
                    prefs.clearSession()
                    EventBusHolder.post(AppConstants.accessor.statusUnauthorized.toString())
                }else if (response.body() != null) {
                    // Unlike the other methods, this one checks the body's own code field to
                    // decide whether the sync succeeded.
                    if (response.body()?.code == AppConstants.accessor.statusCreated || response.body()?.code == AppConstants.accessor.statusOk)
                        prefs.setPushTokenSynced(true)
                } else if (response.errorBody() != null) {
                    // Error bodies are parsed as CommonResponse and go through the same code
                    // check. An error payload that reports statusCreated or statusOk therefore
                    // still marks the token as synced.
                    val value: CommonResponse =
                        try {
                            // The non-null check in the else-if condition is what keeps !! from
                            // throwing here. string() consumes the stream.
                            gson.fromJson(
                                response.errorBody()!!.string(),
                                CommonResponse::class.java
                            ) as CommonResponse
                        } catch (e: JsonSyntaxException) {
                            // Unparseable error bodies fall back to a statusInternalError
                            // response, which then goes through the same code check.
                            CommonErrorResponse(
                                AppConstants.accessor.statusInternalError,
                                "Could not able to connect to server"
                            ) as CommonResponse
                        }
                    // Same success codes as the body path above.
                    if (value.code == AppConstants.accessor.statusCreated || value.code == AppConstants.accessor.statusOk)
                        prefs.setPushTokenSynced(true)
                } else if (response.code() == AppConstants.accessor.statusNoContent)
                    // The thrown NetworkException reaches the error lambda, which only prints its
                    // stack trace.
                    throw NetworkException()
            }, { e -> run { e.printStackTrace() } })
    }

    /**
     * This sends the same updateUserDetails request as syncPushToken, but it reports the result to
     * the caller. It does not clear the local session itself.
     */
    override fun updateUser(onSuccess: Consumer<CommonResponse>, onError: Consumer<CommonErrorResponse>): Disposable {
        // The userId lookup and the EmployeeUser cast happen synchronously. A failure there throws
        // to the caller, and no Disposable is returned.
        return webApi.updateUserDetails(prefs.user?.userId ?: throw NullPointerException(), prefs.user as EmployeeUser)
            .subscribeOn(backgroundScheduler).observeOn(observerScheduler)
            .subscribe({ response ->
                initCodeFromResponse(response)
                // Unlike syncPushToken, a body or parsed error body is passed to onSuccess without
                // its code being checked, and prefs.setPushTokenSynced is never called.
                when {
                    (response.code() == AppConstants.accessor.statusUnauthorized) -> {
                        // An unauthorized reply clears the stored session here and posts the
                        // event, and neither callback runs.
                        prefs.clearSession()
                        EventBusHolder.post(AppConstants.accessor.statusUnauthorized.toString())
                    }
                    // The caller receives the server's CommonResponse as is and must read its code
                    // itself.
                    response.body() != null -> onSuccess.accept(response.body() as CommonResponse)
                    // A failed HTTP status still reaches onSuccess, carrying the server's error
                    // payload.
                    response.errorBody() != null -> try {
                            response.errorBody()?.let {
                                val value = gson.fromJson(it.string(), CommonResponse::class.java) as CommonResponse
                                onSuccess.accept(value)
                            } ?: throw NullPointerException()
                        } catch (e: JsonSyntaxException) {
                            onSuccess.accept(CommonErrorResponse(AppConstants.accessor.statusInternalError, "Could not able to connect to server") as CommonResponse)
                        }
                    // Only reached when the reply has neither body, and only for statusNoContent.
                    // Other empty replies fall through to the empty else, and no callback is
                    // called.
                    response.code() == AppConstants.accessor.statusNoContent -> throw NetworkException()
                    else -> { }
                }
            }, { e ->
                run {
                    // Same exception-to-error mapping as the other request methods.
                    val error: CommonErrorResponse = when {
                        e is IOException -> CommonErrorResponse(
                            AppConstants.accessor.statusInternalError,
                            "Could not able to connect to server"
                        )
                        e is SocketTimeoutException -> CommonErrorResponse(
                            AppConstants.accessor.statusInternalError,
                            "Could not able to connect to server"
                        )
                        // The empty description distinguishes this case from the connection
                        // failures above.
                        e is NetworkException -> CommonErrorResponse(
                            AppConstants.accessor.statusNoContent,
                            ""
                        )
                        // The casts in the success consumer are the source of these exceptions.
                        e is ClassCastException -> CommonErrorResponse(
                            AppConstants.accessor.statusBadGateway,
                            "Server down, please try again"
                        )
                        e is UnknownHostException -> CommonErrorResponse(
                            AppConstants.accessor.statusInternalError,
                            "Could not able to connect to server"
                        )
                        else -> {
                            // Exception messages that parse as JSON reach onError as they are. All
                            // others give the connect-to-server error.
                            e.printStackTrace()
                            e.message?.let {
                                try {

                                    Log.d("response", "${e.message} class ${CommonErrorResponse::class.java.name}")
                                    val errorBody = gson.fromJson(e.message, CommonErrorResponse::class.java) as CommonErrorResponse
                                    onError.accept(errorBody)
                                } catch (e: Exception) {
                                    onError.accept(CommonErrorResponse(AppConstants.accessor.statusInternalError, "Could not able to connect to server"))
                                }
                            } ?: onError.accept(CommonErrorResponse(AppConstants.accessor.statusInternalError, "Could not able to connect to server"))
                            // Prevents a second onError call after the else branch has delivered
                            // its own error.
                            return@run
                        }
                    }

                    // Delivered on the observer scheduler, as every callback here is.
                    onError.accept(error)
                }
            })
    }

    /**
     * Exchanges a mobile number and OTP for a login response and stores the access-token header as
     * the auth token. Unlike the other request methods, it has no unauthorized branch, no
     * statusNoContent branch and no initCodeFromResponse call. Its response lambda is wrapped by
     * createCallback.
     */
    override fun login(mobileNo: String, otp: String, onSuccess: Consumer<EmployeeLoginResponse>, onError: Consumer<CommonErrorResponse>): Disposable {
        // The map keys are username and password, and the OTP is sent under password.
        val map = HashMap<String, String>()
        map["username"] = mobileNo
        map["password"] = otp
        // createCallback, from ResponseHandler, wraps only the response lambda. The error lambda
        // is passed directly as the second argument to subscribe.
        return webApi.login(map).subscribeOn(backgroundScheduler).observeOn(observerScheduler).subscribe(createCallback<EmployeeLoginResponse> { response ->
            if (response.code() == AppConstants.accessor.statusOk) {
                response.headers().get("access-token")?.let {
                    prefs.setAuthToken(it)
                }
            }
            when {
                // The login body goes to onSuccess with no check of its contents.
                response.body() != null -> onSuccess.accept(response.body() as EmployeeLoginResponse)
                // Error payloads go to onSuccess, and unlike the other methods there is no
                // JsonSyntaxException fallback around this parse.
                response.errorBody() != null -> onSuccess.accept(
                    gson.fromJson(
                        response.errorBody()!!.string(),
                        EmployeeLoginResponse::class.java
                    )
                )
                else -> { }
            }
        }, { e ->
            run {
                // Same type-ordered mapping as elsewhere, except that every delivered error's
                // description is also logged.
                val error: CommonErrorResponse = when {
                    e is IOException -> CommonErrorResponse(
                        AppConstants.accessor.statusInternalError,
                        "Could not able to connect to server"
                    )
                    e is SocketTimeoutException -> CommonErrorResponse(
                        AppConstants.accessor.statusInternalError,
                        "Could not able to connect to server"
                    )
                    e is NetworkException -> CommonErrorResponse(
                        AppConstants.accessor.statusNoContent,
                        ""
                    )
                    e is ClassCastException -> CommonErrorResponse(
                        AppConstants.accessor.statusBadGateway,
                        "Server down, please try again"
                    )
                    e is UnknownHostException -> CommonErrorResponse(
                        AppConstants.accessor.statusInternalError,
                        "Could not able to connect to server"
                    )
                    else -> {
                        // The exception message is parsed as CommonErrorResponse JSON and passed
                        // on. A null or unparseable message gives the connect-to-server error
                        // instead.
                        e.printStackTrace()
                        e.message?.let {
                            try {

                                Log.d("response", "${e.message} class ${CommonErrorResponse::class.java.name}")
                                val errorBody = gson.fromJson(e.message, CommonErrorResponse::class.java) as CommonErrorResponse
                                // Logs the parsed description under the tag Error before delivery,
                                // matching the log before the shared onError below.
                                Log.d("Error", errorBody.description)
                                onError.accept(errorBody)
                            } catch (e: Exception) {
                                onError.accept(CommonErrorResponse(AppConstants.accessor.statusInternalError, "Could not able to connect to server"))
                            }
                        } ?: onError.accept(CommonErrorResponse(AppConstants.accessor.statusInternalError, "Could not able to connect to server"))
                        // Skips the shared log-and-deliver step, because an error has already been
                        // delivered.
                        return@run
                    }
                }
                // Runs only for the five typed branches; the else branch returns before reaching
                // it.
                Log.d("Error", error.description)
                onError.accept(error)
            }
        })
    }

    /**
     * The request always uses AppConstants.accessor.searchFilter and the literal "Android". It returns no
     * Disposable, so the caller cannot cancel it.
     */
    override fun requestData(appId: String, platform: String, onSuccess: Consumer<AppVersionResponse>, onError: Consumer<CommonErrorResponse>) {
        // Does not call initCodeFromResponse and has no unauthorized or statusNoContent handling.
        // A reply with neither body therefore reaches neither callback.
        webApi.getAppVersion(AppConstants.accessor.searchFilter, "Android")
            .subscribeOn(backgroundScheduler).observeOn(observerScheduler)
            .subscribe(createCallback<AppVersionResponse> { response ->
                when {
                    // The version payload is passed to onSuccess unchanged.
                    response.body() != null -> onSuccess.accept(response.body() as AppVersionResponse)
                    // Error payloads are parsed as AppVersionResponse and sent to onSuccess, with
                    // no fallback if the JSON is malformed.
                    response.errorBody() != null -> onSuccess.accept(gson.fromJson(response.errorBody()!!.string(), AppVersionResponse::class.java))
                    else -> { }
                }
            }, { e ->
                run {
                    // Maps exceptions to errors in the same order as the other request methods.
                    val error: CommonErrorResponse = when {
                        e is IOException -> CommonErrorResponse(
                            AppConstants.accessor.statusInternalError,
                            "Could not able to connect to server"
                        )
                        e is SocketTimeoutException -> CommonErrorResponse(
                            AppConstants.accessor.statusInternalError,
                            "Could not able to connect to server"
                        )
                        e is NetworkException -> CommonErrorResponse(
                            AppConstants.accessor.statusNoContent,
                            ""
                        )
                        e is ClassCastException -> CommonErrorResponse(
                            AppConstants.accessor.statusBadGateway,
                            "Server down, please try again"
                        )
                        e is UnknownHostException -> CommonErrorResponse(
                            AppConstants.accessor.statusInternalError,
                            "Could not able to connect to server"
                        )
                        else -> {
                            // Unknown exceptions reach onError as their message when it is
                            // CommonErrorResponse JSON, else as the connect-to-server error.
                            e.printStackTrace()
                            e.message?.let {
                                try {

                                    Log.d("response", "${e.message} class ${CommonErrorResponse::class.java.name}")
                                    val errorBody = gson.fromJson(e.message, CommonErrorResponse::class.java) as CommonErrorResponse
                                    onError.accept(errorBody)
                                } catch (e: Exception) {
                                    onError.accept(CommonErrorResponse(AppConstants.accessor.statusInternalError, "Could not able to connect to server"))
                                }
                            } ?: onError.accept(CommonErrorResponse(AppConstants.accessor.statusInternalError, "Could not able to connect to server"))
                            // Keeps the shared onError below from firing a second time.
                            return@run
                        }
                    }

                    // This shared call delivers the typed errors.
                    onError.accept(error)
                }
            })
    }

    /**
     * Needs no session user. The trip id goes straight to the endpoint with flags true, true,
     * false, so none of the synchronous id checks apply.
     */
    override fun fetchTripDetails(tripId: String, onSuccess: Consumer<TripDetailResponse>, onError: Consumer<CommonErrorResponse>): Disposable {
        return webApi.tripDetailsResponse(tripId, true, true, false)
            .subscribeOn(backgroundScheduler).observeOn(observerScheduler)
            .subscribe({ response ->
                initCodeFromResponse(response)
                // Standard order: unauthorized, body, error body, then no content.
                when {
                    (response.code() == AppConstants.accessor.statusUnauthorized) -> {
                        prefs.clearSession()
                        EventBusHolder.post(AppConstants.accessor.statusUnauthorized.toString())
                    }
                    // The detail body is passed to onSuccess unchanged.
                    response.body() != null -> onSuccess.accept((response.body() as TripDetailResponse))
                    // Parsed error payloads also go to onSuccess, typed as TripDetailResponse.
                    response.errorBody() != null -> try {
                        response.errorBody()?.let {
                            val value = gson.fromJson(it.string(), TripDetailResponse::class.java) as TripDetailResponse
                            onSuccess.accept(value)
                        } ?: throw NullPointerException()
                    } catch (e: JsonSyntaxException) {
                        // Malformed error JSON becomes a statusInternalError response delivered
                        // through the success path.
                        onSuccess.accept(CommonErrorResponse(AppConstants.accessor.statusInternalError, "Could not able to connect to server") as TripDetailResponse)
                    }
                    // Sent on to the error consumer below, which reports statusNoContent.
                    response.code() == AppConstants.accessor.statusNoContent -> throw NetworkException()
                    else -> { }
                }
            }, { e ->
                run {
                    // The first matching type decides the code and message handed to onError.
                    val error: CommonErrorResponse = when {
                        e is IOException -> CommonErrorResponse(
                            AppConstants.accessor.statusInternalError,
                            "Could not able to connect to server"
                        )
                        e is SocketTimeoutException -> CommonErrorResponse(
                            AppConstants.accessor.statusInternalError,
                            "Could not able to connect to server"
                        )
                        // Produced by the success consumer when a no-content reply arrives.
                        e is NetworkException -> CommonErrorResponse(
                            AppConstants.accessor.statusNoContent,
                            ""
                        )
                        e is ClassCastException -> CommonErrorResponse(
                            AppConstants.accessor.statusBadGateway,
                            "Server down, please try again"
                        )
                        e is UnknownHostException -> CommonErrorResponse(
                            AppConstants.accessor.statusInternalError,
                            "Could not able to connect to server"
                        )
                        else -> {
                            // If the message is null or is not JSON, onError gets the
                            // connect-to-server error.
                            e.printStackTrace()
                            e.message?.let {
                                try {

                                    Log.d("response", "${e.message} class ${CommonErrorResponse::class.java.name}")
                                    val errorBody = gson.fromJson(e.message, CommonErrorResponse::class.java) as CommonErrorResponse
                                    onError.accept(errorBody)
                                } catch (e: Exception) {
                                    onError.accept(CommonErrorResponse(AppConstants.accessor.statusInternalError, "Could not able to connect to server"))
                                }
                            } ?: onError.accept(CommonErrorResponse(AppConstants.accessor.statusInternalError, "Could not able to connect to server"))
                            // Leaves the run lambda so the error is not delivered twice.
                            return@run
                        }
                    }

                    // Shared delivery point for the typed errors.
                    onError.accept(error)
                }
            })
    }

    /**
     * Sends the Trip object, which arrives under the parameter name tripId, to
     * webApi.changeTripStatus. The reply goes through the standard flow as a CommonResponse.
     */
    override fun changeTripStatus(tripId: Trip, onSuccess: Consumer<CommonResponse>, onError: Consumer<CommonErrorResponse>): Disposable {
        return webApi.changeTripStatus(tripId)
            .subscribeOn(backgroundScheduler).observeOn(observerScheduler)
            .subscribe({ response ->
                initCodeFromResponse(response)
                // The unauthorized check comes first, so a rejected session never reaches
                // onSuccess.
                when {
                    (response.code() == AppConstants.accessor.statusUnauthorized) -> {
                        prefs.clearSession()
                        EventBusHolder.post(AppConstants.accessor.statusUnauthorized.toString())
                    }
                    // The status-change result is passed through, and the caller must inspect its
                    // code.
                    response.body() != null -> onSuccess.accept(response.body() as CommonResponse)
                    // Server error payloads for the status change are parsed and handed to
                    // onSuccess as well.
                    response.errorBody() != null -> try {
                        response.errorBody()?.let {
                            val value = gson.fromJson(it.string(), CommonResponse::class.java) as CommonResponse
                            onSuccess.accept(value)
                        } ?: throw NullPointerException()
                    } catch (e: JsonSyntaxException) {
                        onSuccess.accept(CommonErrorResponse(AppConstants.accessor.statusInternalError, "Could not able to connect to server") as CommonResponse)
                    }
                    // Raised here and turned into a statusNoContent error by the error consumer.
                    response.code() == AppConstants.accessor.statusNoContent -> throw NetworkException()
                    else -> { }
                }
            }, { e ->
                run {
                    // The typed branches build the error; the else branch delivers its own.
                    val error: CommonErrorResponse = when {
                        e is IOException -> CommonErrorResponse(
                            AppConstants.accessor.statusInternalError,
                            "Could not able to connect to server"
                        )
                        e is SocketTimeoutException -> CommonErrorResponse(
                            AppConstants.accessor.statusInternalError,
                            "Could not able to connect to server"
                        )
                        e is NetworkException -> CommonErrorResponse(
                            AppConstants.accessor.statusNoContent,
                            ""
                        )
                        // Casts in the success consumer raise this as statusBadGateway.
                        e is ClassCastException -> CommonErrorResponse(
                            AppConstants.accessor.statusBadGateway,
                            "Server down, please try again"
                        )
                        e is UnknownHostException -> CommonErrorResponse(
                            AppConstants.accessor.statusInternalError,
                            "Could not able to connect to server"
                        )
                        else -> {
                            // Messages that do not parse give the connect-to-server error.
                            e.printStackTrace()
                            e.message?.let {
                                try {

                                    Log.d("response", "${e.message} class ${CommonErrorResponse::class.java.name}")
                                    val errorBody = gson.fromJson(e.message, CommonErrorResponse::class.java) as CommonErrorResponse
                                    onError.accept(errorBody)
                                } catch (e: Exception) {
                                    onError.accept(CommonErrorResponse(AppConstants.accessor.statusInternalError, "Could not able to connect to server"))
                                }
                            } ?: onError.accept(CommonErrorResponse(AppConstants.accessor.statusInternalError, "Could not able to connect to server"))
                            // Skips the shared onError below.
                            return@run
                        }
                    }

                    // Delivers the typed-branch error.
                    onError.accept(error)
                }
            })
    }

    /**
     * Calls the changeTripStatus overload that takes a NetworkHelper. Everything after the call is
     * handled exactly as in changeTripStatus.
     */
    override fun changeEmployeeTripStatus(tripId: NetworkHelper, onSuccess: Consumer<CommonResponse>, onError: Consumer<CommonErrorResponse>): Disposable {
        return webApi.changeTripStatus(tripId)
            .subscribeOn(backgroundScheduler).observeOn(observerScheduler)
            .subscribe({ response ->
                initCodeFromResponse(response)
                // Same branch order as changeTripStatus: unauthorized first, then bodies, then no
                // content.
                when {
                    (response.code() == AppConstants.accessor.statusUnauthorized) -> {
                        prefs.clearSession()
                        EventBusHolder.post(AppConstants.accessor.statusUnauthorized.toString())
                    }
                    // The body is delivered without its code being checked.
                    response.body() != null -> onSuccess.accept(response.body() as CommonResponse)
                    // A failed status still reaches onSuccess with the parsed error payload.
                    response.errorBody() != null -> try {
                        response.errorBody()?.let {
                            val value = gson.fromJson(it.string(), CommonResponse::class.java) as CommonResponse
                            onSuccess.accept(value)
                        } ?: throw NullPointerException()
                    } catch (e: JsonSyntaxException) {
                        onSuccess.accept(CommonErrorResponse(AppConstants.accessor.statusInternalError, "Could not able to connect to server") as CommonResponse)
                    }
                    // Routed to the error consumer as statusNoContent.
                    response.code() == AppConstants.accessor.statusNoContent -> throw NetworkException()
                    else -> { }
                }
            }, { e ->
                run {
                    // Same exception mapping, so both status-change methods report identical error
                    // codes.
                    val error: CommonErrorResponse = when {
                        e is IOException -> CommonErrorResponse(
                            AppConstants.accessor.statusInternalError,
                            "Could not able to connect to server"
                        )
                        e is SocketTimeoutException -> CommonErrorResponse(
                            AppConstants.accessor.statusInternalError,
                            "Could not able to connect to server"
                        )
                        e is NetworkException -> CommonErrorResponse(
                            AppConstants.accessor.statusNoContent,
                            ""
                        )
                        e is ClassCastException -> CommonErrorResponse(
                            AppConstants.accessor.statusBadGateway,
                            "Server down, please try again"
                        )
                        e is UnknownHostException -> CommonErrorResponse(
                            AppConstants.accessor.statusInternalError,
                            "Could not able to connect to server"
                        )
                        else -> {
                            // JSON messages reach onError as they are; others as the
                            // connect-to-server error.
                            e.printStackTrace()
                            e.message?.let {
                                try {

                                    Log.d("response", "${e.message} class ${CommonErrorResponse::class.java.name}")
                                    val errorBody = gson.fromJson(e.message, CommonErrorResponse::class.java) as CommonErrorResponse
                                    onError.accept(errorBody)
                                } catch (e: Exception) {
                                    onError.accept(CommonErrorResponse(AppConstants.accessor.statusInternalError, "Could not able to connect to server"))
                                }
                            } ?: onError.accept(CommonErrorResponse(AppConstants.accessor.statusInternalError, "Could not able to connect to server"))
                            // Avoids a second onError after the else branch.
                            return@run
                        }
                    }

                    // Shared delivery for the typed errors.
                    onError.accept(error)
                }
            })
    }

    /**
     * Requires a stored userId, which is read synchronously. The session is cleared only on an
     * unauthorized reply. A successful logout is passed to onSuccess with prefs left unchanged, so
     * this method does not clear local state on success.
     */
    override fun logout(onSuccess: Consumer<CommonResponse>, onError: Consumer<CommonErrorResponse>): Disposable {
        return webApi.logout(prefs.user?.userId ?: throw NullPointerException())
            .subscribeOn(backgroundScheduler).observeOn(observerScheduler)
            .subscribe({ response ->
                initCodeFromResponse(response)
                // The unauthorized branch is the only place this method touches prefs.
                when {
                    (response.code() == AppConstants.accessor.statusUnauthorized) -> {
                        prefs.clearSession()
                        EventBusHolder.post(AppConstants.accessor.statusUnauthorized.toString())
                    }
                    // The logout result goes to onSuccess unchanged.
                    response.body() != null -> onSuccess.accept((response.body() as CommonResponse))
                    // Server error payloads for logout are parsed and sent to onSuccess, not
                    // onError.
                    response.errorBody() != null -> try {
                        response.errorBody()?.let {
                            val value = gson.fromJson(it.string(), CommonResponse::class.java) as CommonResponse
                            onSuccess.accept(value)
                        } ?: throw NullPointerException()
                    } catch (e: JsonSyntaxException) {
                        onSuccess.accept(CommonErrorResponse(AppConstants.accessor.statusInternalError, "Could not able to connect to server") as CommonResponse)
                    }
                    // Produces a statusNoContent error through the error consumer.
                    response.code() == AppConstants.accessor.statusNoContent -> throw NetworkException()
                    else -> { }
                }
            }, { e ->
                run {
                    // Converts the exception to a CommonErrorResponse by its type before onError
                    // is called.
                    val error: CommonErrorResponse = when {
                        e is IOException -> CommonErrorResponse(
                            AppConstants.accessor.statusInternalError,
                            "Could not able to connect to server"
                        )
                        e is SocketTimeoutException -> CommonErrorResponse(
                            AppConstants.accessor.statusInternalError,
                            "Could not able to connect to server"
                        )
                        e is NetworkException -> CommonErrorResponse(
                            AppConstants.accessor.statusNoContent,
                            ""
                        )
                        e is ClassCastException -> CommonErrorResponse(
                            AppConstants.accessor.statusBadGateway,
                            "Server down, please try again"
                        )
                        e is UnknownHostException -> CommonErrorResponse(
                            AppConstants.accessor.statusInternalError,
                            "Could not able to connect to server"
                        )
                        else -> {
                            // Non-JSON or null messages give the connect-to-server error.
                            e.printStackTrace()
                            e.message?.let {
                                try {

                                    Log.d("response", "${e.message} class ${CommonErrorResponse::class.java.name}")
                                    val errorBody = gson.fromJson(e.message, CommonErrorResponse::class.java) as CommonErrorResponse
                                    onError.accept(errorBody)
                                } catch (e: Exception) {
                                    onError.accept(CommonErrorResponse(AppConstants.accessor.statusInternalError, "Could not able to connect to server"))
                                }
                            } ?: onError.accept(CommonErrorResponse(AppConstants.accessor.statusInternalError, "Could not able to connect to server"))
                            // Returns from run so the else branch does not reach the shared
                            // onError.
                            return@run
                        }
                    }

                    // Reached only by the typed branches.
                    onError.accept(error)
                }
            })
    }

}
