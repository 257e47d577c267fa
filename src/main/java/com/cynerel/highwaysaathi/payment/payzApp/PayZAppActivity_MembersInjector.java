/*
 * Injects PayZAppActivity's mGitHubApiInterface by calling get() on the stored TaskServiceAPI
 * provider each time injectMembers or the static helper runs. The field must be set before
 * PayZAppActivity's first server request in onCreate uses it.
 */
package com.cynerel.highwaysaathi.payment.payzApp;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayZAppActivity_MembersInjector implements MembersInjector<PayZAppActivity> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public PayZAppActivity_MembersInjector(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<PayZAppActivity> create(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new PayZAppActivity_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(PayZAppActivity instance) {
    // A null activity is rejected before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  /**
   * Unlike injectMembers, this static helper has no null check, so a null instance fails at the
   * field write.
   */
  public static void injectMGitHubApiInterface(
      PayZAppActivity instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
