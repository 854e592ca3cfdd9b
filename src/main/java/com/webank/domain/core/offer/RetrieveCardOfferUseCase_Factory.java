package com.webank.domain.core.offer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which the component obtains RetrieveCardOfferUseCase.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetrieveCardOfferUseCase_Factory implements Factory<RetrieveCardOfferUseCase> {
  @Override
  public RetrieveCardOfferUseCase get() {
    throw null;
  }
}
