/*
 * Dagger member injector for TrackingActivity. It holds a Provider of TaskServiceAPI and, when
 * injectMembers is called, sets the activity's TaskServiceAPI field from the provider's get(). A
 * null activity is rejected with NullPointerException before any assignment.
 */
package com.cynerel.highwaysaathi.tracking;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackingActivity_MembersInjector implements MembersInjector<TrackingActivity> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public TrackingActivity_MembersInjector(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {  
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<TrackingActivity> create(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {  
      return new TrackingActivity_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(TrackingActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  /**
   * Static form usable without creating an injector. It assigns straight from the given provider
   * and does no null check of its own on the activity.
   */
  public static void injectMGitHubApiInterface(TrackingActivity instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {  
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
