/*
 * Assigns the mGitHubApiInterface field of a FasTagAccountCreditTransaction from a TaskServiceAPI
 * provider fixed at construction. create wraps a provider in an injector, and injectMembers fills
 * the field of a target instance. The static injectMGitHubApiInterface does the same assignment
 * for a given provider, without the null-target check.
 */
package com.cynerel.highwaysaathi.fasTag;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FasTagAccountCreditTransaction_MembersInjector
    implements MembersInjector<FasTagAccountCreditTransaction> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public FasTagAccountCreditTransaction_MembersInjector(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider fails later, at the
    // first get().
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<FasTagAccountCreditTransaction> create(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new FasTagAccountCreditTransaction_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(FasTagAccountCreditTransaction instance) {
    // A null target fails fast with this message instead of a bare field-access error.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether targets share one API object depends on the
    // provider.
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  public static void injectMGitHubApiInterface(
      FasTagAccountCreditTransaction instance,
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
