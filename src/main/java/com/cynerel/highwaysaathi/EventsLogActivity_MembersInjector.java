/*
 * Fills mGitHubApiInterface on an EventsLogActivity with the TaskServiceAPI taken from a stored
 * provider. The static injectMGitHubApiInterface skips the null check and works with any provider
 * it is passed.
 */
package com.cynerel.highwaysaathi;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventsLogActivity_MembersInjector implements MembersInjector<EventsLogActivity> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public EventsLogActivity_MembersInjector(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    // This is enforced only with assertions enabled; without them a null provider surfaces on the
    // first get() call.
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<EventsLogActivity> create(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new EventsLogActivity_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(EventsLogActivity instance) {
    // A null activity is rejected up front instead of failing at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  public static void injectMGitHubApiInterface(EventsLogActivity instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
