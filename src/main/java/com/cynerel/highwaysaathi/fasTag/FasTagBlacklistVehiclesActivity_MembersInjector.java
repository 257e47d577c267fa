/*
 * Fills the mGitHubApiInterface field of a FasTagBlacklistVehiclesActivity with a TaskServiceAPI
 * taken from the Provider given at construction. Either create or the constructor builds the
 * injector. Each injectMembers call asks the provider again through get().
 */
package com.cynerel.highwaysaathi.fasTag;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FasTagBlacklistVehiclesActivity_MembersInjector implements MembersInjector<FasTagBlacklistVehiclesActivity> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  /**
   * The assert only runs when assertions are enabled, so otherwise a null provider shows up only
   * at the first injection.
   */
  public FasTagBlacklistVehiclesActivity_MembersInjector(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {  
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<FasTagBlacklistVehiclesActivity> create(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {  
      return new FasTagBlacklistVehiclesActivity_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(FasTagBlacklistVehiclesActivity instance) {  
    // A null activity is rejected before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  /**
   * The static form takes the provider directly and has no null check, so a null instance fails on
   * the field write.
   */
  public static void injectMGitHubApiInterface(
      FasTagBlacklistVehiclesActivity instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
