/*
 * Dagger member injector for the geofence service: it holds a provider of TaskServiceAPI, and on
 * injectMembers it assigns the provider's get() result to the service's package-visible field,
 * which is why that field cannot be private.
 */
package com.cynerel.highwaysaathi.geofence;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeofenceTransitionsIntentService_MembersInjector
    implements MembersInjector<GeofenceTransitionsIntentService> {
  private final Provider<TaskServiceAPI> mGitHubApiInterfaceProvider;

  public GeofenceTransitionsIntentService_MembersInjector(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    // Asserts run only with assertions enabled; otherwise a null provider fails later, at get().
    assert mGitHubApiInterfaceProvider != null;
    this.mGitHubApiInterfaceProvider = mGitHubApiInterfaceProvider;
  }

  public static MembersInjector<GeofenceTransitionsIntentService> create(
      Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    return new GeofenceTransitionsIntentService_MembersInjector(mGitHubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(GeofenceTransitionsIntentService instance) {
    // A null instance is rejected with an explicit message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }

  /**
   * Static form that injects this one field from the given provider; a null instance throws a
   * NullPointerException at the field write.
   */
  public static void injectMGitHubApiInterface(
      GeofenceTransitionsIntentService instance, Provider<TaskServiceAPI> mGitHubApiInterfaceProvider) {
    instance.mGitHubApiInterface = mGitHubApiInterfaceProvider.get();
  }
}
