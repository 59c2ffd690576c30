package app.common;

import android.util.Log;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Helper for Calendar
 */
public final class DateUtils {

    public final static DateHelper helper = new DateHelper(null);

    /**
     * Date parsing and comparison helpers reached through the static helper field.
     */
    public static final class DateHelper {

        private DateHelper() {
        }

        public DateHelper(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * @param calendar to be compared with now
         * @return 1 if now is after calendar, -1 if now is before calendar, 0 if time is same
         */
        public final int compareToNow(Calendar calendar) {
            // The result compares the current instant with the calendar's instant only.
            Intrinsics.checkParameterIsNotNull(calendar, "calendar");
            Calendar cal = Calendar.getInstance(Locale.ENGLISH);
            return cal.getTimeInMillis() > calendar.getTimeInMillis() ? 1 : cal.getTimeInMillis() < calendar.getTimeInMillis() ? -1 : 0;
        }

        public final long parseDateToMillis(String dateString) {
            Intrinsics.checkParameterIsNotNull(dateString, "dateString");
            try {
                // Pattern such as "05-Mar-2024"; the server's month names are English, whatever the
                // device locale.
                Date date = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).parse(dateString);
                Calendar calender = Calendar.getInstance(Locale.ENGLISH);
                calender.setTime(date);
                return calender.getTimeInMillis();
            } catch (ParseException e) {
                // The ParseException reaches callers unchecked, although the method does not
                // declare it.
                throw sneakyThrow(e);
            }
        }


        /**
         * Calculate Trip is started in Next 4 hours then return true else false
         *
         * @param tripStartDate Trip Date
         * @param tripStartTime Trip Time
         * @return If trip is in next 4 hours then true else false
         */
        public final boolean isWithinFourHours(String tripStartDate, String tripStartTime) {
            Intrinsics.checkParameterIsNotNull(tripStartDate, "tripStartDate");
            Intrinsics.checkParameterIsNotNull(tripStartTime, "tripStartTime");
            try {
                Date currentTime = new Date();
                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                Date tripTime = null;
                Date date = null;
                long diff;
                // The time is a 12-hour string such as "09:30 PM", the date is a string such as
                // "05 Mar 2024", both in English, and both are joined into "05/03/2024 21:30".
                Date parseDate = new SimpleDateFormat("hh:mm a", Locale.ENGLISH).parse(tripStartTime);
                date = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).parse(tripStartDate);
                String sdate = new SimpleDateFormat("dd/MM/yyyy").format(date);
                String tripStartDateTime = sdate + " " + format.format(parseDate);
                SimpleDateFormat tripStartDateTimeFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                try {
                    tripTime = tripStartDateTimeFormat.parse(tripStartDateTime);
                } catch (ParseException parseException) {
                    Log.e("Date parsing error", parseException.getMessage());
                }
                if (tripTime == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tripTime");
                    throw null;
                }
                // Integer division drops partial hours, so 4h59m gives 4 and returns false, while
                // 3h59m gives 3 and returns true.
                diff = (tripTime.getTime() - currentTime.getTime()) / (60 * 60 * 1000);
                // Trips already started give false, including those less than an hour in the past,
                // whose truncated diff is 0.
                return ((tripTime.getTime() >= currentTime.getTime()) && (diff < 4));
            } catch (ParseException e) {
                throw sneakyThrow(e);
            }
        }

        public final Calendar parseServerDate(String dateString) {
            Intrinsics.checkParameterIsNotNull(dateString, "dateString");
            try {
                Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
                // Uses the shared ISO format, so the thread-safety limit on AppConstants formats
                // applies here.
                Date date = AppConstants.accessor.getIsoDateTimeFormat().parse(dateString);
                calendar.setTimeInMillis(date.getTime());
                return calendar;
            } catch (ParseException e) {
                throw sneakyThrow(e);
            }
        }

        // rethrows a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
