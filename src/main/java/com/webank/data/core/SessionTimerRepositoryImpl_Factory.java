/*
 * Creates SessionTimerRepositoryImpl from a SessionTimerHandler provider, the same handler type
 * that ApiRequestManager and ApiRequesterImpl are built with. get() resolves the provider and
 * passes the handler to newInstance(), which calls the repository constructor; create() is the
 * static route to a factory.
 */
package com.webank.data.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SessionTimerRepositoryImpl_Factory implements Factory<SessionTimerRepositoryImpl> {
  private final Provider<com.webank.utils.session.SessionTimerHandler> sessionTimerHandlerProvider;

  public SessionTimerRepositoryImpl_Factory(Provider<com.webank.utils.session.SessionTimerHandler> sessionTimerHandlerProvider) {
    this.sessionTimerHandlerProvider = sessionTimerHandlerProvider;
  }

  @Override
  public SessionTimerRepositoryImpl get() {
    // A value is fetched anew on each call, so whether this repository sees the same handler as
    // the request manager depends on the provider.
    return newInstance(sessionTimerHandlerProvider.get());
  }

  public static SessionTimerRepositoryImpl_Factory create(Provider<com.webank.utils.session.SessionTimerHandler> sessionTimerHandlerProvider) {
    return new SessionTimerRepositoryImpl_Factory(sessionTimerHandlerProvider);
  }

  public static SessionTimerRepositoryImpl newInstance(com.webank.utils.session.SessionTimerHandler sessionTimerHandler) {
    return new SessionTimerRepositoryImpl(sessionTimerHandler);
  }
}
