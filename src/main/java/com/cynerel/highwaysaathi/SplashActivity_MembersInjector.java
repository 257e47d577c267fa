/*
 * Injects the service field of SplashActivity. The injector holds a provider of TaskServiceAPI,
 * and injectMembers assigns provider.get() to the activity's package-visible mGitHubApiInterface
 * field after rejecting a null instance. create is a static factory for the same injector.
 * injectMGitHubApiInterface sets the field for any given instance and provider, without the null
 * check.
 */
package com.cynerel.highwaysaathi;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public SplashActivity_MembersInjector(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    // A Java assert runs only when assertions are enabled. Otherwise the provider is stored as
    // given.
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new SplashActivity_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again. Whether activities share one service instance
    // therefore depends on the provider's scope.
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  public static void injectMGitHubApiInterface(
      SplashActivity instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
