/*
 * Sets the mGitHubApiInterface field of an AdvisoryActivity to a TaskServiceAPI taken from a
 * Dagger Provider. Each injection calls get() on the provider, so whether activities share one
 * instance depends on how that provider is bound.
 */
package com.cynerel.highwaysaathi;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdvisoryActivity_MembersInjector implements MembersInjector<AdvisoryActivity> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public AdvisoryActivity_MembersInjector(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<AdvisoryActivity> create(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new AdvisoryActivity_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(AdvisoryActivity instance) {
    // A null target fails at once with a clear message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  /**
   * Static form that takes the provider per call and has no null check, so a null instance throws
   * on the field access instead.
   */
  public static void injectMGitHubApiInterface(AdvisoryActivity instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
