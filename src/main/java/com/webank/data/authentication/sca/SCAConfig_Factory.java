package com.webank.data.authentication.sca;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated factory for SCAConfig; it implements raw Factory, so get() yields Object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SCAConfig_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
