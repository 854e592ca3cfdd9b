package com.webank.data.core.store;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory supplying StoreSecuredDataSourceImpl; it keeps no fields or shared state.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class StoreSecuredDataSourceImpl_Factory implements Factory<StoreSecuredDataSourceImpl> {
  @Override
  public StoreSecuredDataSourceImpl get() {
    throw null;
  }
}
