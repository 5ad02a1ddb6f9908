/*
 * Lazily builds one Retrofit service against the current base URL and uses it to fetch
 * promoted-app lists as JSON arrays of AdModel. Requests run asynchronously and their callbacks
 * are posted to the main thread. Changing the base URL drops the instance, so the next getInstance
 * builds a fresh service.
 */
package com.zf.recommend.api;

import android.os.Handler;
import android.os.Looper;

import com.zf.recommend.bean.AdModel;

import java.util.List;
import java.util.concurrent.Executor;

import c.a.a.GsonConverterFactory;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Fetches the promoted-apps lists from the recommend server.
 */
public class RecommendApi {
    /**
     * The recommend server: by default the stub server on this machine (see README).
     */
    private static String baseUrl = "http://localhost:8000/";
    private static RecommendApi instance;

    private final Service service;

    interface Service {
        /**
         * file becomes one path segment after the base URL. Retrofit requires that base URL to end
         * in a slash.
         */
        @GET("{file}")
        Call<List<AdModel>> ads(@Path("file") String file);
    }

    private RecommendApi(String url) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        service = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                // Callers touch views in the callbacks, so they run on the main thread.
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainHandler.post(command);
                    }
                })
                .build()
                .create(Service.class);
    }

    /**
     * Synchronized together with setBaseUrl, so a rebuild never reads a URL that is being changed.
     */
    public static synchronized RecommendApi getInstance() {
        if (instance == null) {
            instance = new RecommendApi(baseUrl);
        }
        return instance;
    }

    /**
     * Points later requests at another recommend server.
     */
    public static synchronized void setBaseUrl(String url) {
        baseUrl = url;
        // Anyone holding the old instance keeps using the old URL. Only getInstance calls made
        // after this one see the new URL.
        instance = null;
    }

    public void requestAds(String file, Callback<List<AdModel>> callback) {
        service.ads(file).enqueue(callback);
    }
}
