/*
 * Sets the TaskServiceAPI field of a CompletionActivity from a Provider, either through the
 * MembersInjector interface or through the static helper. Each call asks the provider again.
 */
package com.cynerel.highwaysaathi.payment.amazon;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompletionActivity_MembersInjector implements MembersInjector<CompletionActivity> {
  /**
   * Held for the injector's lifetime and read on every injection, so repeated injections may or
   * may not receive the same TaskServiceAPI.
   */
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public CompletionActivity_MembersInjector(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<CompletionActivity> create(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new CompletionActivity_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(CompletionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  /**
   * Writes the same field as injectMembers, but from a provider the caller passes in and without
   * the null check on instance.
   */
  public static void injectMGitHubApiInterface(CompletionActivity instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
