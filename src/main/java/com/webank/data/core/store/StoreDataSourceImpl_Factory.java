package com.webank.data.core.store;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory supplying StoreDataSourceImpl; it keeps no fields or shared state.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class StoreDataSourceImpl_Factory implements Factory<StoreDataSourceImpl> {
  @Override
  public StoreDataSourceImpl get() {
    throw null;
  }
}
