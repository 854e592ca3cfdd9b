package com.webank.data.authentication.token.decode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated factory for DecodeJwtTokenRepositoryImpl; it uses raw Factory, so get() yields
 * Object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DecodeJwtTokenRepositoryImpl_Factory implements Factory {
  @Override
  public final Object get() {
        throw null;
    }
}
