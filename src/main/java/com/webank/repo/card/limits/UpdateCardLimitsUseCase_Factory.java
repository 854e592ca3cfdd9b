package com.webank.repo.card.limits;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for UpdateCardLimitsUseCase; its metadata annotations list no scope or qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateCardLimitsUseCase_Factory implements Factory<UpdateCardLimitsUseCase> {
  @Override
  public UpdateCardLimitsUseCase get() {
    throw null;
  }
}
