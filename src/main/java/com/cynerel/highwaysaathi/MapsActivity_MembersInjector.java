/*
 * Writes a TaskServiceAPI from the stored provider into a MapsActivity's mGitHubApiInterface. The
 * static injectMGitHubApiInterface repeats the assignment for a provider supplied by the caller.
 */
package com.cynerel.highwaysaathi;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapsActivity_MembersInjector implements MembersInjector<MapsActivity> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public MapsActivity_MembersInjector(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    // Enforced only with assertions enabled; a null provider otherwise fails on the first
    // injection.
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<MapsActivity> create(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new MapsActivity_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(MapsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each call, so the field is overwritten every time.
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  public static void injectMGitHubApiInterface(MapsActivity instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
