/*
 * Sets the TaskServiceAPI field of a jioMoneyActivity from a Provider, either through the
 * MembersInjector interface or through the static helper. Both paths call get() once per
 * injection.
 */
package com.cynerel.highwaysaathi.payment.jio;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class jioMoneyActivity_MembersInjector implements MembersInjector<jioMoneyActivity> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public jioMoneyActivity_MembersInjector(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    // This check runs only when assertions are enabled; otherwise a null provider fails later as a
    // NullPointerException in get().
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<jioMoneyActivity> create(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new jioMoneyActivity_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(jioMoneyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  /**
   * Writes the same field as injectMembers, but from a provider the caller passes in and without
   * the null check on instance.
   */
  public static void injectMGitHubApiInterface(jioMoneyActivity instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
