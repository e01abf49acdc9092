/*
 * Converts objects to and from JSON with Gson, which is set up to write null fields, use
 * lower-cased field names as keys, and handle java.util.Date and Joda DateTime values through the
 * adapters below. Both adapters format in the time zone captured when this kit is created.
 * Conversion failures are logged and give null instead of throwing. prettyPrint reformats JSON
 * text with org.json for display.
 */
package com.ixvoro.android.kit.core;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.internal.bind.util.ISO8601Utils;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONArray;
import org.json.JSONObject;

public class JsonKit extends BaseKit {

    private Gson gson;
    private TimeZone timeZone;
    private static final TimeZone utcZone = TimeZone.getTimeZone("UTC");

    JsonKit() {

        timeZone = TimeZone.getDefault();
    }

    private Gson getGson() {

        // gson is never assigned in this class, so each call builds a fresh Gson from
        // createGsonBuilder.
        return gson == null ? createGsonBuilder().create() : gson;
    }

    public GsonBuilder createGsonBuilder() {

        GsonBuilder builder = new GsonBuilder();

        // A field named userName is written and read as the key username, so incoming JSON keys
        // must be all lower case to bind.
        builder.serializeNulls().setFieldNamingStrategy(new LowerCaseFieldNamingStrategy());

        builder.registerTypeAdapter(Date.class, new DateAdapter(timeZone));
        builder.registerTypeAdapter(DateTime.class, new JodaDateTimeAdapter(timeZone));

        return builder;
    }

    public String toJson(final Object object) {
        try {
            // A null object gives null rather than the string null.
            return isNull(object) ? null : getGson().toJson(object);
        } catch (Exception e) {
            getLog().logError(e, object);
        }

        return null;
    }

    public <T> T fromJson(final String json, final Type type) {
        try {
            return isNull(json) ? null : getGson().fromJson(json, type);
        } catch (Exception e) {
            getLog().logError(e, type, json);
        }

        return null;
    }

    public String prettyPrint(final String data) {
        if (isEmpty(data)) {
            return data;
        }
        try {
            // Only text shaped like a whole object or array is reformatted; anything else, or text
            // that fails to parse, comes back unchanged.
            if (data.startsWith("{") && data.endsWith("}")) {
                final JSONObject jsonObject = new JSONObject(data);
                // Indents by two spaces, then removes every backslash. That undoes org.json's
                // escaping of /, but it also strips escapes such as \" inside strings.
                return jsonObject.toString(2).replace("\\", "");
            } else if (data.startsWith("[") && data.endsWith("]")) {
                final JSONArray jsonArray = new JSONArray(data);
                return jsonArray.toString(2).replace("\\", "");
            }
        } catch (Exception ignore) {
        }
        return data;
    }

    private static class LowerCaseFieldNamingStrategy implements FieldNamingStrategy {

        @Override
        public String translateName(final Field field) {
            return field.getName().toLowerCase(Locale.ROOT);
        }
    }

    private static class JodaDateTimeAdapter implements JsonDeserializer, JsonSerializer {

        private final DateTimeFormatter formatter;

        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            return deserializeDateTime(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {

            return serializeDateTime((DateTime) src, typeOfSrc, context);
        }

        JodaDateTimeAdapter(final TimeZone timeZone) {

            // ZZ prints the offset with a colon, for example +02:00.
            final String format = "yyyy-MM-dd'T'HH:mm:ss.SSSZZ";
            final DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern(format);

            formatter = dateTimeFormatter.withZone(DateTimeZone.forTimeZone(timeZone));
        }

        public synchronized JsonElement serializeDateTime(final DateTime dateTime, final Type type, final JsonSerializationContext jsonSerializationContext) {

            if (dateTime == null) {
                // A null DateTime is written as an empty string.
                return new JsonPrimitive("");
            } else {
                String dataString = formatter.print(dateTime);
                return new JsonPrimitive(dataString);
            }
        }

        public synchronized DateTime deserializeDateTime(final JsonElement jsonElement, final Type type, final JsonDeserializationContext jsonDeserializationContext) {

            DateTime result = null;
            final String date;
            try {
                final JsonPrimitive asJsonPrimitive = jsonElement.getAsJsonPrimitive();
                if (asJsonPrimitive.isNumber()) {
                    // Numbers are read as epoch milliseconds. Strings go to Joda's
                    // DateTime(Object) constructor, which parses ISO 8601 text. The formatter and
                    // time zone are not used on this path.
                    result = new DateTime(asJsonPrimitive.getAsLong());
                } else {
                    date = asJsonPrimitive.getAsString();
                    result = new DateTime(date);
                }
            } catch (Exception e) {
                // The adapter is static, so it logs through the base singleton. Any failure,
                // including a non-primitive element, gives null.
                getInstance().getLog().logError(e, jsonElement);
            }
            return result;
        }
    }

    private static class DateAdapter implements JsonDeserializer, JsonSerializer {

        /**
         * SimpleDateFormat keeps mutable state, so serializeDate and deserializeDate are
         * synchronized on the adapter to share this one instance.
         */
        private final DateFormat format;

        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return deserializeDate(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
            return serializeDate((Date) src, typeOfSrc, context);
        }

        DateAdapter(TimeZone timeZone) {
            // Z prints the offset without a colon, for example +0200.
            this("yyyy-MM-dd'T'HH:mm:ss.SSSZ", timeZone);
        }

        DateAdapter(final String mog, final TimeZone timeZone) {

            DateFormat dateFormat;
            try {
                dateFormat = new SimpleDateFormat(mog, Locale.US);
                dateFormat.setTimeZone(timeZone);
            } catch (Exception e) {
                // An invalid pattern falls back to an empty pattern.
                dateFormat = new SimpleDateFormat("", Locale.US);
                dateFormat.setTimeZone(timeZone);
            }
            format = dateFormat;
        }

        public synchronized JsonElement serializeDate(final Date date, final Type type, final JsonSerializationContext jsonSerializationContext) {

            if (date == null) {
                return new JsonPrimitive("");
            } else {
                try {
                    String dataString = format.format(date);
                    return new JsonPrimitive(dataString);
                } catch (Exception ignore) {
                    // fall back to ISO 8601 with milliseconds
                    String dataString = ISO8601Utils.format(date, true);
                    return new JsonPrimitive(dataString);
                }
            }
        }

        public synchronized Date deserializeDate(final JsonElement jsonElement, final Type type, final JsonDeserializationContext jsonDeserializationContext) {

            Date result;
            String date = null;
            try {
                final JsonPrimitive asJsonPrimitive = jsonElement.getAsJsonPrimitive();
                if (asJsonPrimitive.isNumber()) {
                    // Numbers are epoch milliseconds. An element that is not a primitive is logged
                    // and, because date is still null, gives null below.
                    return new java.util.Date(asJsonPrimitive.getAsLong());
                } else {
                    date = asJsonPrimitive.getAsString();
                }
            } catch (Exception e) {
                getInstance().getLog().logError(e, jsonElement);
            }

            // An empty string, which is how a null Date is written, reads back as null.
            if (date == null || date.length() == 0) {
                return null;
            }

            try {
                result = format.parse(date);
            } catch (ParseException e) {
                try {
                    // Text the pattern cannot parse gets a second try as ISO 8601; if that fails
                    // too, the result is null.
                    result = ISO8601Utils.parse(date, new ParsePosition(0));
                } catch (ParseException e2) {
                    getInstance().getLog().logError(e2, date);
                    result = null;
                }
            }

            return result;
        }
    }
}
