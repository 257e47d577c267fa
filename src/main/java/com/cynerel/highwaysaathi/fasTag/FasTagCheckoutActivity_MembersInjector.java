/*
 * Supplies FasTagCheckoutActivity's mGitHubApiInterface through Dagger. The Provider is held from
 * construction. Each call to injectMembers or injectMGitHubApiInterface takes a new get() from it,
 * so whether activities share one TaskServiceAPI depends on how that provider is bound.
 */
package com.cynerel.highwaysaathi.fasTag;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FasTagCheckoutActivity_MembersInjector
    implements MembersInjector<FasTagCheckoutActivity> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public FasTagCheckoutActivity_MembersInjector(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<FasTagCheckoutActivity> create(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new FasTagCheckoutActivity_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(FasTagCheckoutActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is written directly, so it must stay non-private in FasTagCheckoutActivity within
    // this package.
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  public static void injectMGitHubApiInterface(
      FasTagCheckoutActivity instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
