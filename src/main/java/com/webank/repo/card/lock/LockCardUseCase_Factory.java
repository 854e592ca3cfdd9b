package com.webank.repo.card.lock;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for LockCardUseCase; no scope or qualifier is recorded in its annotations.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LockCardUseCase_Factory implements Factory<LockCardUseCase> {
  @Override
  public LockCardUseCase get() {
    throw null;
  }
}
