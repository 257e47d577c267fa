/*
 * Sets SOSActivity's mGitHubApiInterface field from a Provider of TaskServiceAPI, for Dagger
 * member injection. The provider is stored once at construction. Each injectMembers call asks it
 * for a value, so whether activities share one TaskServiceAPI depends on the provider's scope.
 */
package com.cynerel.highwaysaathi;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SOSActivity_MembersInjector
    implements MembersInjector<SOSActivity> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public SOSActivity_MembersInjector(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {  
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<SOSActivity> create(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {  
      return new SOSActivity_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(SOSActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  /**
   * Same assignment without the null check, so a null instance fails with a plain
   * NullPointerException on the field write.
   */
  public static void injectMGitHubApiInterface(SOSActivity instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {  
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
