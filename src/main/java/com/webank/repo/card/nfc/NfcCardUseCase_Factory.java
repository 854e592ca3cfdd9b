package com.webank.repo.card.nfc;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for NfcCardUseCase; no scope or qualifier is named in its metadata.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NfcCardUseCase_Factory implements Factory<NfcCardUseCase> {
  @Override
  public NfcCardUseCase get() {
    throw null;
  }
}
