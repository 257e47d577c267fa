/*
 * Fills the mGitHubApiInterface field of an OxigenCreateWallet from a Provider of TaskServiceAPI.
 * injectMembers uses the provider held by this injector, while the static helper takes one from
 * the caller; each call asks its provider for a value.
 */
package com.cynerel.highwaysaathi.payment.oxigen;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OxigenCreateWallet_MembersInjector implements MembersInjector<OxigenCreateWallet> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public OxigenCreateWallet_MembersInjector(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is kept and fails at the
    // first injection.
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<OxigenCreateWallet> create(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new OxigenCreateWallet_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(OxigenCreateWallet instance) {
    // Rejects a null target before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  // Same assignment with a caller-given provider and no null check, so a null instance fails on
  // the field write.
  public static void injectMGitHubApiInterface(
      OxigenCreateWallet instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
