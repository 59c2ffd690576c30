/*
 * Converts trip JSON into a TripLocationList whose entries group riders by address. It accepts
 * either a flat array of riders or an object shaped like the list itself, and both paths first
 * collect every rider. Riders are then grouped in first-seen order by address, falling back to
 * pickupSubAddress, and each group becomes one TripBooking. That booking takes its pickupPoint
 * from the group's first rider.
 */
package com.mibeza.transportlibrary.utils.gsondeserializers

import app.booking.model.Rider
import app.booking.model.Trip
import app.booking.model.TripBooking
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import javax.inject.Inject

class TripAddressDeserializer @Inject constructor(private val gson: Gson) : JsonDeserializer<Trip.TripLocationList> {

    private class TripAddressListToken : TypeToken<Trip.TripLocationList>()

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Trip.TripLocationList {
        val result = Trip.TripLocationList()
        val bookingList = ArrayList<TripBooking>()
        val tripRider = ArrayList<Rider>()
        /**
         * Starts true, so an empty array also counts as old data and returns the empty result.
         */
        var isOldData: Boolean = true
        if (json != null) {
            if (json.isJsonArray) {
                val array = json.asJsonArray
                if (array != null) {
                    for (jsonObject in array) {
                        val obj = jsonObject.asJsonObject
                        val tripRiderData = gson.fromJson(obj, Rider::class.java)
                        // the last rider decides whether the array carries rider details
                        isOldData = tripRiderData.riderDetail == null
                        tripRider.add(tripRiderData)
                    }
                }
                // Old data returns a list whose tripLocations is never assigned, skipping the
                // grouping.
                if (isOldData) {
                    return result
                }
                // LinkedHashMap keeps groups in first-seen rider order. The key is the address, or
                // pickupSubAddress when address is null, and may itself be null, as it is for a
                // rider without riderDetail.
                val addrress = LinkedHashMap<String?, ArrayList<Rider>>()
                for (rider in tripRider) {
                    val uuid = rider.riderDetail?.address ?: rider.riderDetail?.pickupSubAddress
                    var riders: ArrayList<Rider>? = addrress[uuid]
                    if (riders == null) {
                        riders = ArrayList<Rider>()
                        addrress.put(uuid, riders)
                    }
                    riders.add(rider)
                }
                for ((hourOfTheDay, riderList) in addrress) {
                    val bookingDetails = TripBooking()
                    // When an address and a pickupSubAddress exist the label becomes "address,
                    // pickupSubAddress". Otherwise it is the key alone, or "" for a null key.
                    bookingDetails.address = if (riderList.isNotEmpty() && riderList[0] != null && riderList[0].riderDetail != null
                            && riderList[0].riderDetail?.address != null && riderList[0].riderDetail?.pickupSubAddress != null)
                        hourOfTheDay + ", " + riderList[0].riderDetail?.pickupSubAddress
                    else
                        hourOfTheDay ?: ""
                    // pickupPoint comes from the first rider of each group, so later riders in the
                    // same group do not affect it.
                    bookingDetails.pickupPoint = addrress[hourOfTheDay]?.get(0)?.riderDetail?.pickupPoint
                    bookingDetails.riders = addrress[hourOfTheDay]
                    bookingList.add(bookingDetails)
                }
            } else if (json.isJsonObject) {
                val jsonObject = json.asJsonObject ?: return result
                // An object is read as a whole TripLocationList through the injected Gson. Its
                // locations are then flattened back into riders so they can be regrouped by
                // address.
                val list = gson.fromJson<Trip.TripLocationList>(jsonObject, TripAddressListToken().type) as Trip.TripLocationList
                if(list != null) {
                    list.tripLocations?.let{ locationList ->
                        for (tripLocationDetail in locationList) {
                            tripLocationDetail.riders?.let {
                                tripRider.addAll(it)
                            }
                        }
                    }
                }

                try {
                    val addrress = LinkedHashMap<String?, ArrayList<Rider>>()
                    for (rider in tripRider) {
                        // riderDetail is asserted non-null, so one rider without it throws and
                        // ends the grouping inside the try.
                        val uuid = ((rider).riderDetail!!.address ?: rider.riderDetail!!.pickupSubAddress)
                        var riders: ArrayList<Rider>? = addrress[uuid]
                        if (riders == null) {
                            riders = ArrayList<Rider>()
                            addrress.put(uuid, riders)
                        }
                        riders.add(rider)
                    }
                    for ((hourOfTheDay, riderList) in addrress) {
                        val bookingDetails = TripBooking()
                        // Here the label is the key alone, with no sub-address appended, and a
                        // null key throws at the !!.
                        bookingDetails.address = hourOfTheDay!!
                        bookingDetails.pickupPoint = addrress[hourOfTheDay]?.get(0)?.riderDetail?.pickupPoint
                        bookingDetails.riders = addrress[hourOfTheDay]
                        bookingList.add(bookingDetails)
                    }
                } catch (ex: Exception) {
                    // incomplete rider data: keep the bookings built so far
                }
            } else {
                // Primitives and JSON null return an empty result.
                return result
            }
        } else {
            return result
        }

        /**
         * Only the array and object paths reach this point and set tripLocations, possibly to an
         * empty list.
         */
        result.tripLocations = bookingList
        return result
    }
}
