package com.webank.data.authentication.token;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated factory for TokenRefresherImpl; it implements raw Factory, so get() returns an
 * Object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TokenRefresherImpl_Factory implements Factory {
  @Override
  public final Object get() {
        throw null;
    }
}
