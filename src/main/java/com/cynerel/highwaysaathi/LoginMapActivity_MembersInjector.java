/*
 * Supplies the TaskServiceAPI field mGitHubApiInterface of a LoginMapActivity from a provider
 * fixed at construction. create builds the same injector. injectMGitHubApiInterface performs the
 * single assignment with a caller-given provider.
 */
package com.cynerel.highwaysaathi;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginMapActivity_MembersInjector implements MembersInjector<LoginMapActivity> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public LoginMapActivity_MembersInjector(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    // This check is skipped unless JVM assertions are enabled, so a null provider surfaces at the
    // first get().
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<LoginMapActivity> create(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new LoginMapActivity_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(LoginMapActivity instance) {
    // A null target is refused with an explicit message before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  public static void injectMGitHubApiInterface(LoginMapActivity instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
