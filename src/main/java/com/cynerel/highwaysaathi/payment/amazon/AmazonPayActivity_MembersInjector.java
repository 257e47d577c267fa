/*
 * Sets the TaskServiceAPI field of an AmazonPayActivity from a Provider, either through the
 * MembersInjector interface or through the static helper. Both paths read the provider once per
 * call.
 */
package com.cynerel.highwaysaathi.payment.amazon;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmazonPayActivity_MembersInjector implements MembersInjector<AmazonPayActivity> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public AmazonPayActivity_MembersInjector(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    // This check runs only when assertions are enabled; without it, a null provider fails later as
    // a NullPointerException in get().
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<AmazonPayActivity> create(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new AmazonPayActivity_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(AmazonPayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  /**
   * Writes the same field as injectMembers, but from a provider the caller passes in, and it skips
   * the null check on instance.
   */
  public static void injectMGitHubApiInterface(AmazonPayActivity instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
