/*
 * Fills CustomerHighwaySaathiActivity's mGitHubApiInterface field with a value taken from a stored
 * Provider of TaskServiceAPI. create and the constructor both keep the provider. injectMembers
 * calls get() for each activity it is given, so the provider decides whether activities share one
 * API object or get separate ones. The static method performs the same assignment for a caller
 * that holds a provider but no injector.
 */
package com.cynerel.highwaysaathi;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerHighwaySaathiActivity_MembersInjector
    implements MembersInjector<CustomerHighwaySaathiActivity> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public CustomerHighwaySaathiActivity_MembersInjector(
          Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider is stored and fails
    // at the first get().
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<CustomerHighwaySaathiActivity> create(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new CustomerHighwaySaathiActivity_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(CustomerHighwaySaathiActivity instance) {
    // A null activity is rejected with an explicit message instead of failing on the field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  /**
   * No null check on the activity here, unlike injectMembers; a null instance throws
   * NullPointerException on the assignment.
   */
  public static void injectMGitHubApiInterface(
      CustomerHighwaySaathiActivity instance,
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
