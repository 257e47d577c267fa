/*
 * Injects FasTagDashboardActivity's mGitHubApiInterface from a Dagger Provider held since
 * construction. Both entry points call get() anew on every use. injectMembers throws
 * NullPointerException for a null instance, while the static injectMGitHubApiInterface does not
 * check.
 */
package com.cynerel.highwaysaathi.fasTag;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FasTagDashboardActivity_MembersInjector
    implements MembersInjector<FasTagDashboardActivity> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public FasTagDashboardActivity_MembersInjector(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  /**
   * create only wraps the constructor, so the provider must be non-null here too.
   */
  public static MembersInjector<FasTagDashboardActivity> create(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new FasTagDashboardActivity_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(FasTagDashboardActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A plain field write that replaces any value already there.
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  public static void injectMGitHubApiInterface(
      FasTagDashboardActivity instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
