/*
 * Injects the TaskServiceAPI held by its provider into the mGitHubApiInterface field of a
 * NotificationCenterActivity. create is a static factory for the injector. The static
 * injectMGitHubApiInterface assigns the field from a caller-supplied provider.
 */
package com.cynerel.highwaysaathi;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationCenterActivity_MembersInjector implements MembersInjector<NotificationCenterActivity> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public NotificationCenterActivity_MembersInjector(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    // Only checked when JVM assertions are enabled; otherwise a null provider is kept and breaks
    // at the first get().
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<NotificationCenterActivity> create(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new NotificationCenterActivity_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(NotificationCenterActivity instance) {
    // A null activity is reported with an explicit message before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs on each call, so repeated injection reassigns the field.
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  public static void injectMGitHubApiInterface(NotificationCenterActivity instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
