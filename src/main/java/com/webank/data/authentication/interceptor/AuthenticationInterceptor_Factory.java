package com.webank.data.authentication.interceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated factory for AuthenticationInterceptor; it implements raw Factory, so get()
 * yields an Object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthenticationInterceptor_Factory implements Factory {
  @Override
  public final Object get() {
        throw null;
  }
}
