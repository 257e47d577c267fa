/*
 * Fills AdsDialog's injected API field from a Provider. injectMembers throws NullPointerException
 * for a null instance and otherwise assigns a new Provider.get() result on each call.
 */
package com.cynerel.highwaysaathi.alertDialog;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdsDialog_MembersInjector implements MembersInjector<AdsDialog> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public AdsDialog_MembersInjector(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    // Checked only when Java assertions are enabled.
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<AdsDialog> create(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new AdsDialog_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(AdsDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  /**
   * Static variant of the same assignment that skips the null check on the instance.
   */
  public static void injectMGitHubApiInterface(
      AdsDialog instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
