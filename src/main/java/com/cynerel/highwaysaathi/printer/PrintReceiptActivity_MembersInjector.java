/*
 * Sets the TaskServiceAPI field of a PrintReceiptActivity from a Provider. The provider is either
 * held by an instance made through create or the constructor for injectMembers, or passed to the
 * static method on every call.
 */
package com.cynerel.highwaysaathi.printer;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrintReceiptActivity_MembersInjector implements MembersInjector<PrintReceiptActivity> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public PrintReceiptActivity_MembersInjector(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    // This null check on the provider only takes effect when the JVM runs with assertions enabled.
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<PrintReceiptActivity> create(Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new PrintReceiptActivity_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(PrintReceiptActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called each time, so the activity receives the provider's result at injection time.
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  public static void injectMGitHubApiInterface(PrintReceiptActivity instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
