package com.webank.repo.card.common.cardstatus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for GetCardStatusUseCase; the annotations record no scope or qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCardStatusUseCase_Factory implements Factory<GetCardStatusUseCase> {
  @Override
  public GetCardStatusUseCase get() {
    throw null;
  }
}
