/*
 * Supplies BasicInfoActivity's mGitHubApiInterface field from a Provider given at construction.
 * injectMembers calls get() on the provider for each activity it fills, so whether activities
 * share one API object depends on that provider. The static method injects the same field without
 * an injector instance.
 */
package com.cynerel.highwaysaathi;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasicInfoActivity_MembersInjector implements MembersInjector<BasicInfoActivity> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public BasicInfoActivity_MembersInjector(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    // A Java assert runs only when assertions are enabled; otherwise a null provider is accepted
    // here and fails at the first injection.
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<BasicInfoActivity> create(
          Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new BasicInfoActivity_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(BasicInfoActivity instance) {
    // Rejects a null activity with a clear message before the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  /**
   * Does the same single-field injection as injectMembers but skips the null-instance check, so a
   * null instance fails on the field write.
   */
  public static void injectMGitHubApiInterface(
      BasicInfoActivity instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
