/*
 * Maps a JSON trip-type string to a KeyValueEntry that keeps the raw string as its value and gets
 * a display key of "Pick Up" or "Drop".
 */
package com.mibeza.transportlibrary.utils.gsondeserializers

import app.booking.model.KeyValueEntry
import app.common.AppConstants
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class GsonTripTypeDeserializer : JsonDeserializer<KeyValueEntry> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): KeyValueEntry {
        val entry = KeyValueEntry()
        if (json != null) {
            val tripType = json.asString
            if (tripType != null) {
                entry.value = tripType
                // The input is lowercased but the constants are compared as they are, so only a
                // lowercase constant can match. An unmatched type leaves the key unset.
                when (tripType.lowercase()) {
                    AppConstants.accessor.pickupType -> entry.key = "Pick Up"
                    AppConstants.accessor.dropType -> entry.key = "Drop"
                }
            }
        }
        return entry
    }
}
