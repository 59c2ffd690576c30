/*
 * Holds the app's fixed values (HTTP status codes, trip status and type strings, user messages,
 * date formats and a retry count) along with some mutable shared state: the search text and
 * filter, a status text-and-color pair, and a reference to the splash activity. Every field is a
 * private static except splashActivity and accessor. Other code reaches them through the single
 * accessor instance, whose getters return the current static value and whose setters reject null
 * before replacing it. Values that have no setter keep their class-load value for the life of the
 * process.
 */
package app.common;

import app.R;
import app.base.BaseLocationActivity;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A collection of constants used in the app
 */
public final class AppConstants {
    /**
     * Returned by both getCustomErrorCode and getGpsRequestCode, so the two names give the same
     * number, 1001.
     */
    private static int customErrorCode = 1001;

    /**
     * HTTP status codes; with no setters they keep these values for the life of the process.
     */
    private static int statusOk = 200;
    private static int statusCreated = 201;
    private static int statusNoContent = 204;
    private static int statusUnauthorized = 401;
    private static int statusBadGateway = 502;
    private static int statusInternalError = 500;

    /**
     * Both start empty and change only through setSearchText and setSearchFilter, which reject
     * null, so their getters never return null. Being static, one value is shared by every caller.
     */
    private static String searchText = "";
    private static String searchFilter = "";

    /**
     * Created once at class load, so it holds the time of first use until someone changes it.
     * getCalendar hands out this same object, so a change made by one caller is seen by all
     * others.
     */
    private static final Calendar calendar = Calendar.getInstance(Locale.ENGLISH);

