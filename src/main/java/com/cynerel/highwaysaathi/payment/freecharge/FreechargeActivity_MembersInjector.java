/*
 * Sets the TaskServiceAPI field of a FreechargeActivity from a Provider, either through the
 * MembersInjector interface or through the static helper. Both read the provider once per call and
 * write the same field.
 */
package com.cynerel.highwaysaathi.payment.freecharge;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FreechargeActivity_MembersInjector implements MembersInjector<FreechargeActivity> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public FreechargeActivity_MembersInjector(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    // This check runs only when assertions are enabled; otherwise a null provider fails later as a
    // NullPointerException in get().
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<FreechargeActivity> create(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new FreechargeActivity_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(FreechargeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  /**
   * Writes the same field as injectMembers, but from a provider the caller passes in and without
   * the null check on instance.
   */
  public static void injectMGitHubApiInterface(
      FreechargeActivity instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
