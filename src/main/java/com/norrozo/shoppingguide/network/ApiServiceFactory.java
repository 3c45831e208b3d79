/*
 * Builds the ApiService client with Retrofit, Gson parsing and RxJava Observables. The
 * shoppingguide.api system property takes precedence over any base URL given in code.
 */
package com.norrozo.shoppingguide.network;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建 ApiService; the system property shoppingguide.api, when set, replaces the base URL
 */
public class ApiServiceFactory {

    public static final String BASE_URL = "http://mapi.shopguide.example/";

    /**
     * the effective base URL: the shoppingguide.api property or BASE_URL
     */
    public static String baseUrl() {
        return System.getProperty("shoppingguide.api", BASE_URL);
    }

    /**
     * The property is read again here, so when set it overrides even the baseUrl argument; each
     * call builds a fresh Retrofit instance.
     */
    public static ApiService create(String baseUrl) {
        // Retrofit rejects a base URL whose path does not end in '/', so a value set through the
        // property needs one too.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("shoppingguide.api", baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
