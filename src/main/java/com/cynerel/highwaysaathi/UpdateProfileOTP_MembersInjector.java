/*
 * Sets the TaskServiceAPI field of an UpdateProfileOTP from a Provider. Each injection calls the
 * provider's get again, so whether screens share one client is decided by the provider. The static
 * helper makes the same assignment without the null check.
 */
package com.cynerel.highwaysaathi;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateProfileOTP_MembersInjector implements MembersInjector<UpdateProfileOTP> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public UpdateProfileOTP_MembersInjector(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    // The assert runs only when assertions are enabled. Otherwise a null provider surfaces only
    // when injection calls get.
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<UpdateProfileOTP> create(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new UpdateProfileOTP_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(UpdateProfileOTP instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  public static void injectMGitHubApiInterface(
      UpdateProfileOTP instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
