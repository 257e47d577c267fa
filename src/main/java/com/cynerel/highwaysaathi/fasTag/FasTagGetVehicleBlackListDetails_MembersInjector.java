/*
 * Supplies FasTagGetVehicleBlackListDetails with its TaskServiceAPI by assigning the
 * mGitHubApiInterface field from a Provider. create wraps the provider once, and injectMembers is
 * then called for each instance, calling get once per call.
 */
package com.cynerel.highwaysaathi.fasTag;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FasTagGetVehicleBlackListDetails_MembersInjector
    implements MembersInjector<FasTagGetVehicleBlackListDetails> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public FasTagGetVehicleBlackListDetails_MembersInjector(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    // The assert runs only when the JVM has assertions enabled; otherwise a null provider goes
    // unnoticed here and fails later when get is called.
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<FasTagGetVehicleBlackListDetails> create(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new FasTagGetVehicleBlackListDetails_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(FasTagGetVehicleBlackListDetails instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  /**
   * Unlike injectMembers, this static form does not check instance for null.
   */
  public static void injectMGitHubApiInterface(
      FasTagGetVehicleBlackListDetails instance,
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
