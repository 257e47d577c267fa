/*
 * Dagger module for networking and storage. It opens the SharedPreferences file and creates a
 * default Gson, a default OkHttpClient, and a Retrofit bound to the base URL given at
 * construction.
 */
package com.cynerel.highwaysaathi.dagger.modules;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

@Module
public class NetModule {

    /**
     * Handed to Retrofit.Builder.baseUrl, which throws IllegalArgumentException for a malformed
     * URL and requires a URL with a path to end in '/'.
     */
    private final String mBaseUrl;

    public NetModule(String baseUrl) {
        mBaseUrl = baseUrl;
    }

    @Provides
    @Singleton
    public SharedPreferences providesSharedPreferences(Application application) {
        // Private mode limits the "MyPrefs" file to this app.
        return application.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    public Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient() {
        // A plain client with OkHttp's default timeouts and no interceptors.
        return new OkHttpClient.Builder().build();
    }

    /**
     * Scalars comes first so that String bodies and String replies are sent and read as plain
     * text; every other type goes through Gson.
     */
    @Provides
    @Singleton
    public Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(mBaseUrl)
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }
}
