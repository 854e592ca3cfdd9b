package com.webank.data.authentication.sca;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated factory for SCAKeyRepositoryImpl; it uses raw Factory, so get() returns Object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SCAKeyRepositoryImpl_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
