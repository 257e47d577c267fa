/*
 * Injects a TaskServiceAPI from the held provider into the mGitHubApiInterface field of a
 * FavouriteRootActivity. create is a static factory for the injector, and
 * injectMGitHubApiInterface does the same assignment from a provider passed per call.
 */
package com.cynerel.highwaysaathi;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavouriteRootActivity_MembersInjector implements MembersInjector<FavouriteRootActivity> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public FavouriteRootActivity_MembersInjector(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    // With assertions disabled this line does nothing, and a null provider only fails when
    // injection calls get().
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<FavouriteRootActivity> create(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new FavouriteRootActivity_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(FavouriteRootActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  public static void injectMGitHubApiInterface(FavouriteRootActivity instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    // No null check here: a null instance throws NullPointerException at the assignment itself.
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
