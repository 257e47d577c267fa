/*
 * Dagger member injector for TollInformationActivity. It keeps a Provider of TaskServiceAPI and,
 * each time injectMembers runs, stores the value from the provider's get() in the activity's
 * TaskServiceAPI field. Whether that value is shared or new for each call depends on how the
 * provider is bound.
 */
package com.cynerel.highwaysaathi.tollInformation;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TollInformationActivity_MembersInjector implements MembersInjector<TollInformationActivity> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public TollInformationActivity_MembersInjector(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {  
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<TollInformationActivity> create(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {  
      return new TollInformationActivity_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(TollInformationActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  /**
   * Static form that needs no injector instance. Unlike injectMembers, it does no null check of
   * its own on the activity before assigning the field.
   */
  public static void injectMGitHubApiInterface(TollInformationActivity instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {  
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
