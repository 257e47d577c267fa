/*
 * Sets FasTagGetTransactionDetails's mGitHubApiInterface from a Dagger Provider kept in a final
 * field. injectMembers checks the instance for null and then calls get(), so each injected
 * activity receives whatever that provider returns at that moment.
 */
package com.cynerel.highwaysaathi.fasTag;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FasTagGetTransactionDetails_MembersInjector
    implements MembersInjector<FasTagGetTransactionDetails> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public FasTagGetTransactionDetails_MembersInjector(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<FasTagGetTransactionDetails> create(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new FasTagGetTransactionDetails_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(FasTagGetTransactionDetails instance) {
    // The explicit check gives a clear message instead of a bare NullPointerException on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  /**
   * Static form for callers that hold their own provider; it skips the null check.
   */
  public static void injectMGitHubApiInterface(
      FasTagGetTransactionDetails instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
