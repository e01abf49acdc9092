/*
 * Retrofit converter factory that leaves request-body conversion to the wrapped
 * GsonConverterFactory and uses JsonResponseConverter for responses. Every response converter it
 * creates shares the factory's own default Gson instance. create is the usual way to build it and
 * wraps a default GsonConverterFactory.
 */
package com.test.sdklibrary.net;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class JsonResponseConverterFactory extends Converter.Factory {

    private Gson gson = new Gson();
    private GsonConverterFactory converterFactory;

    public JsonResponseConverterFactory(GsonConverterFactory converterFactory) {
        this.converterFactory = converterFactory;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return converterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }



    public static JsonResponseConverterFactory create() {
        return new JsonResponseConverterFactory(GsonConverterFactory.create());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        gson.getAdapter(TypeToken.get(type));
        // A new converter is made for each requested type, for example BizResponse<String> for
        // getPublicKey, all sharing this factory's Gson.
        return new JsonResponseConverter<>(gson, type);
    }

}
