/*
 * Sets the eventRepository field of an existing SdkManager: each injectMembers call takes one
 * EventRepository from the stored Provider and passes it to the static setter, which assigns it
 * directly.
 */
package com.welnolin.idcheckio.sdk.manager;

import com.welnolin.idcheckio.gateway.repository.EventRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class SdkManager_MembersInjector implements MembersInjector<SdkManager> {
  private final Provider<EventRepository> eventRepositoryProvider;

  public SdkManager_MembersInjector(Provider<EventRepository> eventRepositoryProvider) {
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  public static MembersInjector<SdkManager> create(
      Provider<EventRepository> eventRepositoryProvider) {
    return new SdkManager_MembersInjector(eventRepositoryProvider);
  }

  @Override
  public void injectMembers(SdkManager instance) {
    injectEventRepository(instance, eventRepositoryProvider.get());
  }

  public static void injectEventRepository(SdkManager instance, EventRepository eventRepository) {
    // This can also be called on its own with any EventRepository, which bypasses the provider;
    // the target field must be visible within this package for this write to compile.
    instance.eventRepository = eventRepository;
  }
}
