/*
 * Sets the TaskServiceAPI field of an ICashCardActivity from a Provider, either through the
 * MembersInjector interface or through the static helper. Each injection calls get() on the
 * provider once.
 */
package com.cynerel.highwaysaathi.payment.icashcard;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ICashCardActivity_MembersInjector implements MembersInjector<ICashCardActivity> {
  /**
   * Read on every injection, so whether activities share one TaskServiceAPI depends on how this
   * provider is bound.
   */
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public ICashCardActivity_MembersInjector(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<ICashCardActivity> create(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new ICashCardActivity_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(ICashCardActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  /**
   * Writes the same field as injectMembers, but from a provider the caller passes in and without
   * the null check on instance.
   */
  public static void injectMGitHubApiInterface(
      ICashCardActivity instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
