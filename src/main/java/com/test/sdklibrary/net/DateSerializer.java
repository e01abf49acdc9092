/*
 * Writes each Date as a JSON number of milliseconds since the epoch through Date.getTime, so the
 * epoch itself becomes 0; serialize only forwards to serializeDate.
 */
package com.test.sdklibrary.net;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

/***
 * 将日期序列化为毫秒时间戳
 */

public class DateSerializer implements JsonSerializer<Date> {

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        return serializeDate(src, typeOfSrc, context);
    }

    public JsonElement serializeDate(Date src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.getTime());
    }
}
