/*
 * Creates ResetSessionDurationUseCase objects for Dagger, each given a SessionTimerHandler. get
 * asks the stored provider for a handler and passes it to newInstance, which builds the use case.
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
public final class ResetSessionDurationUseCase_Factory implements Factory<ResetSessionDurationUseCase> {
  /**
   * StartSessionUseCase_Factory takes the same handler type. Whether both use cases act on one
   * timer depends on how this provider is bound.
   */
  private final Provider<com.webank.utils.session.SessionTimerHandler> sessionTimerHandlerProvider;

  public ResetSessionDurationUseCase_Factory(Provider<com.webank.utils.session.SessionTimerHandler> sessionTimerHandlerProvider) {
    this.sessionTimerHandlerProvider = sessionTimerHandlerProvider;
  }

  @Override
  public ResetSessionDurationUseCase get() {
    // A fresh use case per call; the handler is requested again each time.
    return newInstance(sessionTimerHandlerProvider.get());
  }

  public static ResetSessionDurationUseCase_Factory create(Provider<com.webank.utils.session.SessionTimerHandler> sessionTimerHandlerProvider) {
    return new ResetSessionDurationUseCase_Factory(sessionTimerHandlerProvider);
  }

  public static ResetSessionDurationUseCase newInstance(com.webank.utils.session.SessionTimerHandler sessionTimerHandler) {
    return new ResetSessionDurationUseCase(sessionTimerHandler);
  }
}
