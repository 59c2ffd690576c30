/*
 * Flattens a TripLocationList into one JSON array of riders drawn from every trip booking. It
 * keeps only riders whose loading flag is true, and each is turned into a tree with the injected
 * Gson. A null list, null locations, a null booking or null riders are skipped, so any of these
 * can leave the array empty.
 */
package com.mibeza.transportlibrary.utils.gsondeserializers;

import app.booking.model.ObservableModel;
import app.booking.model.Rider;
import app.booking.model.Trip;
import app.booking.model.TripBooking;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Iterator;

import javax.inject.Inject;

public final class TripAddressSerializer implements JsonSerializer<Trip.TripLocationList> {
    private final Gson gson;

    @Override
    public JsonElement serialize(Trip.TripLocationList src, Type typeOfSrc, JsonSerializationContext context) {
        JsonArray jsonArray = new JsonArray();
        if (src != null) {
            Iterable tripLocations = src.getTripLocations();
            if (tripLocations != null) {
                for (TripBooking it : (Iterable<TripBooking>) tripLocations) {
                    if (it != null) {
                        Iterable riders = it.getRiders();
                        if (riders != null) {
                            Iterator iterator = riders.iterator();
                            while (iterator.hasNext()) {
                                // Each element is cast to Rider, so a rider list holding another
                                // type throws ClassCastException here.
                                ObservableModel element = (Rider) iterator.next();
                                // only flagged riders are written, without their "riderDetail" object
                                if (element.getLoading().get()) {
                                    JsonElement json = this.gson.toJsonTree(element);
                                    // The removal acts on the tree copy and leaves the Rider
                                    // object unchanged. Given two bookings with riders [flagged,
                                    // unflagged] and [flagged], the result holds two objects.
                                    json.getAsJsonObject().remove("riderDetail");
                                    jsonArray.add(json);
                                }
                            }
                        }
                    }
                }
            }
        }
        return jsonArray;
    }

    @Inject
    public TripAddressSerializer(Gson gson) {
        this.gson = gson;
    }
}
