package com.webank.data.authentication.debug;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated factory for DebugRepositoryImpl; it uses raw Factory, so get() returns Object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DebugRepositoryImpl_Factory implements Factory {
  @Override
  public final Object get() {
        throw null;
  }
}
