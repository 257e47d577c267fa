/*
 * Sets the API interface field of a Restaurants activity from a provider, either through
 * injectMembers or through the static helper. Each injection calls get on the provider, so whether
 * activities share one interface depends on that provider.
 */
package com.cynerel.highwaysaathi.Zomato.classes;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Restaurants_MembersInjector implements MembersInjector<Restaurants> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public Restaurants_MembersInjector(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  /**
   * Factory that wraps the given provider in a new injector.
   */
  public static MembersInjector<Restaurants> create(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new Restaurants_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Restaurants instance) {
    // A null activity is rejected before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  /**
   * Static form of the same assignment, without the null check on the instance.
   */
  public static void injectMGitHubApiInterface(
      Restaurants instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
