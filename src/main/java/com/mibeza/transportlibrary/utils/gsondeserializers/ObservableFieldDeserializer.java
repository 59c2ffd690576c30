/*
 * Wraps a JSON value's string form in a new ObservableField; a null element gives a field holding
 * null.
 */
package com.mibeza.transportlibrary.utils.gsondeserializers;

import androidx.databinding.ObservableField;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class ObservableFieldDeserializer implements JsonDeserializer<ObservableField<String>> {

    @Override
    public ObservableField<String> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context){
        // getAsString turns primitives into text, so the number 5 becomes "5".
        String value = json != null ? json.getAsString() : null;
        ObservableField<String> observableField = new ObservableField<>();
        observableField.set(value);
        return observableField;

    }
}
