/*
 * Gives FasTagGetVehicleBalance its mGitHubApiInterface from a Dagger Provider supplied once, to
 * the constructor or to create. Each injection takes a fresh get(), so injecting the same activity
 * again overwrites the field with the provider's current value.
 */
package com.cynerel.highwaysaathi.fasTag;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FasTagGetVehicleBalance_MembersInjector
    implements MembersInjector<FasTagGetVehicleBalance> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public FasTagGetVehicleBalance_MembersInjector(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    // Checked only when assertions are enabled; without them a null provider shows up as a
    // NullPointerException at the first injection.
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<FasTagGetVehicleBalance> create(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new FasTagGetVehicleBalance_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(FasTagGetVehicleBalance instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  public static void injectMGitHubApiInterface(
      FasTagGetVehicleBalance instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
