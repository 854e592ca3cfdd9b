package com.webank.domain.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies RetrieveCurrentAccountUseCase wherever the graph injects it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetrieveCurrentAccountUseCase_Factory implements Factory<RetrieveCurrentAccountUseCase> {
  @Override
  public RetrieveCurrentAccountUseCase get() {
    throw null;
  }
}
