package com.webank.domain.core.inappreview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies IncrementOperationsCountUseCase wherever the graph injects it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IncrementOperationsCountUseCase_Factory implements Factory<IncrementOperationsCountUseCase> {
  @Override
  public IncrementOperationsCountUseCase get() {
    throw null;
  }
}
