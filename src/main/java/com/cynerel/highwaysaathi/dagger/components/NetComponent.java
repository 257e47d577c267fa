/*
 * Singleton-scoped root Dagger component assembled from AppModule and NetModule. Its three
 * provision methods are the only bindings that dependent components, such as GitHubComponent, can
 * see.
 */
package com.cynerel.highwaysaathi.dagger.components;

import android.content.SharedPreferences;

import com.cynerel.highwaysaathi.dagger.modules.AppModule;
import com.cynerel.highwaysaathi.dagger.modules.NetModule;

import dagger.Component;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@Singleton
@Component(modules = {AppModule.class, NetModule.class})
public interface NetComponent {
    //Exposing to sub-graphs.
    OkHttpClient okHttpClient();
    Retrofit retrofit();

    SharedPreferences sharedPreferences();

}
