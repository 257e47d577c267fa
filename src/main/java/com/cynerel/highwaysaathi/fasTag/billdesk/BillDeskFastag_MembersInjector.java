/*
 * Fills BillDeskFastag's API field from a Provider, fetching a value on each call to injectMembers
 * or the static helper. injectMembers rejects a null activity with a NullPointerException, while
 * the helper makes no such check.
 */
package com.cynerel.highwaysaathi.fasTag.billdesk;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillDeskFastag_MembersInjector implements MembersInjector<BillDeskFastag> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public BillDeskFastag_MembersInjector(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    // This check runs only when the JVM has assertions enabled.
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<BillDeskFastag> create(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new BillDeskFastag_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(BillDeskFastag instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  public static void injectMGitHubApiInterface(
      BillDeskFastag instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
