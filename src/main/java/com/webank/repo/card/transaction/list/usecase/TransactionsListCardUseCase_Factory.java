package com.webank.repo.card.transaction.list.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for TransactionsListCardUseCase; its scope and qualifier metadata annotations are
 * given no values.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransactionsListCardUseCase_Factory implements Factory<TransactionsListCardUseCase> {
  @Override
  public TransactionsListCardUseCase get() {
    throw null;
  }
}
