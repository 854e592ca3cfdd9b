package com.webank.data.card.cardcontent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated factory for SensitiveDataCardRemoteRepository; being raw, get() hands back a
 * plain Object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SensitiveDataCardRemoteRepository_Factory implements Factory {
  @Override
  public final Object get() {
        throw null;
    }
}
