/*
 * Assigns the mGitHubApiInterface field of a FasTagBankListActivity from a TaskServiceAPI provider
 * held since construction. create builds the injector, and injectMembers rejects a null target
 * before filling the field. The static injectMGitHubApiInterface performs the same assignment with
 * any provider passed in, skipping that check.
 */
package com.cynerel.highwaysaathi.fasTag;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FasTagBankListActivity_MembersInjector
    implements MembersInjector<FasTagBankListActivity> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public FasTagBankListActivity_MembersInjector(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    // Only enforced with assertions on, so a null provider can otherwise reach get() later.
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<FasTagBankListActivity> create(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new FasTagBankListActivity_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(FasTagBankListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  /**
   * A null instance here gives a plain NullPointerException on the field write.
   */
  public static void injectMGitHubApiInterface(
      FasTagBankListActivity instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
