package com.webank.repo.card.nfc;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for UnlockNfcCardUseCase; its metadata annotations record no scope or qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UnlockNfcCardUseCase_Factory implements Factory<UnlockNfcCardUseCase> {
  @Override
  public UnlockNfcCardUseCase get() {
    throw null;
  }
}
