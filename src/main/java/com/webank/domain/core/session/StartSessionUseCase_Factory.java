package com.webank.domain.core.session;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which the component obtains StartSessionUseCase.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StartSessionUseCase_Factory implements Factory<StartSessionUseCase> {
  @Override
  public StartSessionUseCase get() {
    throw null;
  }
}
