/*
 * An OkHttp Authenticator that answers an authentication challenge by resending the request with
 * the token from RetrofitBuilder.
 */
package com.gardavia.module_base.hxBase.j;

import androidx.annotation.NonNull;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * 401 授权
 */
class AuthInterceptor implements Authenticator {

    @Override
    public Request authenticate(Route route, @NonNull Response response) {
        // Returning null tells OkHttp to stop and deliver the failed response to the caller.
        if (RetrofitBuilder.responseCount(response) >= 2) {
            // If we've failed 2 times, give up.
            return null;
        } else {
            String token = RetrofitBuilder.token;


            // Copies the failed request so that method, URL and body carry over; header() replaces
            // any existing Authorization value instead of adding a second one.
            Request.Builder builder = response.request().newBuilder();
            // header中添加access_token参数
            builder.header("Authorization", token);

            return builder.build();
        }
    }
}
