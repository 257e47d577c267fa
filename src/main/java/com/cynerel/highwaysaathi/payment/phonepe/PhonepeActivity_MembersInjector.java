/*
 * A Dagger members injector that fills PhonepeActivity's injected API field from a provider when
 * the application component injects the activity.
 */
package com.cynerel.highwaysaathi.payment.phonepe;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhonepeActivity_MembersInjector implements MembersInjector<PhonepeActivity> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public PhonepeActivity_MembersInjector(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<PhonepeActivity> create(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new PhonepeActivity_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(PhonepeActivity instance) {
    // A null instance is rejected here, before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  /**
   * The static form sets the field on the given instance directly and does not check it for null.
   */
  public static void injectMGitHubApiInterface(
      PhonepeActivity instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
