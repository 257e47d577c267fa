/*
 * Assigns mGitHubApiInterface on a LiveAssistanceActivity from the held provider. The activity
 * needs this field set before it sends its LA request. create wraps construction, and the static
 * injectMGitHubApiInterface assigns from whatever provider it is given.
 */
package com.cynerel.highwaysaathi;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveAssistanceActivity_MembersInjector implements MembersInjector<LiveAssistanceActivity> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public LiveAssistanceActivity_MembersInjector(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    // Active only when assertions are on; otherwise a null provider is stored and fails on
    // injection.
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<LiveAssistanceActivity> create(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new LiveAssistanceActivity_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(LiveAssistanceActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on every injection rather than caching the value in the injector.
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  public static void injectMGitHubApiInterface(LiveAssistanceActivity instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    // The instance is not null-checked, so a null one throws at this assignment.
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
