/*
 * Hands Dagger a SessionTimerHandlerImpl: get() constructs a new one on each call with no
 * dependencies, so two callers share an instance only if some component caches it.
 */
package com.webank.androidapp.di;

import com.webank.utils.session.SessionTimerHandlerImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideSessionTimerHandlerFactory implements Factory {
  @Override
  public final Object get() {
    return new SessionTimerHandlerImpl();
  }

  /**
   * Holds the one shared factory, which has no fields; the JVM initializes INSTANCE the first time
   * this holder class is accessed.
   */
  public static final class InstanceHolder {
    static final AppModule_ProvideSessionTimerHandlerFactory INSTANCE = new AppModule_ProvideSessionTimerHandlerFactory();
  }
}
