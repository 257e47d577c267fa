/*
 * Sets the TaskServiceAPI field of a FragmentAccountInfo from a stored Provider, asking the
 * provider for an instance on each injection call.
 */
package com.cynerel.highwaysaathi.fragment;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentAccountInfo_MembersInjector implements MembersInjector<FragmentAccountInfo> {
  /**
   * get is called on each injection, so whether instances are shared is up to the provider.
   */
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public FragmentAccountInfo_MembersInjector(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {  
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<FragmentAccountInfo> create(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {  
      return new FragmentAccountInfo_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(FragmentAccountInfo instance) {  
    // A null fragment fails at once with a NullPointerException instead of failing later on the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  /**
   * Does the same write as injectMembers for a given provider, without the null check.
   */
  public static void injectMGitHubApiInterface(FragmentAccountInfo instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {  
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
