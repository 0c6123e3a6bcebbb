package com.solnelia.baseapp.WebService;

import c.m;
import c.o;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Holds the service base addresses; getRetrofit builds one shared client for baseUrl.
 */
public final class RetrofitClient {
    private static String baseUrl = "https://www.storefront.example/";
    private static m cachedRetrofit = null;
    private static m debugRetrofit = null;
    private static m fallbackRetrofit = null;
    private static String nominatimUrl = "https://nominatim.openstreetmap.org";
    private static String routingUrl = "https://routing.openstreetmap.de";
    private static m retrofit = null;
    private static m testRetrofit = null;
    private static String neshanUrl = "https://api.neshan.org/v1/";
    private static String serverUrl = "http://203.0.113.10:8000/";

    /**
     * The client is built on the first call and cached in retrofit. Later calls return the same
     * instance, so changing baseUrl afterwards has no effect.
     */
    public static m getRetrofit() {
        if (retrofit == null) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            // BASIC logs only request and response lines, without headers or bodies.
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            m.a_2 aVar = new m.a_2();
            String url = baseUrl;
            o.a(url, "baseUrl == null");
            HttpUrl httpUrl = HttpUrl.parse(url);
            // HttpUrl.parse returns null instead of throwing for a malformed URL, hence the
            // explicit check.
            if (httpUrl == null) {
                throw new IllegalArgumentException("Illegal URL: ".concat(String.valueOf(url)));
            }
            o.a(httpUrl, "baseUrl == null");
            // The base URL has to end with a slash
            List<String> pathSegments = httpUrl.pathSegments();
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: ".concat(String.valueOf(httpUrl)));
            }
            aVar.c_4 = httpUrl;
            aVar.d.add(o.a(new c.a.a.a_2(new Gson()), "factory == null"));
            // Read, write and connect each get their own one-minute timeout.
            aVar.b = o.a((Call.Factory) o.a(new OkHttpClient.Builder().readTimeout(1, TimeUnit.MINUTES).writeTimeout(1, TimeUnit.MINUTES).connectTimeout(1, TimeUnit.MINUTES).addInterceptor(httpLoggingInterceptor).build(), "client == null"), "factory == null");
            if (aVar.c_4 == null) {
                throw new IllegalStateException("Base URL required.");
            }
            Call.Factory callFactory = aVar.b == null ? new OkHttpClient() : aVar.b;
            Executor executor = aVar.f == null ? aVar.a.b() : aVar.f;
            List callAdapterFactories = new ArrayList<>(aVar.e);
            callAdapterFactories.add(aVar.a.a(executor));
            // Built-in converters come before the added converter factories
            List converterFactories = new ArrayList<>(aVar.d.size() + 1);
            converterFactories.add(new c.a_2());
            converterFactories.addAll(aVar.d);
            // The factory lists are wrapped as unmodifiable, so the built instance cannot gain
            // converters or adapters later.
            retrofit = new m(callFactory, aVar.c_4, Collections.unmodifiableList(converterFactories), Collections.unmodifiableList(callAdapterFactories), executor, aVar.g);
        }
        return retrofit;
    }
}
