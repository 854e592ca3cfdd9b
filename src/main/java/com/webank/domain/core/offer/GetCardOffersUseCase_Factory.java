package com.webank.domain.core.offer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which the component obtains GetCardOffersUseCase.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCardOffersUseCase_Factory implements Factory<GetCardOffersUseCase> {
  @Override
  public GetCardOffersUseCase get() {
    throw null;
  }
}
