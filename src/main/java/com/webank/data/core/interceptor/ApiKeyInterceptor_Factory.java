package com.webank.data.core.interceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory supplying ApiKeyInterceptor; it keeps no fields or shared state.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ApiKeyInterceptor_Factory implements Factory<ApiKeyInterceptor> {
  @Override
  public ApiKeyInterceptor get() {
    throw null;
  }
}
