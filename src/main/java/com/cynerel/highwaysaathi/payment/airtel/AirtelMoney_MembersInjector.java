/*
 * Sets the TaskServiceAPI field of an AirtelMoney object from a Provider, either through the
 * MembersInjector interface or through the static helper, with one get() call per injection.
 */
package com.cynerel.highwaysaathi.payment.airtel;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AirtelMoney_MembersInjector implements MembersInjector<AirtelMoney> {
  /**
   * get() is called on every injection, so whether objects share one TaskServiceAPI depends on how
   * this provider is bound.
   */
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public AirtelMoney_MembersInjector(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<AirtelMoney> create(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new AirtelMoney_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(AirtelMoney instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  /**
   * Writes the same field as injectMembers, but from a provider the caller passes in and without
   * the null check on instance.
   */
  public static void injectMGitHubApiInterface(AirtelMoney instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
