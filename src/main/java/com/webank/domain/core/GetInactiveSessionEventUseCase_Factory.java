/*
 * Produces GetInactiveSessionEventUseCase objects for Dagger, each wired to a
 * SessionTimerRepositoryImpl. The provider given at construction is the factory's only state. get
 * reads a repository from that provider and passes it to newInstance, which calls the use case
 * constructor.
 */
package com.webank.domain.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetInactiveSessionEventUseCase_Factory implements Factory<GetInactiveSessionEventUseCase> {
  /**
   * Typed to the concrete SessionTimerRepositoryImpl rather than an abstraction, so create needs a
   * provider of that exact class.
   */
  private final Provider<com.webank.data.core.SessionTimerRepositoryImpl> sessionTimerRepositoryProvider;

  public GetInactiveSessionEventUseCase_Factory(Provider<com.webank.data.core.SessionTimerRepositoryImpl> sessionTimerRepositoryProvider) {
    this.sessionTimerRepositoryProvider = sessionTimerRepositoryProvider;
  }

  @Override
  public GetInactiveSessionEventUseCase get() {
    // The provider is consulted on every call, with no caching in between.
    return newInstance(sessionTimerRepositoryProvider.get());
  }

  public static GetInactiveSessionEventUseCase_Factory create(Provider<com.webank.data.core.SessionTimerRepositoryImpl> sessionTimerRepositoryProvider) {
    return new GetInactiveSessionEventUseCase_Factory(sessionTimerRepositoryProvider);
  }

  public static GetInactiveSessionEventUseCase newInstance(com.webank.data.core.SessionTimerRepositoryImpl sessionTimerRepository) {
    return new GetInactiveSessionEventUseCase(sessionTimerRepository);
  }
}
