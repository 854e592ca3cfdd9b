package com.webank.data.core.interceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory supplying ConnectivityInterceptor; it keeps no fields or shared state.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ConnectivityInterceptor_Factory implements Factory<ConnectivityInterceptor> {
  @Override
  public ConnectivityInterceptor get() {
    throw null;
  }
}
