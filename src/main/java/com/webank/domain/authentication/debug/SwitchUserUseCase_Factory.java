package com.webank.domain.authentication.debug;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which the component obtains SwitchUserUseCase.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SwitchUserUseCase_Factory implements Factory<SwitchUserUseCase> {
  @Override
  public SwitchUserUseCase get() {
    throw null;
  }
}
