/*
 * Checks the location service's live tracking over STOMP. Fixes from the location manager shadow
 * are followed from the service to a second STOMP client subscribed to the trip's topic. The first
 * test checks the bearing and fields of each message, the disconnect notice on unbind, a fresh
 * connection on rebind, and that the destroyed service ignores fixes. The second uses a
 * MockWebServer that cuts the first six connections, to show that the service reconnects each
 * time.
 */
package com.mibeza.transportlibrary.network;

import static app.AppRun.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import app.booking.model.Trip;

import com.google.gson.Gson;

import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import ua.naiksoftware.stomp.Stomp;
import ua.naiksoftware.stomp.StompClient;

/**
 * Live tracking against the STOMP stand-in (stubs/server/.../StompServer.java), which prints each
 * frame it receives: bind the service, track trip T101, feed two fixes, unbind; then bind again,
 * feed a third fix and destroy the service.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackingTest {
    private static Location fix(double latitude, double longitude, long seconds) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Both clocks come from the same seconds value, 100 s giving 100000 ms and 1e11 ns, so
        // fixes 20 s apart are 20 s apart on both clocks.
        location.setTime(seconds * 1000);
        location.setElapsedRealtimeNanos(seconds * 1_000_000_000L);
        return location;
    }

    private static long connections() {
        // ShadowLog keeps each log line for the whole test, so this count only grows and counts
        // connections made so far.
        return ShadowLog.getLogsForTag("StompClient").stream().filter(log -> log.msg.equals("StompClient Connected")).count();
    }

    @Test
    public void twoFixesSendTheBearingBetweenThemThenDisconnectOnUnbindAndReconnectOnRebind() throws Exception {
        int port;
        // A port free at this moment, released so the server below can bind it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        stubserver.StompServer.main(new String[] {String.valueOf(port)});
        LocationStompClient.Companion.setTrackingUrl("http://127.0.0.1:" + port + "/livetracking/map-websocket/websocket");

        // A rider's screen watching the trip's topic.
        StompClient rider = Stomp.over(Stomp.ConnectionProvider.OKHTTP, "ws://127.0.0.1:" + port + "/rider");
        rider.connect();
        idleUntil(rider::isConnected);
        List<JSONObject> received = new CopyOnWriteArrayList<>();
        // Subscription callbacks may arrive off the test thread, so the list is a thread-safe
        // CopyOnWriteArrayList.
        rider.topic("/topic/T101").subscribe(message -> received.add(new JSONObject(message.getPayload())));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Trip trip = new Gson().fromJson("{\"tripId\":\"T101\",\"tripDriverList\":[{\"driverId\":\"D01\"}]}", Trip.class);
        LocationChangeService.Companion.setCurrentTrip(trip); // onBind reads it
        ServiceController<LocationChangeService> service = Robolectric.buildService(LocationChangeService.class).create().bind();
        service.get().startTracking(trip, true);
        // The service connects to the tracking URL set above.
        idleUntil(() -> connections() == 1);

        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).simulateLocation(fix(12.9716, 77.5946, 100));
        shadowOf(locationManager).simulateLocation(fix(12.9726, 77.5966, 120));
        idleUntil(() -> received.size() == 2);
        // The first bearing is measured from 0,0; the second from the first fix (north-east here).
        assertEquals(Math.toDegrees(Math.atan2(77.5946, 12.9716)), received.get(0).getDouble("rotation"), 0.001);
        // The second fix moves 0.001 in latitude and 0.002 in longitude: atan2(0.002, 0.001) is
        // about 63.4 degrees, north-east.
        assertEquals(Math.toDegrees(Math.atan2(0.002, 0.001)), received.get(1).getDouble("rotation"), 0.001);
        // A delta of 0 requires the latitude to be sent exactly as it was fixed.
        assertEquals(12.9726, received.get(1).getDouble("latitude"), 0);
        assertEquals("D01", received.get(1).getString("driverId"));

        service.unbind();
        idleUntil(() -> received.size() == 3);
        // Unbinding sends one last message before the connection closes.
        assertEquals("Driver Disconnected", received.get(2).getString("name"));

        // Bound again while it still runs: a new connection carries the next fix.
        service.rebind();
        idleUntil(() -> connections() == 2);
        shadowOf(locationManager).simulateLocation(fix(12.9736, 77.5986, 140));
        idleUntil(() -> received.size() == 4);
        // The fourth message carries the third fix's latitude.
        assertEquals(12.9736, received.get(3).getDouble("latitude"), 0);

        // Once destroyed, the service no longer takes fixes (each would show a toast).
        service.destroy();
        int toasts = ShadowToast.shownToastCount();
        shadowOf(locationManager).simulateLocation(fix(12.9746, 77.6006, 160));
        shadowOf(Looper.getMainLooper()).idle();
        // The looper is idled so any toast for the fix would already show; an unchanged count
        // means the fix was ignored.
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void reconnectsAfterEachDropOfALongSession() throws Exception {
        // A tracking server that drops each of the first six connections once the app has
        // subscribed on it.
        AtomicInteger opened = new AtomicInteger();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest request) {
                // Counts every connection attempt; the first six are marked to be cut.
                boolean drop = opened.incrementAndGet() <= 6;
                return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                    @Override public void onMessage(WebSocket socket, String frame) {
                        // The CONNECTED frame ends with a NUL byte, as STOMP frames do, so the
                        // client sees the session open.
                        if (frame.startsWith("CONNECT\n")) socket.send("CONNECTED\nversion:1.2\n\n\0");
                        // The cut comes only once the client has subscribed, so each drop hits a
                        // session that was fully set up.
                        if (frame.startsWith("SUBSCRIBE\n") && drop) socket.cancel();
                    }
                });
            }
        });
        LocationStompClient.Companion.setTrackingUrl(server.url("/livetracking/map-websocket/websocket").toString());
        // This trip has no driver list, unlike the first test's.
        LocationChangeService.Companion.setCurrentTrip(new Gson().fromJson("{\"tripId\":\"T101\"}", Trip.class));
        Robolectric.buildService(LocationChangeService.class).create().bind();
        // A seventh connection both opened and logged as connected shows a reconnect after each of
        // the six drops.
        idleUntil(() -> opened.get() == 7 && connections() == 7);
    }
}
