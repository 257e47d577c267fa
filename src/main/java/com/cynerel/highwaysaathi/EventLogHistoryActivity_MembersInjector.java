/*
 * Sets the activity's TaskServiceAPI field from a Provider. injectMembers rejects a null activity
 * and calls get() each time it runs, so whether instances are shared depends on the provider.
 */
package com.cynerel.highwaysaathi;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventLogHistoryActivity_MembersInjector implements MembersInjector<EventLogHistoryActivity> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public EventLogHistoryActivity_MembersInjector(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {  
    // The assert only runs when JVM assertions are enabled, so otherwise a null provider is not
    // caught until get() is called on it.
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<EventLogHistoryActivity> create(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {  
      return new EventLogHistoryActivity_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(EventLogHistoryActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  /**
   * This static form sets the same field but skips the null-instance check done in injectMembers.
   */
  public static void injectMGitHubApiInterface(EventLogHistoryActivity instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {  
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
