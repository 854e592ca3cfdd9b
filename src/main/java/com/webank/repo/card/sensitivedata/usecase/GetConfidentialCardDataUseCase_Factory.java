package com.webank.repo.card.sensitivedata.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for GetConfidentialCardDataUseCase; its scope and qualifier metadata annotations
 * are given no values.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetConfidentialCardDataUseCase_Factory implements Factory<GetConfidentialCardDataUseCase> {
  @Override
  public GetConfidentialCardDataUseCase get() {
    throw null;
  }
}
