package com.webank.data.card.lock;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated factory for LockCardRemoteRepository; it uses raw Factory, so get() yields
 * Object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LockCardRemoteRepository_Factory implements Factory {
  @Override
  public final Object get() {
        throw null;
    }
}
