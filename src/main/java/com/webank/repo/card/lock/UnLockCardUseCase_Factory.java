package com.webank.repo.card.lock;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for UnLockCardUseCase; the metadata annotations carry no scope or qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UnLockCardUseCase_Factory implements Factory<UnLockCardUseCase> {
  @Override
  public UnLockCardUseCase get() {
    throw null;
  }
}
