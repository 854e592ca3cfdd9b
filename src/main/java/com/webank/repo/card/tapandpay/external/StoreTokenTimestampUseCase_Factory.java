package com.webank.repo.card.tapandpay.external;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for StoreTokenTimestampUseCase; its scope and qualifier metadata annotations are
 * left without values.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreTokenTimestampUseCase_Factory implements Factory<StoreTokenTimestampUseCase> {
  @Override
  public StoreTokenTimestampUseCase get() {
    throw null;
  }
}
