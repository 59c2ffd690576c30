/*
 * Turns a JSON time value into a LocationDetail whose text fields hold formatted forms of that
 * time. Strings containing T or Z are parsed as ISO date-times in milliseconds, and anything else
 * is read as a number of seconds. Both paths write the instant into the shared AppConstants
 * calendar and format from it, so after a call that calendar holds the parsed time. A null element
 * gives an empty LocationDetail.
 */
package com.mibeza.transportlibrary.utils.gsondeserializers

import app.booking.model.LocationDetail
import app.common.AppConstants
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class GsonDateDeserializer : JsonDeserializer<LocationDetail> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): LocationDetail {
        val location = LocationDetail()
        if (json != null) {
            val timeString = json.asString
            if (timeString != null) {
                val dateFormat: SimpleDateFormat
                // Only the ISO branch fills city with the date and landmark with the time. The
                // numeric branch leaves both unset.
                if (timeString.contains("T") || timeString.contains("Z")) {
                    val date = AppConstants.accessor.isoDateTimeFormat.parse(timeString)
                    location.arrivalTime = date.time
                    AppConstants.accessor.calendar.timeInMillis = location.arrivalTime!!
                    val fromCalendar = Calendar.getInstance(Locale.ENGLISH)
                    // A value on today's day of year and year is shown with timeFormat alone. Any
                    // other day uses dateTimeFormat.
                    if (fromCalendar.get(Calendar.DAY_OF_YEAR) == AppConstants.accessor.calendar.get(Calendar.DAY_OF_YEAR)
                            && fromCalendar.get(Calendar.YEAR) == AppConstants.accessor.calendar.get(Calendar.YEAR))
                        dateFormat = AppConstants.accessor.timeFormat
                    else
                        dateFormat = AppConstants.accessor.dateTimeFormat

                    location.city = AppConstants.accessor.dateFormat.format(AppConstants.accessor.calendar.time)
                    location.landmark = AppConstants.accessor.timeFormat.format(AppConstants.accessor.calendar.time)
                } else {
                    // arrivalTime keeps the raw seconds while the calendar gets milliseconds. For
                    // example, a value of 1000 stores 1000 but sets the calendar to 1,000,000 ms.
                    val time = json.asLong
                    location.arrivalTime = time
                    AppConstants.accessor.calendar.timeInMillis = time * 1000
                    val fromCalendar = Calendar.getInstance(Locale.ENGLISH)
                    if (fromCalendar.get(Calendar.DAY_OF_YEAR) == AppConstants.accessor.calendar.get(Calendar.DAY_OF_YEAR)
                            && fromCalendar.get(Calendar.YEAR) == AppConstants.accessor.calendar.get(Calendar.YEAR))
                        dateFormat = AppConstants.accessor.timeFormat
                    else
                        dateFormat = AppConstants.accessor.dateTimeFormat
                }
                // street gets the format chosen above, which is time-only for a value on today's
                // date.
                location.street = dateFormat.format(AppConstants.accessor.calendar.time)
            }
        }
        return location
    }
}
