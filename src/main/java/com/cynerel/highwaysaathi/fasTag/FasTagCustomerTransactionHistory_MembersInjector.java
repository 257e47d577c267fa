/*
 * Sets FasTagCustomerTransactionHistory's mGitHubApiInterface from a stored Dagger Provider.
 * injectMembers rejects a null instance with a NullPointerException before touching the provider.
 * The static injectMGitHubApiInterface takes its provider on each call and makes no such check.
 */
package com.cynerel.highwaysaathi.fasTag;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FasTagCustomerTransactionHistory_MembersInjector
    implements MembersInjector<FasTagCustomerTransactionHistory> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public FasTagCustomerTransactionHistory_MembersInjector(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    // This assert runs only when Java assertions are enabled; otherwise a null provider fails
    // later, at the first get().
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<FasTagCustomerTransactionHistory> create(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new FasTagCustomerTransactionHistory_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(FasTagCustomerTransactionHistory instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  public static void injectMGitHubApiInterface(
      FasTagCustomerTransactionHistory instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
