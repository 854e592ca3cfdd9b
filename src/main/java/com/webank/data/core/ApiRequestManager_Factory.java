package com.webank.data.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory supplying ApiRequestManager; it keeps no fields or shared state.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ApiRequestManager_Factory implements Factory<ApiRequestManager> {
  @Override
  public ApiRequestManager get() {
    throw null;
  }
}
