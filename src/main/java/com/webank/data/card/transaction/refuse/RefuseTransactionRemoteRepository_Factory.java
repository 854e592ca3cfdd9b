package com.webank.data.card.transaction.refuse;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory supplying RefuseTransactionRemoteRepository; it keeps no fields, so calls share
 * no state.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class RefuseTransactionRemoteRepository_Factory implements Factory<RefuseTransactionRemoteRepository> {
  @Override
  public RefuseTransactionRemoteRepository get() {
    throw null;
  }
}
