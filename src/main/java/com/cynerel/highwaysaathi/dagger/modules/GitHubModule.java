/*
 * Dagger module that builds the TaskServiceAPI client from an injected Retrofit instance, keeping
 * one instance per UserScope component.
 */
package com.cynerel.highwaysaathi.dagger.modules;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.dagger.scopes.UserScope;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class GitHubModule {

    @UserScope
    @Provides
    public TaskServiceAPI providesGitHubInterface(Retrofit retrofit) {
        return retrofit.create(TaskServiceAPI.class);
    }
}
