/*
 * Sets FasTagPaymentListWallets's mGitHubApiInterface from a Provider of TaskServiceAPI. create
 * wraps the provider once, and injectMembers assigns the result of a fresh get to each instance
 * passed in.
 */
package com.cynerel.highwaysaathi.fasTag;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FasTagPaymentListWallets_MembersInjector
    implements MembersInjector<FasTagPaymentListWallets> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public FasTagPaymentListWallets_MembersInjector(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    // When assertions are not enabled, a null provider goes unnoticed here and fails only when get
    // is first called.
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<FasTagPaymentListWallets> create(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new FasTagPaymentListWallets_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(FasTagPaymentListWallets instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  /**
   * Assigns the field on the given instance directly, without the null check that injectMembers
   * performs.
   */
  public static void injectMGitHubApiInterface(
      FasTagPaymentListWallets instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
