/*
 * Sets the TaskServiceAPI field of a MobikwikActivity from a Provider, either through the
 * MembersInjector interface or through the static helper. Each injection asks the provider again.
 */
package com.cynerel.highwaysaathi.payment.mobikwik;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobikwikActivity_MembersInjector implements MembersInjector<MobikwikActivity> {
  /**
   * Read on every injection, so whether activities share one TaskServiceAPI depends on how this
   * provider is bound.
   */
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public MobikwikActivity_MembersInjector(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<MobikwikActivity> create(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new MobikwikActivity_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(MobikwikActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  /**
   * Writes the same field as injectMembers, but from a provider the caller passes in and without
   * the null check on instance.
   */
  public static void injectMGitHubApiInterface(MobikwikActivity instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
