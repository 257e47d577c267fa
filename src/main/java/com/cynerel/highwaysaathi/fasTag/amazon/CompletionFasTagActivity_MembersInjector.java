/*
 * Supplies CompletionFasTagActivity with its TaskServiceAPI by taking one from the Provider at
 * each injection. The constructor and create only store the provider. The field is set either in
 * injectMembers, which throws on a null activity, or in the static injectMGitHubApiInterface,
 * which does not check. The assert on the provider runs only when assertions are enabled.
 */
package com.cynerel.highwaysaathi.fasTag.amazon;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompletionFasTagActivity_MembersInjector implements MembersInjector<CompletionFasTagActivity> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public CompletionFasTagActivity_MembersInjector(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {  
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<CompletionFasTagActivity> create(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {  
      return new CompletionFasTagActivity_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(CompletionFasTagActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  public static void injectMGitHubApiInterface(CompletionFasTagActivity instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
