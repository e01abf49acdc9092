/*
 * Reads the whole response body as UTF-8 and parses it with Gson into the type given at
 * construction. Any failure while reading or parsing becomes a ServerDataException carrying the
 * text read so far, and the body is closed in every case.
 */
package com.test.sdklibrary.net;

import com.google.gson.Gson;
import com.test.sdklibrary.net.exception.ServerDataException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Converter;

final class JsonResponseConverter<T> implements Converter<ResponseBody, Object> {

    private final Gson gson;
    private Type type;

    @Override
    public Object convert(ResponseBody value) throws IOException {
        return parseJson(value);
    }

    JsonResponseConverter(Gson gson,Type type) {
        this.gson = gson;
        this.type=type;
    }


    public T parseJson(ResponseBody response) throws ServerDataException, IOException {
        BufferedSource source = response.source();
        // Requesting Long.MAX_VALUE bytes loads the entire body into the buffer, so readString
        // returns all of it.
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();
        String json = "";
        try {
            Charset UTF8 = Charset.forName("utf-8");
            json = buffer.readString(UTF8);
            return gson.fromJson(json, type);
        } catch (Exception e) {
            // json is still "" if reading failed before parsing, so the message then carries no
            // body text.
            throw new ServerDataException("json parsing exception->" + json);
        } finally {
            response.close();
        }
    }
}
