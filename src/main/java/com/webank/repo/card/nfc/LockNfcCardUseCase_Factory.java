package com.webank.repo.card.nfc;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for LockNfcCardUseCase; its annotations name neither a scope nor a qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LockNfcCardUseCase_Factory implements Factory<LockNfcCardUseCase> {
  @Override
  public LockNfcCardUseCase get() {
    throw null;
  }
}
