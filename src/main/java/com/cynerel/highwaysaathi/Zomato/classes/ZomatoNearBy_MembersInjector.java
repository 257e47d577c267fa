/*
 * Fills ZomatoNearBy's injected API field from a Provider. injectMembers rejects a null instance
 * with a NullPointerException and then assigns a fresh Provider.get() result on each call.
 */
package com.cynerel.highwaysaathi.Zomato.classes;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZomatoNearBy_MembersInjector implements MembersInjector<ZomatoNearBy> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public ZomatoNearBy_MembersInjector(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    // The assert runs only when Java assertions are enabled; the instance null check below runs on
    // every call.
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<ZomatoNearBy> create(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new ZomatoNearBy_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(ZomatoNearBy instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  /**
   * Static form of the same assignment, without the null check on the instance.
   */
  public static void injectMGitHubApiInterface(
      ZomatoNearBy instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
