package com.webank.domain.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which the component obtains GetLocalAccountNumberUseCase.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetLocalAccountNumberUseCase_Factory implements Factory<GetLocalAccountNumberUseCase> {
  @Override
  public GetLocalAccountNumberUseCase get() {
    throw null;
  }
}