    /**
     * Twelve-hour time with an AM/PM marker, such as 09:30 PM. The English locale fixes the marker
     * text whatever the device language.
     */
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);

    /**
     * Day, month and year joined by dashes, then a space and the same twelve-hour time as
     * timeFormat.
     */
    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.ENGLISH);

    /**
     * MMM writes and reads the short English month name rather than a number.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
    private static final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * The quoted T and Z are matched as literal letters. DateUtils.parseServerDate parses server
     * timestamps with this format.
     */
    private static final SimpleDateFormat isoDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);

    /**
     * Only readable, through getMaxAttempts.
     */
    private static int maxAttempts = 3;
    /**
     * Several of these strings repeat: Rejected is held by rejectedStatus, rejectedVendorStatus
     * and rejectedDriverStatus, and Assigned by assignedStatus and assignedTripStatus. An equality
     * test against a status text therefore cannot tell which of those fields it matched.
     */
    private static String pendingStatus = "Pending";
    private static String driverAssignedStatus = "Driver Assigned";
    private static String driverAcceptedStatus = "Driver Accepted";
    private static String vendorAcceptedStatus = "Vendor Accepted";
    private static String tripStartedStatus = "Trip Started";
    private static String tripCreatedStatus = "Trip Created";
    private static String tripCompletedStatus = "Trip Completed";
    private static String driverRejectedStatus = "Driver Rejected";
    private static String assignedStatus = "Assigned";
    private static String acceptedStatus = "Accepted";
    private static String rejectedStatus = "Rejected";
    private static String rejectedVendorStatus = "Rejected";
    /**
     * Trip type values are lower-case, unlike the capitalised status texts above.
     */
    private static String pickupType = "pickup";
    private static String dropType = "drop";
    private static String roundTripType = "round";
    private static String driverArrivedStatus = "Driver Arrived";
    private static String tripCancelledStatus = "Trip Cancelled";
    private static String waitingStatus = "Waiting";

    private static String startedStatus = "Started";
    private static String completedStatus = "Completed";
    private static String upcomingStatus = "Upcoming";
    private static String ongoingStatus = "Ongoing";
    private static String assignedTripStatus = "Assigned";
    private static String checkedInStatus = "Checked-In";
    private static String checkedOutStatus = "Checked-Out";
    private static String rejectedDriverStatus = "Rejected";
    /**
     * These messages are full sentences and differ from every status text, so they cannot stand in
     * for the status getters.
     */
    private static String acceptedByDriverMessage = "Trip Accepted by driver";
    private static String startedByDriverMessage = "Trip Started by driver";
    private static String completedByDriverMessage = "Trip Completed by driver";
    private static String declinedByDriverMessage = "Trip Declined by driver";
    private static String cabFailureMessage = "Cab failure/traffic/accident";
    /**
     * Starts as an empty text paired with the white color resource. setStatusColorPair replaces
     * the whole pair at once and rejects null.
     */
    private static Pair<String, Integer> statusColorPair = new Pair<>("", R.color.white);

    /**
     * Public, so it can be assigned directly as well as through setSplashActivity. It stays null
     * until one of them runs, and getSplashActivity throws until then.
     */
    public static BaseLocationActivity splashActivity;

    /**
     * The one instance through which other code reaches these statics; the null marker only
     * selects the public constructor.
     */
    public static final AppConstantsAccessor accessor = new AppConstantsAccessor(null);

    public static final class AppConstantsAccessor {
        private AppConstantsAccessor() {
        }

        /**
         * The marker is ignored; this only forwards to the private constructor so the outer class
         * can create its single instance.
         */
        public AppConstantsAccessor(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Throws UninitializedPropertyAccessException naming splashActivity while the field is
         * null, so it must be set before the first read. The throw null after it is never reached,
         * because the helper always throws.
         */
        public final BaseLocationActivity getSplashActivity() {
            if (splashActivity != null)
                return splashActivity;
            else {
                Intrinsics.throwUninitializedPropertyAccessException("splashActivity");
                throw null;
            }
        }

        public final SimpleDateFormat getTimeFormat() {
            return timeFormat;
        }

        public final SimpleDateFormat getDateTimeFormat() {
            return dateTimeFormat;
        }

        public final int getMaxAttempts() {
            return maxAttempts;
        }

        public final String getDriverAcceptedStatus() {
            return driverAcceptedStatus;
        }

        public final String getAcceptedByDriverMessage() {
            return acceptedByDriverMessage;
        }

        public final String getVendorAcceptedStatus() {
            return vendorAcceptedStatus;
        }

        public final String getDriverAssignedStatus() {
            return driverAssignedStatus;
        }

        public final String getTripCompletedStatus() {
            return tripCompletedStatus;
        }

        public final String getTripCreatedStatus() {
            return tripCreatedStatus;
        }

        public final String getDeclinedByDriverMessage() {
            return declinedByDriverMessage;
        }

        public final String getCabFailureMessage() {
            return cabFailureMessage;
        }

        public final String getCompletedByDriverMessage() {
            return completedByDriverMessage;
        }

        public final String getDriverRejectedStatus() {
            return driverRejectedStatus;
        }

        public final String getTripStartedStatus() {
            return tripStartedStatus;
        }

        public final String getStartedByDriverMessage() {
            return startedByDriverMessage;
        }

        public final Pair<String, Integer> getStatusColorPair() {
            return statusColorPair;
        }

        public final String getDropType() {
            return dropType;
        }

        public final String getPickupType() {
            return pickupType;
        }

        public final String getRoundTripType() {
            return roundTripType;
        }

        public final String getDriverArrivedStatus() {
            return driverArrivedStatus;
        }

        public final String getTripCancelledStatus() {
            return tripCancelledStatus;
        }

        public final String getWaitingStatus() {
            return waitingStatus;
        }

        public final int getStatusBadGateway() {
            return statusBadGateway;
        }

        /**
         * Rejects null, so after this call the field holds a value unless it is later assigned
         * directly.
         */
        public final void setSplashActivity(BaseLocationActivity _splashActivity) {
            Intrinsics.checkParameterIsNotNull(_splashActivity, "<set-?>");
            splashActivity = _splashActivity;
        }

        public final void setStatusColorPair(Pair<String, Integer> _statusColorPair) {
            Intrinsics.checkParameterIsNotNull(_statusColorPair, "<set-?>");
            statusColorPair = _statusColorPair;
        }

        public final void setSearchText(String _searchText) {
            Intrinsics.checkParameterIsNotNull(_searchText, "<set-?>");
            searchText = _searchText;
        }

        public final int getStatusInternalError() {
            return statusInternalError;
        }

        public final void setSearchFilter(String _searchFilter) {
            Intrinsics.checkParameterIsNotNull(_searchFilter, "<set-?>");
            searchFilter = _searchFilter;
        }

        public final int getStatusNoContent() {
            return statusNoContent;
        }

        public final void setSearchHint(String _searchHint) {
            // Null is still rejected, even though the value is then dropped.
            Intrinsics.checkParameterIsNotNull(_searchHint, "<set-?>");
            // the search hint is not stored
        }

        public final int getStatusCreated() {
            return statusCreated;
        }

        public final int getStatusOk() {
            return statusOk;
        }

        public final int getStatusUnauthorized() {
            return statusUnauthorized;
        }

        public final String getSearchText() {
            return searchText;
        }

        public final String getSearchFilter() {
            return searchFilter;
        }

        public final Calendar getCalendar() {
            return calendar;
        }

        public final SimpleDateFormat getDateFormat() {
            return dateFormat;
        }

        public final String getAcceptedStatus() {
            return acceptedStatus;
        }

        public final String getAssignedStatus() {
            return assignedStatus;
        }

        public final String getRejectedStatus() {
            return rejectedStatus;
        }

        public final String getCompletedStatus() {
            return completedStatus;
        }

        public final String getOngoingStatus() {
            return ongoingStatus;
        }

        public final String getStartedStatus() {
            return startedStatus;
        }

        public final String getUpcomingStatus() {
            return upcomingStatus;
        }

        public final String getRejectedDriverStatus() {
            return rejectedDriverStatus;
        }

        /**
         * Returns the same field as getRejectedDriverStatus.
         */
        public final String getRiderRejectedStatus() {
            return rejectedDriverStatus;
        }

        public final String getAssignedTripStatus() {
            return assignedTripStatus;
        }

        public final String getCheckedInStatus() {
            return checkedInStatus;
        }

        public final String getCheckedOutStatus() {
            return checkedOutStatus;
        }

        public final String getRejectedVendorStatus() {
            return rejectedVendorStatus;
        }

        public final int getCustomErrorCode() {
            return customErrorCode;
        }

        public final int getGpsRequestCode() {
            return customErrorCode;
        }

        public final String getPendingStatus() {
            return pendingStatus;
        }

        public final SimpleDateFormat getIsoDateTimeFormat() {
            return isoDateTimeFormat;
        }

        public final SimpleDateFormat getIsoDateFormat() {
            return isoDateFormat;
        }
    }
}
