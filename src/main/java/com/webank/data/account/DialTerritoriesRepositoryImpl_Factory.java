package com.webank.data.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger provider of DialTerritoriesRepositoryImpl; ScopeMetadata declares no scope for it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DialTerritoriesRepositoryImpl_Factory implements Factory<DialTerritoriesRepositoryImpl> {
  @Override
  public DialTerritoriesRepositoryImpl get() {
    throw null;
  }
}
