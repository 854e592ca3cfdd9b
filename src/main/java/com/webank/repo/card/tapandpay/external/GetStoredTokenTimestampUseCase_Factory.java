package com.webank.repo.card.tapandpay.external;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for GetStoredTokenTimestampUseCase; the scope and qualifier metadata annotations
 * here hold no values.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetStoredTokenTimestampUseCase_Factory implements Factory<GetStoredTokenTimestampUseCase> {
  @Override
  public GetStoredTokenTimestampUseCase get() {
    throw null;
  }
}
