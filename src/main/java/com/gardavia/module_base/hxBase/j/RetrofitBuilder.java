package com.gardavia.module_base.hxBase.j;

import com.gardavia.module_base.application.UserSession;
import com.gardavia.module_base.hxBase.g.ResponseConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit behind ApiService. The base URL is the setting {@value #BASE_URL_PROPERTY} (a system
 * property), so the start and the tests point the app at the backend stand-in. Every request carries the
 * session's token in the Authorization header; on a 401 AuthInterceptor sends it once more, then gives up.
 */
public class RetrofitBuilder {

    public static final String BASE_URL_PROPERTY = "gardavia.api.baseUrl";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    /** The token the last request carried. */
    static String token = "";

    public static String baseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    public static OkHttpClient.Builder clientBuilder() {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    token = UserSession.getInstance().getToken();
                    Request.Builder request = chain.request().newBuilder();
                    if (!token.isEmpty()) {
                        request.header("Authorization", token);
                    }
                    return chain.proceed(request.build());
                })
                .authenticator(new AuthInterceptor());
    }

    public static Retrofit build(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                // EmptyResponse first: Gson accepts every type.
                .addConverterFactory(ResponseConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /** How many responses led to this one: 1 for the first answer, 2 after one retry. */
    static int responseCount(Response response) {
        int count = 1;
        while ((response = response.priorResponse()) != null) {
            count++;
        }
        return count;
    }
}
