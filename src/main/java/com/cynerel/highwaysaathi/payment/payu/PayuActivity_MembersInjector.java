/*
 * Fills PayuActivity's mGitHubApiInterface from a TaskServiceAPI provider. The provider is stored
 * once, and get() is called on every injectMembers call, so the instance received depends on the
 * provider's scope. The assert in the constructor runs only when JVM assertions are enabled.
 */
package com.cynerel.highwaysaathi.payment.payu;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayuActivity_MembersInjector implements MembersInjector<PayuActivity> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public PayuActivity_MembersInjector(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<PayuActivity> create(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new PayuActivity_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(PayuActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  public static void injectMGitHubApiInterface(
      PayuActivity instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
