/*
 * Dagger member injector that fills OxigenBalance's TaskServiceAPI field from a Provider, taking a
 * fresh get() on each injection.
 */
package com.cynerel.highwaysaathi.payment.oxigen;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OxigenBalance_MembersInjector implements MembersInjector<OxigenBalance> {
	private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

	public OxigenBalance_MembersInjector(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
		assert mGitHubApiInterfaceProvider != null;
		this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
	}

	public static MembersInjector<OxigenBalance> create(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
		return new OxigenBalance_MembersInjector(mGitHubApiInterfaceProvider);
	}

	@Override
	public void injectMembers(OxigenBalance instance) {
		// A null target fails with this message before the provider is queried.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
	}

	/**
	 * Static variant doing the same assignment without the null-target check.
	 */
	public static void injectMGitHubApiInterface(OxigenBalance instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
		instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
	}
}
