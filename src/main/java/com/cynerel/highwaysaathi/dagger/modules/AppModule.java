/*
 * Dagger module that supplies the Application passed to its constructor.
 */
package com.cynerel.highwaysaathi.dagger.modules;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    private final Application mApplication;

    /**
     * A null application is accepted here, but the generated factory throws when the Application
     * is first requested.
     */
    public AppModule(Application application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    public Application providesApplication() {
        return mApplication;
    }
}
