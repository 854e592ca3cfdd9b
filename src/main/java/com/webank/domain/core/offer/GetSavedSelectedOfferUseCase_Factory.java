package com.webank.domain.core.offer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies GetSavedSelectedOfferUseCase wherever the graph injects it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSavedSelectedOfferUseCase_Factory implements Factory<GetSavedSelectedOfferUseCase> {
  @Override
  public GetSavedSelectedOfferUseCase get() {
    throw null;
  }
}
