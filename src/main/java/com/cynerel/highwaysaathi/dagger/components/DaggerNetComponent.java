/*
 * Builds the component from an AppModule and a NetModule, wrapping each module factory in
 * DoubleCheck. The SharedPreferences and Retrofit factories take the wrapped Application, Gson and
 * OkHttpClient providers as inputs. Each of the three accessors calls get() on one provider: the
 * first call creates the object, and later calls return that same instance.
 */
package com.cynerel.highwaysaathi.dagger.components;

import android.app.Application;
import android.content.SharedPreferences;

import com.cynerel.highwaysaathi.dagger.modules.AppModule;
import com.cynerel.highwaysaathi.dagger.modules.AppModule_ProvidesApplicationFactory;
import com.cynerel.highwaysaathi.dagger.modules.NetModule;
import com.cynerel.highwaysaathi.dagger.modules.NetModule_ProvideGsonFactory;
import com.cynerel.highwaysaathi.dagger.modules.NetModule_ProvideOkHttpClientFactory;
import com.cynerel.highwaysaathi.dagger.modules.NetModule_ProvideRetrofitFactory;
import com.cynerel.highwaysaathi.dagger.modules.NetModule_ProvidesSharedPreferencesFactory;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Singleton component: every provider is memoized, so one component hands out one OkHttpClient,
 * one Retrofit and one SharedPreferences.
 */
public final class DaggerNetComponent implements NetComponent {
  private Provider<Application> providesApplicationProvider;

  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private DaggerNetComponent(Builder builder) {
    // The assert only fires when assertions are enabled. Construction goes only through build(),
    // which passes the builder itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Order matters here: each provider must be assigned before a later factory captures it, or
    // that factory would hold null.
    this.providesApplicationProvider =
        DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(builder.appModule));

    // Takes the memoized Application provider, so the preferences come from the one application
    // instance.
    this.providesSharedPreferencesProvider =
        DoubleCheck.provider(
            NetModule_ProvidesSharedPreferencesFactory.create(
                builder.netModule, providesApplicationProvider));

    this.provideGsonProvider =
        DoubleCheck.provider(NetModule_ProvideGsonFactory.create(builder.netModule));

    this.provideOkHttpClientProvider =
        DoubleCheck.provider(NetModule_ProvideOkHttpClientFactory.create(builder.netModule));

    // Takes the wrapped Gson and OkHttpClient providers, so Retrofit uses the same client that
    // okHttpClient() returns.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            NetModule_ProvideRetrofitFactory.create(
                builder.netModule, provideGsonProvider, provideOkHttpClientProvider));
  }

  @Override
  public OkHttpClient okHttpClient() {
    // The first call runs the factory, and DoubleCheck caches the result for later calls.
    return provideOkHttpClientProvider.get();
  }

  @Override
  public Retrofit retrofit() {
    return provideRetrofitProvider.get();
  }

  @Override
  public SharedPreferences sharedPreferences() {
    return providesSharedPreferencesProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private NetModule netModule;

    private Builder() {}

    /**
     * Both modules are required. build throws IllegalStateException naming the missing module
     * class.
     */
    public NetComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (netModule == null) {
        throw new IllegalStateException(NetModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerNetComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull throws NullPointerException immediately, instead of leaving the failure for
      // build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }
  }
}
