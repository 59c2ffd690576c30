/*
 * Keeps a STOMP-over-websocket connection for live location updates and relays incoming positions
 * to a LocationCallback. The constructor stores the receiver, role, trip id and token, then calls
 * connect, which starts a background ConnectTask while the retry counter is at most 5. That task
 * builds a new StompClient, stores it in mStompClient and listens to its lifecycle: OPENED resets
 * the counter and subscribes to a topic chosen by role, and ERROR raises the counter and calls
 * connect again. sendLocation and disconnect both act on whichever client mStompClient holds at
 * the time, so they share that field and the counter with the background tasks.
 */
package com.mibeza.transportlibrary.network;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONObject;

import ua.naiksoftware.stomp.Stomp;
import ua.naiksoftware.stomp.StompClient;
import ua.naiksoftware.stomp.dto.LifecycleEvent;
import ua.naiksoftware.stomp.dto.StompMessage;
public final class LocationStompClient {
    public static final Companion Companion = new Companion();
    public StompClient mStompClient;
    /**
     * Selects the subscribed topic: true listens on "/topic/tripTrack", false listens on "/topic/"
     * followed by the trip id.
     */
    private boolean driver;
    private Gson gson;
    private LocationCallback locationReceiver;
    private String tripId;
    /**
     * Number of ERROR events since the last OPENED; connect does nothing once this exceeds 5.
     */
    private int retryCount;
    private String token;

    /**
     * These event names are not read inside this class; callers reach them through the static
     * Companion getters.
     */
    private static String tripStarted = "Trip Started";
    private static String tripEnded = "Trip Ended";
    private static String driverDisconnected = "Driver Disconnected";
    /**
     * The live-tracking websocket endpoint, a setting so that it can point at another server.
     */
    private static String trackingUrl = "https://tracking.example/livetracking/map-websocket/websocket";

    public final String getTripId() {
        return tripId;
    }

    public final int getRetryCount() {
        return retryCount;
    }

    public final String getToken() {
        return this.token;
    }

    public final boolean isDriver() {
        return driver;
    }

    public final void setRetryCount(final int retryCount) {
        this.retryCount = retryCount;
    }

    /**
     * connect is the last step because the background task it starts reads token, tripId and
     * driver, so those fields must already be set.
     */
    public LocationStompClient(LocationCallback locationReceiver, boolean driver, String tripId, String token) {
        // Used only to parse incoming payloads into LocationData; pretty printing affects output
        // only.
        this.gson = new GsonBuilder().setPrettyPrinting().create();
        this.token = "";
        this.locationReceiver = locationReceiver;
        this.driver = driver;
        this.tripId = tripId;
        this.token = token;
        // Starting at 0 lets the first connect pass the "at most 5" check.
        setRetryCount(0);
        connect();
    }

    /**
     * CheckResult is suppressed because the Disposables returned by the subscribe calls are not
     * kept.
     */
    @SuppressLint("CheckResult")
    final class ConnectTask extends AsyncTask<String, Void, String> {
        private String tag = "ConnectWebsocket";

        public final String getTag() {
            return this.tag;
        }

        protected void onPostExecute(String result) {
        }

        protected String doInBackground(String... params) {
            // The websocket endpoint uses the ws/wss scheme instead of http/https
            String url = (trackingUrl + "?access_token=" + LocationStompClient.this.getToken()).replace("http", "ws");
            Log.d("StompClient", "Connecting to websocket");
            new HashMap().put("Authorization", LocationStompClient.this.getToken());
            // Each run replaces mStompClient with a fresh client, so later sends and disconnect
            // act on the newest client only.
            LocationStompClient.this.setStompClient(Stomp.over(Stomp.ConnectionProvider.OKHTTP, url));
            StompClient stompClient = LocationStompClient.this.getStompClient();
            if (stompClient != null && !stompClient.isConnected()) {
                // The lifecycle subscription is set up before connect() so that the OPENED or
                // ERROR event from this attempt is observed.
                stompClient.lifecycle().subscribe(new StompLifecycleListener(stompClient, this), new Consumer<Throwable>() {
                    public final void accept(Throwable error) {
                        Log.e(ConnectTask.this.getTag(), "Error", error);
                    }
                });
                stompClient.connect();
            }
            // The returned string is not used; onPostExecute does nothing.
            return "Executed";
        }

        /**
         * Bound to one client, the one whose topic it subscribes to on OPENED. It holds the task
         * only to reuse its log tag.
         */
        final class StompLifecycleListener implements Consumer<LifecycleEvent> {
            final StompClient stompClient;
            final ConnectTask connectTask;

            StompLifecycleListener(StompClient stompClient, ConnectTask connectTask) {
                this.stompClient = stompClient;
                this.connectTask = connectTask;
            }

