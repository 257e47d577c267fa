/*
 * Dagger factory for the TaskServiceAPI binding: each get() asks the Retrofit provider for an
 * instance, passes it to GitHubModule.providesGitHubInterface and throws a NullPointerException
 * with the message shown if the result is null. The factory caches nothing, so each get() builds a
 * new client. The constructor's asserts run only when assertions are enabled, and create is the
 * static way to build a factory.
 */
package com.cynerel.highwaysaathi.dagger.modules;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GitHubModule_ProvidesGitHubInterfaceFactory implements Factory<TaskServiceAPI> {
  private final GitHubModule module;
  private final Provider<Retrofit> retrofitProvider;

  public GitHubModule_ProvidesGitHubInterfaceFactory(
      GitHubModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TaskServiceAPI get() {
    return Preconditions.checkNotNull(
        module.providesGitHubInterface(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaskServiceAPI> create(
      GitHubModule module, Provider<Retrofit> retrofitProvider) {
    return new GitHubModule_ProvidesGitHubInterfaceFactory(module, retrofitProvider);
  }
}
