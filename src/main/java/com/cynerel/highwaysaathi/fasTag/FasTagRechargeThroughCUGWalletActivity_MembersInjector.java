/*
 * Injects the TaskServiceAPI field of the CUG wallet recharge screen from a Provider. This works
 * either through an instance built by create() or through the static helper, which skips the null
 * check.
 */
package com.cynerel.highwaysaathi.fasTag;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FasTagRechargeThroughCUGWalletActivity_MembersInjector
    implements MembersInjector<FasTagRechargeThroughCUGWalletActivity> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public FasTagRechargeThroughCUGWalletActivity_MembersInjector(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    // This check runs only when assertions are enabled; when they are off, the provider is stored
    // without any check.
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<FasTagRechargeThroughCUGWalletActivity> create(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new FasTagRechargeThroughCUGWalletActivity_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(FasTagRechargeThroughCUGWalletActivity instance) {
    if (instance == null) {
      // Passing null throws here instead of returning quietly.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  public static void injectMGitHubApiInterface(
      FasTagRechargeThroughCUGWalletActivity instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    // Unlike injectMembers, this helper does no null check on the screen.
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
