package com.webank.domain.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies GetInactiveSessionEventUseCase wherever the graph injects it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetInactiveSessionEventUseCase_Factory implements Factory<GetInactiveSessionEventUseCase> {
  @Override
  public GetInactiveSessionEventUseCase get() {
    throw null;
  }
}
