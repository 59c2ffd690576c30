/*
 * Writes an ObservableField of String as its plain string value, so the wrapper object itself
 * never appears in the JSON.
 */
package com.mibeza.transportlibrary.utils.gsondeserializers;

import androidx.databinding.ObservableField;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class ObservableFieldSerializer implements JsonSerializer<ObservableField<String>> {

    @Override
    public JsonElement serialize(ObservableField<String> observableField, Type typeOfT, JsonSerializationContext context){
        // A null field and a field holding no value both end up as null here, and so both are
        // written the same way.
        String value = observableField != null ? observableField.get() : null;
        // JsonPrimitive does not accept null, so an unset field is written as JSON null
        return value != null ? new JsonPrimitive(value) : JsonNull.INSTANCE;

    }
}
