/*
 * Writes a TaskServiceAPI from the stored Provider into SpeechActivity's mGitHubApiInterface
 * field. injectMembers rejects a null activity first, while the static injectMGitHubApiInterface
 * takes the provider as an argument and skips that check.
 */
package com.cynerel.highwaysaathi;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpeechActivity_MembersInjector
    implements MembersInjector<SpeechActivity> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public SpeechActivity_MembersInjector(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {  
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<SpeechActivity> create(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {  
      return new SpeechActivity_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(SpeechActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call makes a new get() on the provider, which decides whether that returns a shared
    // instance.
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  public static void injectMGitHubApiInterface(SpeechActivity instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {  
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
