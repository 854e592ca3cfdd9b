package com.webank.domain.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which the component obtains GetLocalIbanUseCase.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetLocalIbanUseCase_Factory implements Factory<GetLocalIbanUseCase> {
  @Override
  public GetLocalIbanUseCase get() {
    throw null;
  }
}
