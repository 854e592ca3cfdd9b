package com.webank.data.authentication.interceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated factory for RequestAuthenticator; it uses raw Factory, so get() returns an
 * Object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequestAuthenticator_Factory implements Factory {
  @Override
  public final Object get() {
        throw null;
  }
}
