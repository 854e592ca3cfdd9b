package com.webank.domain.core.offer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which the component obtains SaveSelectedOfferUseCase.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SaveSelectedOfferUseCase_Factory implements Factory<SaveSelectedOfferUseCase> {
  @Override
  public SaveSelectedOfferUseCase get() {
    throw null;
  }
}
