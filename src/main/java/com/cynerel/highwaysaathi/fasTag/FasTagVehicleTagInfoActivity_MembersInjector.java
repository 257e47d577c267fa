/*
 * Copies a TaskServiceAPI from its Provider into the vehicle list screen. That screen's onCreate
 * needs the field before its first request.
 */
package com.cynerel.highwaysaathi.fasTag;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FasTagVehicleTagInfoActivity_MembersInjector
    implements MembersInjector<FasTagVehicleTagInfoActivity> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public FasTagVehicleTagInfoActivity_MembersInjector(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    // This check runs only with assertions enabled.
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<FasTagVehicleTagInfoActivity> create(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new FasTagVehicleTagInfoActivity_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(FasTagVehicleTagInfoActivity instance) {
    // A null screen is rejected with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once per injection; whether instances are shared depends on the provider.
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  public static void injectMGitHubApiInterface(
      FasTagVehicleTagInfoActivity instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    // Does the same assignment as injectMembers, but without the null check on the screen.
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
