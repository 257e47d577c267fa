/*
 * Fills LocationUpdate's @Inject API field from a Dagger provider. create builds the injector, and
 * injectMembers rejects a null instance with NullPointerException, then takes a value from the
 * provider on each call. The static method assigns a given instance the same way, without the null
 * check.
 */
package com.cynerel.highwaysaathi.services;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationUpdate_MembersInjector implements MembersInjector<LocationUpdate> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public LocationUpdate_MembersInjector(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    // This check only runs when assertions are enabled at run time.
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<LocationUpdate> create(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new LocationUpdate_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(LocationUpdate instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  public static void injectMGitHubApiInterface(
      LocationUpdate instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
