/*
 * Fills the mGitHubApiInterface field of a VehicleLoginActivity with the TaskServiceAPI its
 * Provider returns. create only wraps the constructor. injectMembers rejects a null activity with
 * an explicit message, while the static injectMGitHubApiInterface skips that check.
 */
package com.cynerel.highwaysaathi;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleLoginActivity_MembersInjector implements MembersInjector<VehicleLoginActivity> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public VehicleLoginActivity_MembersInjector(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<VehicleLoginActivity> create(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new VehicleLoginActivity_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(VehicleLoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection rather than once in the constructor, so the provider
    // decides whether activities share an instance.
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  public static void injectMGitHubApiInterface(
      VehicleLoginActivity instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
