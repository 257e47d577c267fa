/*
 * Dagger MembersInjector that assigns RechargeConfirmationActivity's mGitHubApiInterface field.
 * The instance method uses the provider stored by create or the constructor, while the static
 * injectMGitHubApiInterface takes a provider on each call.
 */
package com.cynerel.highwaysaathi;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargeConfirmationActivity_MembersInjector implements MembersInjector<RechargeConfirmationActivity> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public RechargeConfirmationActivity_MembersInjector(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {  
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<RechargeConfirmationActivity> create(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {  
      return new RechargeConfirmationActivity_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(RechargeConfirmationActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  /**
   * Unlike injectMembers, this has no explicit null check. A null instance fails with a plain
   * NullPointerException on the field assignment, after get() has already run.
   */
  public static void injectMGitHubApiInterface(
      RechargeConfirmationActivity instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {  
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
