/*
 * Dagger members injector for OxigenAddMoney, built the same way as the other injector. It stores
 * a non-null provider, and each injectMembers call throws on a null target before assigning the
 * provider's current instance to the API field.
 */
package com.cynerel.highwaysaathi.payment.oxigen;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OxigenAddMoney_MembersInjector implements MembersInjector<OxigenAddMoney> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public OxigenAddMoney_MembersInjector(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<OxigenAddMoney> create(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new OxigenAddMoney_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(OxigenAddMoney instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  /**
   * Static helper that assigns the field from a caller's provider without the null check done in
   * injectMembers.
   */
  public static void injectMGitHubApiInterface(
      OxigenAddMoney instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
