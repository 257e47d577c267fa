/*
 * Dagger members injector that sets OlaMoneyActivity's API field from a provider. create wraps a
 * provider. injectMembers rejects a null target and then calls get on the provider, so each
 * injection gets whatever instance the provider returns at that moment.
 */
package com.cynerel.highwaysaathi.payment.olaMoney;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OlaMoneyActivity_MembersInjector implements MembersInjector<OlaMoneyActivity> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public OlaMoneyActivity_MembersInjector(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<OlaMoneyActivity> create(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new OlaMoneyActivity_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(OlaMoneyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  /**
   * Static form of the same field assignment for a caller that already holds a provider; unlike
   * injectMembers it does no null check on the instance.
   */
  public static void injectMGitHubApiInterface(
      OlaMoneyActivity instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
