/*
 * Sets the @Inject field mGitHubApiInterface of FragmentTransactionHistory from a Provider of
 * TaskServiceAPI. create wraps the provider and injectMembers fills one fragment. Each call asks
 * the provider again, so whether fragments share one API object depends on that provider.
 */
package com.cynerel.highwaysaathi.fragment;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentTransactionHistory_MembersInjector
    implements MembersInjector<FragmentTransactionHistory> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public FragmentTransactionHistory_MembersInjector(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    // The assert checks only when assertions are enabled; otherwise a null provider is kept and
    // fails at the first injection.
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<FragmentTransactionHistory> create(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new FragmentTransactionHistory_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(FragmentTransactionHistory instance) {
    // A null fragment is rejected before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  public static void injectMGitHubApiInterface(
      FragmentTransactionHistory instance,
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
