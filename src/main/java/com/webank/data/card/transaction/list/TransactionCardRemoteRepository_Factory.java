package com.webank.data.card.transaction.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory supplying TransactionCardRemoteRepository; it keeps no fields, so calls share no
 * state.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class TransactionCardRemoteRepository_Factory implements Factory<TransactionCardRemoteRepository> {
  @Override
  public TransactionCardRemoteRepository get() {
    throw null;
  }
}
