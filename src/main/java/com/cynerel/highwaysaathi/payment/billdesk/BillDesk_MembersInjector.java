/*
 * Sets the TaskServiceAPI field of a BillDesk object from a Provider, either through the
 * MembersInjector interface or through the static helper, calling get() once per injection.
 */
package com.cynerel.highwaysaathi.payment.billdesk;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillDesk_MembersInjector implements MembersInjector<BillDesk> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public BillDesk_MembersInjector(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<BillDesk> create(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new BillDesk_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(BillDesk instance) {
    // Fails fast with a clear message instead of letting the field write throw a plain
    // NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  /**
   * Writes the same field from a provider the caller passes in, and it skips the null check above.
   */
  public static void injectMGitHubApiInterface(BillDesk instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
