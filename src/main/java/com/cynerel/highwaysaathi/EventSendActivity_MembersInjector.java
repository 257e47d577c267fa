/*
 * Sets the TaskServiceAPI field mGitHubApiInterface on an EventSendActivity from the provider
 * given at construction. create builds the same injector. The static injectMGitHubApiInterface
 * sets the field from any provider it is passed.
 */
package com.cynerel.highwaysaathi;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventSendActivity_MembersInjector implements MembersInjector<EventSendActivity> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public EventSendActivity_MembersInjector(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    // This check runs only when JVM assertions are enabled; otherwise a null provider fails later,
    // on the first get().
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<EventSendActivity> create(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new EventSendActivity_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(EventSendActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on each injection, so every call rewrites the field from the provider.
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  public static void injectMGitHubApiInterface(EventSendActivity instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
