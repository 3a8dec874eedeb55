/*
 * Lets a Retrofit call declare EmptyResponse as its result and skip body parsing. Every other case
 * returns null, which Retrofit treats as declining, so it tries the next registered factory.
 */
package com.gardavia.module_base.hxBase.g;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class ResponseConverterFactory extends Converter.Factory {

    private ResponseConverterFactory() {
    }

    public static final ResponseConverterFactory create() {
        return new ResponseConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Compared by equals on the raw class, so a parameterized type that merely contains
        // EmptyResponse does not match.
        if (EmptyResponse.class.equals(type)) {
            return new Converter<ResponseBody, EmptyResponse>() {
                @Override
                public EmptyResponse convert(ResponseBody value) {
                    // Closes the body to release the connection and yields null as the call's
                    // result.
                    value.close();
                    return null;
                }
            };
        }
        return null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return null;
    }

    @Override
    public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return null;
    }

}
