/*
 * Sets mGitHubApiInterface on a MedicalInfoActivity to the TaskServiceAPI from a stored provider.
 * create builds the injector. injectMGitHubApiInterface lets a caller inject with a different
 * provider and no instance check.
 */
package com.cynerel.highwaysaathi;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MedicalInfoActivity_MembersInjector implements MembersInjector<MedicalInfoActivity> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public MedicalInfoActivity_MembersInjector(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    // This does nothing when assertions are disabled; the null provider then fails inside
    // injectMembers.
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<MedicalInfoActivity> create(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new MedicalInfoActivity_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(MedicalInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  public static void injectMGitHubApiInterface(MedicalInfoActivity instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    // A null instance is not rejected here; the assignment throws NullPointerException instead.
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
