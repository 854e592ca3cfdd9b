package com.webank.domain.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies SaveLocalAccountNumberUseCase wherever the graph injects it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SaveLocalAccountNumberUseCase_Factory implements Factory<SaveLocalAccountNumberUseCase> {
  @Override
  public SaveLocalAccountNumberUseCase get() {
    throw null;
  }
}
