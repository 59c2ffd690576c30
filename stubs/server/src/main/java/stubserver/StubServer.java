// Stand-in for the app's backend REST server, for local runs and tests (JDK HTTP server + Gson, state kept in memory).
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.time.*;
import java.time.format.*;
import java.util.*;

import static java.nio.charset.StandardCharsets.UTF_8;

/** Serves the calls of EmployeeWebApi. Arguments: [port, default 8080] [data file, default the bundled stub-data.json]. */
public final class StubServer implements HttpHandler {
    private static final String TRIP = "/trip-microsrv/tripManagement/";
    /** Paths as URI.getPath() decodes them: the app's "/%20/" arrives as "/ /". "*" is one path segment. */
    private static final String[] ROUTES = {
        "POST / /login/EmployeeLogin",
        "GET / /appVersionDetails/getAllAppVersionDetailsByAppNameAndPlatform/*/*",
        "GET / /userManagement/logout/*",
        "PUT / /userManagement/updateUserById/*",
        "GET " + TRIP + "getEmployeeTripList/*/*/*",
        "GET " + TRIP + "getTripHistoryByEmployeeId/*/*/*",
        "GET " + TRIP + "getTripDetailsById/*",
        "PUT " + TRIP + "updateTripDetails",
    };
    /** The app reads the 'Z' as a literal, in the device's zone, so local wall time is sent. */
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH);
    private static final Set<String> FIXED = Set.of("userId", "employeeId", "lanId", "password", "userType");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, JsonObject> users = new LinkedHashMap<>(), drivers = new HashMap<>(), trips = new LinkedHashMap<>();
    private final Map<String, LocalDate> tripDays = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>(); // access token -> userId
    private final JsonArray versions;

    private StubServer(JsonObject data) {
        for (JsonElement e : data.getAsJsonArray("users")) users.put(s(e, "userId"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("drivers")) drivers.put(s(e, "userId"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("trips")) {
            trips.put(s(e, "tripId"), e.getAsJsonObject());
            tripDays.put(s(e, "tripId"), LocalDate.now().plusDays(e.getAsJsonObject().get("dayOffset").getAsLong()));
        }
        versions = data.getAsJsonArray("appVersions");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : 8080;
        JsonObject data;
        try (Reader in = args.length > 1 ? Files.newBufferedReader(Path.of(args[1]))
                : new InputStreamReader(StubServer.class.getResourceAsStream("/stub-data.json"), UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject(); // lenient: skips the file's comment line
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", new StubServer(data));
        server.start();
        System.out.println("Stub transport server listening on http://127.0.0.1:" + port);
    }

    /** Ends a request with a non-2xx answer carrying responseCode and responseDescription. */
    private static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    private record Answer(int code, JsonObject body) {}

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        Answer a;
        try {
            a = route(ex);
        } catch (Fail f) {
            a = new Answer(f.code, envelope(f.code, f.getMessage(), null));
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException | ClassCastException e) {
            a = new Answer(400, envelope(400, "Malformed request body", null));
        } catch (RuntimeException e) {
            e.printStackTrace();
            a = new Answer(500, envelope(500, "Internal error: " + e, null));
        }
        try (ex) {
            byte[] bytes = a.body() == null ? null : gson.toJson(a.body()).getBytes(UTF_8);
            if (bytes != null) ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(a.code(), bytes == null ? -1 : bytes.length);
            if (bytes != null) ex.getResponseBody().write(bytes);
        }
    }

    private Answer route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        boolean wrongMethod = false;
        for (int i = 0; i < ROUTES.length; i++) {
            String[] r = ROUTES[i].split(" ", 2);
            List<String> args = match(path, r[1]);
            if (args == null) continue;
            if (!r[0].equals(ex.getRequestMethod())) { wrongMethod = true; continue; }
            if (i == 0) return login(ex);
            if (i == 1) return ok("App version details", appVersions(args.get(0), args.get(1)));
            String token = token(ex);
            JsonObject me = users.get(tokens.get(token));
            if (me == null) throw new Fail(401, "Missing or invalid access token");
            switch (i) {
                case 2: return logout(token, me, args.get(0));
                case 3: return updateUser(ex, me, args.get(0));
                case 4: return trips(me, args, false);
                case 5: return trips(me, args, true);
                case 6: return ok("Trip details", list(render(ownTrip(me, args.get(0)), s(me, "employeeId"))));
                default: return updateTrip(ex, me);
            }
        }
        throw wrongMethod ? new Fail(405, "Method not allowed") : new Fail(404, "No such endpoint: " + path);
    }

    private static List<String> match(String path, String pattern) {
        String[] p = path.split("/", -1), q = pattern.split("/", -1);
        if (p.length != q.length) return null;
        List<String> args = new ArrayList<>();
        for (int i = 0; i < p.length; i++) {
            if (q[i].equals("*") && !p[i].isEmpty()) args.add(p[i]);
            else if (!q[i].equals(p[i])) return null;
        }
        return args;
    }

    private Answer login(HttpExchange ex) throws IOException {
        JsonObject body = body(ex);
        String lanId = str(body.get("username")), password = str(body.get("password"));
        if (lanId == null || password == null) throw new Fail(400, "username and password are required");
        JsonObject user = users.values().stream().filter(u -> lanId.equalsIgnoreCase(s(u, "lanId"))).findFirst().orElse(null);
        if (user == null || !password.equals(s(user, "password"))) throw new Fail(403, "Invalid LAN id or password");
        String token = UUID.randomUUID().toString();
        tokens.put(token, s(user, "userId"));
        ex.getResponseHeaders().set("access-token", token);
        return ok("Login successful", publicUser(user));
    }

    private JsonArray appVersions(String appName, String platform) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : versions) {
            if (appName.equalsIgnoreCase(s(row, "appName")) && platform.equalsIgnoreCase(s(row, "platform"))) rows.add(row.deepCopy());
        }
        return rows;
    }

    private Answer logout(String token, JsonObject me, String userId) {
        if (!userId.equals(s(me, "userId"))) throw new Fail(403, "The token does not belong to user " + userId);
        tokens.remove(token);
        return ok("Logged out", null);
    }

    private Answer updateUser(HttpExchange ex, JsonObject me, String userId) throws IOException {
        if (!users.containsKey(userId)) throw new Fail(404, "No user " + userId);
        if (!userId.equals(s(me, "userId"))) throw new Fail(403, "Cannot update another user");
        for (Map.Entry<String, JsonElement> e : body(ex).entrySet()) {
            if (!FIXED.contains(e.getKey()) && e.getValue().isJsonPrimitive()) me.add(e.getKey(), e.getValue());
        }
        return ok("User details updated", publicUser(me));
    }

    /** getEmployeeTripList (a list of trips) or getTripHistoryByEmployeeId (TripDays, newest first); 204 when none. */
    private Answer trips(JsonObject me, List<String> args, boolean byDay) {
        String emp = args.get(0);
        if (!emp.equals(s(me, "employeeId"))) throw new Fail(403, "Cannot read the trips of employee " + emp);
        LocalDate from = date(args.get(1)), to = date(args.get(2));
        if (to.isBefore(from)) throw new Fail(400, "endDate is before startDate");
        List<JsonObject> found = trips.values().stream()
            .filter(t -> rider(t, emp) != null && !day(t).isBefore(from) && !day(t).isAfter(to))
            .sorted(Comparator.comparing(this::day).thenComparing(t -> s(t, "cabReportTime"))).toList();
        if (found.isEmpty()) return new Answer(204, null);
        JsonArray out = new JsonArray();
        if (!byDay) {
            for (JsonObject t : found) out.add(render(t, emp));
            return ok("Trips found", out);
        }
        Map<LocalDate, JsonArray> days = new TreeMap<>(Comparator.reverseOrder());
        for (JsonObject t : found) days.computeIfAbsent(day(t), d -> new JsonArray()).add(render(t, emp));
        days.forEach((d, dayTrips) -> {
            JsonObject tripDay = new JsonObject();
            tripDay.addProperty("tripDate", DAY.format(d));
            tripDay.add("listOfTrips", dayTrips);
            out.add(tripDay);
        });
        return ok("Trip history found", out);
    }

    /** Applies the riders' statuses (a flat tripRiderList) and a non-empty tripStatus to the stored trip. */
    private Answer updateTrip(HttpExchange ex, JsonObject me) throws IOException {
        JsonObject body = body(ex);
        String tripId = str(body.get("tripId"));
        if (tripId == null) throw new Fail(400, "tripId is required");
        JsonObject trip = ownTrip(me, tripId);
        Map<JsonObject, String> statuses = new LinkedHashMap<>();
        JsonElement riders = body.get("tripRiderList");
        if (riders != null && riders.isJsonArray()) {
            for (JsonElement e : riders.getAsJsonArray()) {
                String emp = str(e.getAsJsonObject().get("employeeId")), status = str(e.getAsJsonObject().get("status"));
                JsonObject stored = rider(trip, emp);
                if (stored == null) throw new Fail(400, "Employee " + emp + " is not on trip " + tripId);
                if (status != null) statuses.put(stored, status);
            }
        }
        statuses.forEach((rider, status) -> rider.addProperty("status", status));
        String tripStatus = str(body.get("tripStatus"));
        if (tripStatus != null) trip.addProperty("tripStatus", tripStatus);
        return ok("Trip details updated", list(render(trip, s(me, "employeeId"))));
    }

    private JsonObject ownTrip(JsonObject me, String tripId) {
        JsonObject trip = trips.get(tripId);
        if (trip == null) throw new Fail(404, "No trip " + tripId);
        if (rider(trip, s(me, "employeeId")) == null) throw new Fail(403, "You are not a rider of trip " + tripId);
        return trip;
    }

    /** The trip as the app reads it: ISO times with milliseconds, riders with riderDetail, drivers with driverDetail. */
    private JsonObject render(JsonObject trip, String emp) {
        LocalDate day = day(trip);
        JsonObject o = new JsonObject();
        o.add("tripId", trip.get("tripId"));
        o.add("tripType", trip.get("tripType"));
        o.addProperty("date", ISO.format(day.atStartOfDay()));
        for (String k : new String[] {"intime", "outtime", "cabReportTime"}) o.addProperty(k, ISO.format(day.atTime(LocalTime.parse(s(trip, k)))));
        for (String k : new String[] {"tripStatus", "parkingSlotNo", "bouncerRequired"}) o.add(k, trip.get(k));
        o.add("empoyeeStatus", rider(trip, emp).get("status"));
        JsonArray riders = new JsonArray(), tripDrivers = new JsonArray();
        for (JsonElement e : trip.getAsJsonArray("riders")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            r.add("riderDetail", users.values().stream().filter(u -> s(r, "employeeId").equals(s(u, "employeeId")))
                .findFirst().<JsonElement>map(StubServer::publicUser).orElse(JsonNull.INSTANCE));
            riders.add(r);
        }
        for (JsonElement e : trip.getAsJsonArray("drivers")) {
            JsonObject d = e.getAsJsonObject().deepCopy(), detail = drivers.get(s(d, "driverId"));
            d.add("driverDetail", detail == null ? JsonNull.INSTANCE : detail.deepCopy());
            tripDrivers.add(d);
        }
        o.add("tripRiderList", riders);
        o.add("tripDriverList", tripDrivers);
        return o;
    }

    private static JsonObject rider(JsonObject trip, String emp) {
        for (JsonElement e : trip.getAsJsonArray("riders")) if (s(e, "employeeId").equals(emp)) return e.getAsJsonObject();
        return null;
    }

    private LocalDate day(JsonObject trip) { return tripDays.get(s(trip, "tripId")); }

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text); // yyyy-MM-dd
        } catch (DateTimeParseException e) {
            throw new Fail(400, "Bad date " + text + ", expected yyyy-MM-dd");
        }
    }

    private static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        JsonElement body = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), UTF_8));
        if (!body.isJsonObject()) throw new Fail(400, "A JSON object body is required");
        return body.getAsJsonObject();
    }

    private static String token(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        return h != null && h.regionMatches(true, 0, "Bearer ", 0, 7) ? h.substring(7).trim() : "";
    }

    private static JsonArray list(JsonElement item) {
        JsonArray a = new JsonArray();
        a.add(item);
        return a;
    }

    private static Answer ok(String description, JsonElement object) {
        return new Answer(200, envelope(200, description, object));
    }

    private static JsonObject envelope(int code, String description, JsonElement object) {
        JsonObject o = new JsonObject();
        o.addProperty("responseCode", code);
        o.addProperty("responseDescription", description);
        if (object != null) o.add("responseObject", object);
        return o;
    }

    /** A member's text: a string or number, or the value inside a wrapper object; null when absent or empty. */
    private static String str(JsonElement e) {
        if (e != null && e.isJsonObject()) {
            e = e.getAsJsonObject().entrySet().stream().map(Map.Entry::getValue).filter(JsonElement::isJsonPrimitive).findFirst().orElse(null);
        }
        if (e == null || !e.isJsonPrimitive()) return null;
        String text = e.getAsString();
        return text.isEmpty() ? null : text;
    }

    private static String s(JsonElement object, String key) {
        JsonElement e = object.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
