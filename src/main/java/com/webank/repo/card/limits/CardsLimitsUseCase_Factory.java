package com.webank.repo.card.limits;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for CardsLimitsUseCase; no scope or qualifier appears in its metadata
 * annotations.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardsLimitsUseCase_Factory implements Factory<CardsLimitsUseCase> {
  @Override
  public CardsLimitsUseCase get() {
    throw null;
  }
}