            /**
             * An event with a null type is ignored.
             */
            public final void accept(LifecycleEvent event) {
                LifecycleEvent.Type type = event.getType();
                if (type != null) {
                    switch (type) {
                        case OPENED:
                            try {
                                Log.d(connectTask.getTag(), "Stomp connection opened");
                                Log.d("StompClient", "StompClient Connected");
                                // An open connection ends a run of errors, so the retry cap counts
                                // errors in a row, not errors over the whole session.
                                LocationStompClient.this.setRetryCount(0);
                                StringBuilder sb = new StringBuilder();
                                sb.append("/topic/");
                                // For example, a driver subscribes to "/topic/tripTrack", and a
                                // passenger on trip "T42" subscribes to "/topic/T42".
                                sb.append(LocationStompClient.this.isDriver() ? "tripTrack" : LocationStompClient.this.getTripId());
                                // No scheduler is given, so the callback runs on whichever thread
                                // the STOMP library delivers messages on, not necessarily the main
                                // thread.
                                stompClient.topic(sb.toString()).subscribe(new Consumer<StompMessage>() {
                                    public final void accept(StompMessage message) {
                                        Log.d("R Message", message.getPayload());
                                        LocationData location = LocationStompClient.this.getGson().fromJson(message.getPayload(), LocationData.class);
                                        // A point whose latitude or longitude is exactly 0.0 is
                                        // dropped, so a position on the equator or the prime
                                        // meridian never reaches the callback.
                                        if (location.getLatitude() != 0.0d && location.getLongitude() != 0.0d) {
                                            location.getLongitude();
                                            location.getLatitude();
                                            LocationStompClient.this.getLocationReceiver().onLocationUpdate(location.getLatitude(), location.getLongitude(), location.getRotation(), location.getName());
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    public final void accept(Throwable error) {
                                        Log.e(connectTask.getTag(), "Error", error);
                                    }
                                });
                                return;
                            } catch (Exception e) {
                                Log.e(connectTask.getTag(), "Error", e);
                                return;
                            }
                        // A close does not trigger a reconnect; only ERROR does.
                        case CLOSED:
                            Log.d(connectTask.getTag(), "Stomp connection closed");
                            return;
                        // Every ERROR raises the counter by one and starts a new ConnectTask.
                        // connect() stops after the counter passes 5, giving at most five
                        // connection attempts after the first; OPENED resets the counter.
                        case ERROR:
                            Log.e(connectTask.getTag(), "Error", event.getException());
                            LocationStompClient.this.setRetryCount(LocationStompClient.this.getRetryCount() + 1);
                            LocationStompClient.this.connect();
                            return;
                        default:
                            return;
                    }
                }
            }
        }
    }

    /**
     * Once the counter is above 5, calls have no effect until setRetryCount lowers it again.
     */
    public final void connect() {
        if (getRetryCount() <= 5) {
            // The argument is ignored by doInBackground; each call starts a separate task.
            new ConnectTask().execute("");
        }
    }

    /**
     * The tripId and driver arguments only shape the payload. The destination always uses the trip
     * id given to the constructor. The JSON is built on the caller's thread and sent on a
     * background task.
     */
    public final void sendLocation(String eventName, String tripId, String userId, double latitude, double longitude, boolean driver, double rotation) {
        try {
            JSONObject json = new JSONObject();
            json.put("tripId", tripId);
            json.put("latitude", latitude);
            json.put("longitude", longitude);
            json.put("rotation", rotation);
            Calendar instance = Calendar.getInstance();
            // Device time in epoch milliseconds, stored as a string.
            json.put("cabMiliSec", String.valueOf(instance.getTimeInMillis()));
            // For example, driver=true with userId "u1" gives "driverId":"u1", and false gives
            // "employeeId":"u1".
            json.put(driver ? "driverId" : "employeeId", userId);
            json.put("name", eventName);
            new SendLocationTask().execute(json.toString());
        } catch (Throwable error) {
            // JSONObject.put throws JSONException for NaN or infinite doubles. A latitude of NaN
            // therefore rethrows that checked exception from here without it being declared.
            throw sneakyThrow(error);
        }
    }

    // Rethrows any exception, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable propagates unchanged. The return type exists only so callers can
        // write "throw".
        throw (T) thrown;
    }

    private final class SendLocationTask extends AsyncTask<String, Void, String> {
        @SuppressLint("CheckResult")
        protected String doInBackground(String... params) {
            // Before the first ConnectTask has stored a client, and also while the client is not
            // connected, the payload is dropped without queueing.
            if (LocationStompClient.this.getStompClient() == null) {
                return "";
            }
            StompClient stompClient = LocationStompClient.this.getStompClient();
            if (stompClient.isConnected()) {
                // Sent to "/app/track/" followed by the constructor's trip id, for example
                // "/app/track/T42".
                stompClient.send("/app/track/" + LocationStompClient.this.getTripId(), params[0]).subscribe();
            }
            return "";
        }

        protected void onPostExecute(String result) {
        }
    }

    public final StompClient getStompClient() {
        return this.mStompClient;
    }

    public final void setStompClient(StompClient stompClient) {
        this.mStompClient = stompClient;
    }

    public final Gson getGson() {
        return this.gson;
    }

    public final LocationCallback getLocationReceiver() {
        return this.locationReceiver;
    }

    /**
     * The stored client and the retry counter are left as they are. A later connect builds a new
     * client.
     */
    public final void disconnect() {
        // Queued behind the sends (AsyncTask's serial executor), so a send just before still goes out.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
        StompClient stompClient = LocationStompClient.this.getStompClient();
        if (stompClient != null && stompClient.isConnected()) {
            try {
                stompClient.disconnect();
            } catch (OnErrorNotImplementedException ignored) {
            }
        }
        });
    }

    /**
     * The getters are static but setTrackingUrl is an instance method, so the URL is set through
     * the Companion field. A new URL only affects ConnectTasks that run afterwards, because
     * doInBackground reads it when it runs.
     */
    public static final class Companion {
        private Companion() {
        }

        public static String getDriverDisconnected() {
            return LocationStompClient.driverDisconnected;
        }

        public static String getTripEnded() {
            return LocationStompClient.tripEnded;
        }

        public static String getTripStarted() {
            return LocationStompClient.tripStarted;
        }

        public final void setTrackingUrl(String url) {
            LocationStompClient.trackingUrl = url;
        }
    }
}
