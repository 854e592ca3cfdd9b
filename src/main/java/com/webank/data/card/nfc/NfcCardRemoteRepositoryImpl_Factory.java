package com.webank.data.card.nfc;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated factory for NfcCardRemoteRepositoryImpl; being raw, get() returns a plain
 * Object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NfcCardRemoteRepositoryImpl_Factory implements Factory {
  @Override
  public final Object get() {
        throw null;
    }
}
