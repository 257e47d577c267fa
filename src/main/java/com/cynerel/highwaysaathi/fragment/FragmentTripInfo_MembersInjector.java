/*
 * Fills the @Inject field mGitHubApiInterface of FragmentTripInfo from a Provider of
 * TaskServiceAPI, asking the provider again on each injectMembers or injectMGitHubApiInterface
 * call.
 */
package com.cynerel.highwaysaathi.fragment;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentTripInfo_MembersInjector implements MembersInjector<FragmentTripInfo> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public FragmentTripInfo_MembersInjector(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    // The assert checks only when assertions are enabled; otherwise a null provider is kept and
    // fails at the first injection.
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<FragmentTripInfo> create(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new FragmentTripInfo_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(FragmentTripInfo instance) {
    // A null fragment is rejected before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  public static void injectMGitHubApiInterface(
      FragmentTripInfo instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
