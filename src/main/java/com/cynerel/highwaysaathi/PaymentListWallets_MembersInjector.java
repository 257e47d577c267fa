/*
 * Gives PaymentListWallets its mGitHubApiInterface from a TaskServiceAPI provider, the same way
 * the OtpActivity injector does. create and the constructor only store the provider; the value is
 * fetched when injectMembers or the static helper runs. Only injectMembers checks for a null
 * target.
 */
package com.cynerel.highwaysaathi;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentListWallets_MembersInjector
    implements MembersInjector<PaymentListWallets> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public PaymentListWallets_MembersInjector(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    // Checked only when assertions are enabled, so in normal runs a null provider shows up at the
    // first get call.
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<PaymentListWallets> create(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new PaymentListWallets_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(PaymentListWallets instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  public static void injectMGitHubApiInterface(
      PaymentListWallets instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    // Assumes a non-null instance; a null one throws NullPointerException on the field write.
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
