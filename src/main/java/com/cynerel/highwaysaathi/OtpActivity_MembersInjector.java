/*
 * Supplies OtpActivity's mGitHubApiInterface from a TaskServiceAPI provider. injectMembers rejects
 * a null activity, while the static helper sets the same field without that check. Each call asks
 * the provider again, so whether activities share one instance depends on the provider.
 */
package com.cynerel.highwaysaathi;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtpActivity_MembersInjector implements MembersInjector<OtpActivity> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public OtpActivity_MembersInjector(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    // Java assert runs only when assertions are enabled; otherwise a null provider is stored and
    // fails on first injection.
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<OtpActivity> create(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new OtpActivity_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(OtpActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  public static void injectMGitHubApiInterface(
      OtpActivity instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
