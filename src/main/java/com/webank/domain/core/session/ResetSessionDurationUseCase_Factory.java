package com.webank.domain.core.session;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies ResetSessionDurationUseCase wherever the graph injects it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ResetSessionDurationUseCase_Factory implements Factory<ResetSessionDurationUseCase> {
  @Override
  public ResetSessionDurationUseCase get() {
    throw null;
  }
}
