/*
 * Turns a driver payload into a UserIdHolder. For a JSON array, each element is parsed with the
 * injected Gson and the first whose user id matches the signed-in user in SessionPrefs is
 * returned. A single object is parsed and returned as it is. Null input, any other element type,
 * or an array with no match gives a new empty UserIdHolder.
 */
package com.mibeza.transportlibrary.utils.gsondeserializers;

import app.booking.model.UserIdHolder;
import app.booking.model.UserProfile;
import app.session.SessionPrefs;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.Iterator;

import javax.inject.Inject;

public final class DriverDeserializer implements JsonDeserializer<UserIdHolder> {
    private final SessionPrefs pref;
    private final Gson gson;


    @Override
    public UserIdHolder deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        UserIdHolder emptyDriver = new UserIdHolder();
        if (json == null) {
            return emptyDriver;
        } else {
            UserIdHolder driver;
            if (json.isJsonArray()) {
                Iterable<JsonElement> elements = json.getAsJsonArray();
                if (elements != null) {
                    Iterator<JsonElement> iterator = elements.iterator();

                    // pick the entry that belongs to the signed-in user
                    while(iterator.hasNext()) {
                        JsonElement element = iterator.next();
                        // Every array element must be a JSON object; getAsJsonObject throws on
                        // anything else.
                        JsonObject jsonObject = element.getAsJsonObject();
                        driver = this.gson.fromJson(jsonObject, UserIdHolder.class);
                        String userId = driver.getUserId();
                        // The signed-in user is read again on every pass, not once before the
                        // loop.
                        UserProfile user = this.pref.getUser();

                        // areEqual is null-safe. Given entries with user ids a and b and the
                        // signed-in id b, the second entry is returned; if both ids are null they
                        // also count as a match.
                        if (Intrinsics.areEqual(userId, user.getUserId())) {
                            return driver;
                        }
                    }
                }
            } else if (json.isJsonObject()) {
                JsonObject jsonObject = json.getAsJsonObject();
                driver = this.gson.fromJson(jsonObject, UserIdHolder.class);
                return driver;
            }

            return emptyDriver;
        }
    }

    @Inject
    public DriverDeserializer(SessionPrefs pref, Gson gson) {
        this.pref = pref;
        this.gson = gson;
    }
}
