/*
 * Dagger Factory that returns a new SessionTimerHandlerImpl on every get() call, with no
 * dependencies passed in; InstanceHolder keeps one shared factory.
 */
package com.webank.utils.session;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionTimerHandlerImpl_Factory implements Factory {
  @Override
  public final Object get() {
    return new SessionTimerHandlerImpl();
  }

  /**
   * Created once by the JVM when this nested class is first loaded.
   */
  public static final class InstanceHolder {
    static final SessionTimerHandlerImpl_Factory INSTANCE = new SessionTimerHandlerImpl_Factory();
  }
}
