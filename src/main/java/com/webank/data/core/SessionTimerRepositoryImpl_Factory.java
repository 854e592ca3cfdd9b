package com.webank.data.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory supplying SessionTimerRepositoryImpl; it keeps no fields or shared state.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SessionTimerRepositoryImpl_Factory implements Factory<SessionTimerRepositoryImpl> {
  @Override
  public SessionTimerRepositoryImpl get() {
    throw null;
  }
}
