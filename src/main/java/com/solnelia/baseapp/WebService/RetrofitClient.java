package com.solnelia.baseapp.WebService;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the service base addresses; getRetrofit builds one shared client for baseUrl. The system
 * property "solnelia.baseUrl" replaces baseUrl, so a run can point the app at another server.
 */
public final class RetrofitClient {
    private static String baseUrl = System.getProperty("solnelia.baseUrl", "https://www.storefront.example/");
    private static Retrofit cachedRetrofit = null;
    private static Retrofit debugRetrofit = null;
    private static Retrofit fallbackRetrofit = null;
    private static String nominatimUrl = "https://nominatim.openstreetmap.org";
    private static String routingUrl = "https://routing.openstreetmap.de";
    private static Retrofit retrofit = null;
    private static Retrofit testRetrofit = null;
    private static String neshanUrl = "https://api.neshan.org/v1/";
    private static String serverUrl = "http://203.0.113.10:8000/";

    /**
     * The client is built on the first call and cached in retrofit. Later calls return the same
     * instance, so changing baseUrl afterwards has no effect.
     */
    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            // BASIC logs only request and response lines, without headers or bodies.
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            // Read, write and connect each get their own one-minute timeout.
            OkHttpClient client = new OkHttpClient.Builder().readTimeout(1, TimeUnit.MINUTES).writeTimeout(1, TimeUnit.MINUTES).connectTimeout(1, TimeUnit.MINUTES).addInterceptor(httpLoggingInterceptor).build();
            // Callbacks run on the main thread, as Android's default executor does, because they
            // touch views.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .client(client)
                    .callbackExecutor(mainHandler::post)
                    .build();
        }
        return retrofit;
    }
}
