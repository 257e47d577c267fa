/*
 * Copies a TaskServiceAPI from a Provider into the confirmation screen's field. This happens
 * either through an instance made by create() or through the static helper.
 */
package com.cynerel.highwaysaathi.fasTag;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FasTagRechargeConfirmationActivity_MembersInjector
    implements MembersInjector<FasTagRechargeConfirmationActivity> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public FasTagRechargeConfirmationActivity_MembersInjector(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    // The assert checks the provider only when the VM runs with assertions enabled.
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<FasTagRechargeConfirmationActivity> create(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new FasTagRechargeConfirmationActivity_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(FasTagRechargeConfirmationActivity instance) {
    // A null screen fails with NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so what each screen receives depends on the provider.
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  public static void injectMGitHubApiInterface(
      FasTagRechargeConfirmationActivity instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
