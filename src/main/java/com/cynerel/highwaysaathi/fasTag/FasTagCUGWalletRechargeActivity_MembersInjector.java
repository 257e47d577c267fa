/*
 * Sets the mGitHubApiInterface field of a FasTagCUGWalletRechargeActivity from a Provider of
 * TaskServiceAPI. The injector holds that single provider and asks it for a value on each
 * injectMembers call.
 */
package com.cynerel.highwaysaathi.fasTag;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FasTagCUGWalletRechargeActivity_MembersInjector implements MembersInjector<FasTagCUGWalletRechargeActivity> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  /**
   * With assertions disabled the null check does nothing, and a null provider fails only when
   * injectMembers runs.
   */
  public FasTagCUGWalletRechargeActivity_MembersInjector(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {  
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<FasTagCUGWalletRechargeActivity> create(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {  
      return new FasTagCUGWalletRechargeActivity_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(FasTagCUGWalletRechargeActivity instance) {  
    // A null target gets an explicit NullPointerException with a message, not a bare one from the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  /**
   * Static variant for callers that hold the provider but no injector instance; it does not check
   * the instance for null.
   */
  public static void injectMGitHubApiInterface(
      FasTagCUGWalletRechargeActivity instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
