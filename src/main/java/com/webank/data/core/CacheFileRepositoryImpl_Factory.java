package com.webank.data.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory supplying CacheFileRepositoryImpl; it keeps no fields or shared state.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class CacheFileRepositoryImpl_Factory implements Factory<CacheFileRepositoryImpl> {
  @Override
  public CacheFileRepositoryImpl get() {
    throw null;
  }
}
