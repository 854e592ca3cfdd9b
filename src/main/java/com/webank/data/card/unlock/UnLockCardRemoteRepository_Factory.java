package com.webank.data.card.unlock;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory supplying UnLockCardRemoteRepository; it keeps no fields or shared state.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class UnLockCardRemoteRepository_Factory implements Factory<UnLockCardRemoteRepository> {
  @Override
  public UnLockCardRemoteRepository get() {
    throw null;
  }
}
