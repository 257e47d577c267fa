/*
 * Supplies a PayTmActivity with its TaskServiceAPI by copying one value from a provider into the
 * activity's package-visible mGitHubApiInterface field. The constructor or create stores the
 * provider once. injectMembers then calls get() on every injection, so whether each call returns a
 * new or a shared instance depends on the provider's scope.
 */
package com.cynerel.highwaysaathi.payment.paytm;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayTmActivity_MembersInjector implements MembersInjector<PayTmActivity> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public PayTmActivity_MembersInjector(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<PayTmActivity> create(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new PayTmActivity_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(PayTmActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  public static void injectMGitHubApiInterface(
      PayTmActivity instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    // Makes the same assignment as injectMembers but has no null check, so a null instance fails
    // at the field write.
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
