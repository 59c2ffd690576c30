/*
 * Checks the data layer as the app's modules build it: the Gson that parses trips, riders and
 * users, the preference-backed session store, and the auth interceptor inside the OkHttp client.
 * setUp builds each piece through the same factory classes over one SharedPreferences file. Trip
 * JSON is put together by small string helpers, so each test varies only the rider list or a few
 * fields, then reads the result back through the model's getters and observables.
 */
package app.di.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.booking.model.PickupDetails;
import app.booking.model.Rider;
import app.booking.model.Trip;
import app.booking.model.TripBooking;
import app.common.AuthInterceptor;
import app.session.SessionPrefs;
import app.session.UserDataStore;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Gson, session store and auth interceptor as the app's modules build them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataLayerTest {
    /**
     * The first two riders share an address and sub-address, so they belong in one stop, and the
     * third has its own; only the first has the login fields the session test reads back.
     */
    private static final String USER = "{\"userId\":\"U1\",\"employeeId\":\"E1\",\"lanId\":\"asha\",\"firstName\":\"Asha\","
            + "\"address\":\"12 Park St\",\"pickupSubAddress\":\"Gate 2\",\"pickupPoint\":\"Main gate\",\"userMobile\":\"98450\"}";
    private static final String USER2 = "{\"userId\":\"U2\",\"employeeId\":\"E2\",\"address\":\"12 Park St\",\"pickupSubAddress\":\"Gate 2\"}";
    private static final String USER3 = "{\"userId\":\"U3\",\"employeeId\":\"E3\",\"address\":\"5 Lake Rd\",\"pickupSubAddress\":\"Tower B\"}";

    private Context context;
    private UserDataStore store;
    private Gson gson;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Robolectric gives each test a new application, so this preferences file starts empty and
        // the logged-out checks at the start of the session test hold.
        PrefsModule prefsModule = new PrefsModule(context.getSharedPreferences("test", Context.MODE_PRIVATE));
        store = PrefsSettingsFactory.create(prefsModule).get();
        SessionPrefs cache = PrefsCacheFactory.create(prefsModule).get();
        gson = GsonFactory.create(new NetworkModule(context), () -> cache).get();
    }

    /**
     * detail is inserted raw, so it must already be a JSON object such as USER.
     */
    private static String rider(String id, String status, String detail) {
        return "{\"employeeId\":\"" + id + "\",\"status\":\"" + status + "\",\"riderDetail\":" + detail + "}";
    }

    /**
     * Every trip here has a pickup type and one accepted driver with cab registration KA01;
     * riderList is inserted unquoted, so it may be a JSON array of riders or an object holding
     * trip_locations.
     */
    private Trip trip(String riderList) {
        return gson.fromJson("{\"tripId\":\"T1\",\"tripType\":\"pickup\",\"tripStatus\":\"Trip Started\","
                + "\"cabReportTime\":\"2026-03-05T09:30:00.000Z\",\"intime\":\"2026-03-05T10:15:00.000Z\","
                + "\"tripDriverList\":[{\"driverId\":\"D1\",\"status\":\"Accepted\",\"driverDetail\":{\"firstName\":\"Ravi\",\"cabRegNo\":\"KA01\"}}],"
                + "\"tripRiderList\":" + riderList + "}", Trip.class);
    }

    private static List<String> stops(Trip trip) {
        List<String> out = new ArrayList<>();
        for (TripBooking stop : trip.getRiders().getTripLocations()) {
            StringBuilder line = new StringBuilder(stop.getAddress() + ":");
            // Each stop reads as its label, a colon, then one space-separated id=status pair per
            // rider in stop order.
            for (Rider rider : stop.getRiders()) line.append(' ').append(rider.getEmployeeId()).append('=').append(rider.getStatus().get());
            out.add(line.toString());
        }
        return out;
    }

    @Test
    public void readsRiderArrayGroupedByAddress() {
        // E3 comes between E1 and E2 in the input, yet E1 and E2 end up together, in input order,
        // under their shared address joined to its sub-address with a comma, and E3 gets its own
        // stop after them; the pickup type reads as Pick Up and the driver name getter returns the
        // cab registration.
        Trip trip = trip("[" + rider("E1", "Pending", USER) + "," + rider("E3", "Checked-In", USER3) + "," + rider("E2", "Absent", USER2) + "]");
        assertEquals("T1", trip.getTripId());
        assertEquals("Trip Started", trip.getTripAcceptanceStatus().get());
        assertEquals("Pick Up", trip.getTripTypeLabel());
        assertEquals("KA01", trip.getDriverName());
        List<String> expected = new ArrayList<>();
        expected.add("12 Park St, Gate 2: E1=Pending E2=Absent");
        expected.add("5 Lake Rd, Tower B: E3=Checked-In");
        assertEquals(expected, stops(trip));
        assertEquals("Main gate", trip.getRiders().getTripLocations().get(0).getPickupPoint());
    }

    @Test
    public void readsTripLocationsObjectRegroupedByAddress() {
        // With the object form the server's own grouping and address are not used: E2 arrives in a
        // separate location yet joins E1's stop, and each stop's label is the riders' address
        // alone, without the sub-address.
        Trip trip = trip("{\"trip_locations\":[{\"address\":\"ignored\",\"riders\":[" + rider("E1", "Pending", USER) + ","
                + rider("E3", "Pending", USER3) + "]},{\"riders\":[" + rider("E2", "Checked-In", USER2) + "]}]}");
        List<String> expected = new ArrayList<>();
        expected.add("12 Park St: E1=Pending E2=Checked-In");
        expected.add("5 Lake Rd: E3=Pending");
        assertEquals(expected, stops(trip));
    }

    @Test
    public void readsIsoDatesWithMilliseconds() {
        // For a pickup trip the relevant time comes from intime: the expected 10:15 matches
        // intime, while cabReportTime holds 09:30.
        Trip trip = trip("[]");
        assertEquals("10:15 AM", trip.getRelevantTime().getLandmark());
        assertEquals("05 Mar 2026", trip.getRelevantTime().getCity());
        java.util.Calendar expected = java.util.Calendar.getInstance();
        expected.clear();
        expected.set(2026, java.util.Calendar.MARCH, 5, 10, 15, 0);
        // The expected millis are built from the same wall-clock fields in the default time zone,
        // so the trailing Z with milliseconds is read as local time and not shifted from UTC.
        assertEquals(Long.valueOf(expected.getTimeInMillis()), trip.getRelevantTime().getArrivalTime());
        assertEquals("05-03-2026 10:15 AM", trip.getRelevantTime().getStreet());
    }

    @Test
    public void sessionKeepsClearsAndReportsUserAndToken() {
        assertFalse(store.isLoggedIn());
        assertNull(store.getUser());
        // The sentinel tells a listener never called apart from one called with null, which
        // clearSession must report.
        AtomicReference<Object> reported = new AtomicReference<>("not called");
        store.observeUser(reported::set);

        store.setAuthToken("tok-1");
        store.setUser(gson.fromJson(USER, PickupDetails.class));
        assertEquals("asha", ((PickupDetails) reported.get()).getLanId());
        assertTrue(store.isLoggedIn());
        assertEquals("tok-1", store.getAuthToken());
        PickupDetails user = store.getUser();
        assertEquals("asha", user.getLanId());
        assertEquals("E1", user.getEmployeeId());
        assertEquals("Asha", user.getFirstName());

        store.clearSession();
        assertFalse(store.isLoggedIn());
        assertNull(store.getUser());
        assertNull(store.getAuthToken());
        // Clearing the session drops the token and the user and tells the observer so by passing
        // null.
        assertNull(reported.get());
    }

    @Test
    public void statusFlagsFollowTheTripsStatus() {
        Trip trip = trip("[]");
        // The flags follow the status observable: Trip Started counts as accepted and not pending,
        // and setting Driver Assigned later turns pending on without parsing again.
        assertTrue(trip.getAcceptedObservable().get());
        assertFalse(trip.getPendingObservable().get());
        trip.getTripAcceptanceStatus().set("Driver Assigned");
        assertTrue(trip.getPendingObservable().get());
    }

    @Test
    public void tripsWithoutDriversOrTimesShowAStatusAndSortFirst() {
        Trip noReportTime = gson.fromJson("{\"tripType\":\"pickup\",\"tripStatus\":\"Driver Accepted\","
                + "\"tripDriverList\":[{\"driverId\":\"D1\",\"status\":\"Accepted\"}]}", Trip.class);
        assertEquals("Upcoming", noReportTime.getTripStatusDisplay().getFirst());
        // A null tripDriverList parses without failing, and the acceptance status still shows
        // tripStatus as sent.
        Trip noDrivers = gson.fromJson("{\"tripStatus\":\"Pending\",\"tripDriverList\":null}", Trip.class);
        assertEquals("Pending", noDrivers.getTripAcceptanceStatus().get());

        Trip later = gson.fromJson("{\"tripId\":\"L\",\"date\":\"2026-03-06T00:00:00.000Z\"}", Trip.class);
        Trip earlier = gson.fromJson("{\"tripId\":\"E\",\"date\":\"2026-03-05T00:00:00.000Z\"}", Trip.class);
        List<Trip> trips = new ArrayList<>(java.util.Arrays.asList(later, noDrivers, earlier));
        // In Trip's natural order the trip with no date comes before both dated trips, and dated
        // trips run earliest first, whatever the input order.
        java.util.Collections.sort(trips);
        assertEquals(java.util.Arrays.asList(noDrivers, earlier, later), trips);
    }

    @Test
    public void interceptorSendsToApiUrlWithBearerWhenLoggedInAndClientHeadersOtherwise() throws Exception {
        AuthInterceptor interceptor = ClientFactory.create(new ClientModule(), () -> context, () -> store, () -> "cid", () -> "secret").get();
        OkHttpClient client = new NetworkModule(context).provideOkHttpClient(interceptor);
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse());
            server.enqueue(new MockResponse());
            store.setApiUrl(server.url("/").toString());
            // The request names another host, yet the local server receives it: the interceptor
            // sends each call to the stored API URL, keeping the path, whose space arrives
            // percent-encoded.
            Request request = new Request.Builder().url("https://transit-api.example/ /login/x").build();

            client.newCall(request).execute().close();
            RecordedRequest anonymous = server.takeRequest();
            assertEquals("cid", anonymous.getHeader("client-id"));
            assertEquals("secret", anonymous.getHeader("client-secret"));
            assertNull(anonymous.getHeader("Authorization"));
            assertEquals("/%20/login/x", anonymous.getPath());

            store.setAuthToken("tok-2");
            store.setUser(gson.fromJson(USER, PickupDetails.class));
            client.newCall(request).execute().close();
            RecordedRequest loggedIn = server.takeRequest();
            // Once a token and user are stored, the bearer header replaces the client id and
            // secret headers rather than joining them.
            assertEquals("Bearer tok-2", loggedIn.getHeader("Authorization"));
            assertNull(loggedIn.getHeader("client-id"));
        }
    }
}
