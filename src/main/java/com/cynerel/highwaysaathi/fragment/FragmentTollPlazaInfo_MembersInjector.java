/*
 * Sets the TaskServiceAPI field of a FragmentTollPlazaInfo from a stored Provider; create and the
 * constructor only wrap that provider.
 */
package com.cynerel.highwaysaathi.fragment;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentTollPlazaInfo_MembersInjector implements MembersInjector<FragmentTollPlazaInfo> {
  /**
   * get is called on each injection, so whether fragments share one API instance depends on the
   * provider.
   */
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public FragmentTollPlazaInfo_MembersInjector(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {  
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<FragmentTollPlazaInfo> create(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {  
      return new FragmentTollPlazaInfo_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(FragmentTollPlazaInfo instance) {  
    // A null fragment fails at once with a NullPointerException instead of failing later on the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  /**
   * Writes the field from the given provider like injectMembers, but a null instance is not
   * checked first.
   */
  public static void injectMGitHubApiInterface(FragmentTollPlazaInfo instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {  
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
