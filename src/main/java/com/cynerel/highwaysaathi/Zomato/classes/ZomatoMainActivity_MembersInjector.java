/*
 * Dagger members injector that fills ZomatoMainActivity's @Inject field mGitHubApiInterface from a
 * Provider. injectMembers rejects a null instance and calls get() on each injection, so whether
 * instances are shared is up to the provider.
 */
package com.cynerel.highwaysaathi.Zomato.classes;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZomatoMainActivity_MembersInjector implements MembersInjector<ZomatoMainActivity> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public ZomatoMainActivity_MembersInjector(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    // The assert is only checked when assertions are enabled; otherwise a null provider fails
    // later, at get().
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<ZomatoMainActivity> create(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new ZomatoMainActivity_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(ZomatoMainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  /**
   * Static form that takes the provider per call instead of holding it in a field.
   */
  public static void injectMGitHubApiInterface(
      ZomatoMainActivity instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
