/*
 * Sets the TaskServiceAPI field of an MpesaActivity from a Provider. The provider is either kept
 * by an instance made through create or the constructor and used by injectMembers, or handed to
 * the static method on each call.
 */
package com.cynerel.highwaysaathi.payment.vodafone;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MpesaActivity_MembersInjector implements MembersInjector<MpesaActivity> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  /**
   * The assert checks the provider for null only when assertions are enabled in the JVM.
   */
  public MpesaActivity_MembersInjector(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<MpesaActivity> create(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new MpesaActivity_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(MpesaActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, storing the provider's current result in the activity.
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  public static void injectMGitHubApiInterface(MpesaActivity instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
