/*
 * Builds StartSessionUseCase objects for Dagger around a SessionTimerHandler provider. get fetches
 * a handler on each call and passes it to newInstance, which calls the use case constructor.
 */
package com.webank.domain.core.session;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StartSessionUseCase_Factory implements Factory<StartSessionUseCase> {
  private final Provider<com.webank.utils.session.SessionTimerHandler> sessionTimerHandlerProvider;

  public StartSessionUseCase_Factory(Provider<com.webank.utils.session.SessionTimerHandler> sessionTimerHandlerProvider) {
    this.sessionTimerHandlerProvider = sessionTimerHandlerProvider;
  }

  @Override
  public StartSessionUseCase get() {
    // No instance is cached, so every call returns a new use case.
    return newInstance(sessionTimerHandlerProvider.get());
  }

  /**
   * Static shorthand for the public constructor with the same handler provider.
   */
  public static StartSessionUseCase_Factory create(Provider<com.webank.utils.session.SessionTimerHandler> sessionTimerHandlerProvider) {
    return new StartSessionUseCase_Factory(sessionTimerHandlerProvider);
  }

  public static StartSessionUseCase newInstance(com.webank.utils.session.SessionTimerHandler sessionTimerHandler) {
    return new StartSessionUseCase(sessionTimerHandler);
  }
}
