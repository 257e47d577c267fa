/*
 * Assigns FasTagLoginActivity's mGitHubApiInterface from a Provider of TaskServiceAPI; onCreate
 * relies on this before any network call. Each injectMembers call fetches a value with get.
 */
package com.cynerel.highwaysaathi.fasTag;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FasTagLoginActivity_MembersInjector implements MembersInjector<FasTagLoginActivity> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public FasTagLoginActivity_MembersInjector(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {  
    // The assert only fires when assertions are enabled.
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<FasTagLoginActivity> create(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {  
      return new FasTagLoginActivity_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(FasTagLoginActivity instance) {  
    // A null activity is rejected with an explicit NullPointerException; the static
    // injectMGitHubApiInterface below has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  public static void injectMGitHubApiInterface(FasTagLoginActivity instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {  
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
