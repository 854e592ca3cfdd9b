package com.webank.repo.card.transaction.refuse;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for RefuseTransactionUseCase; its scope and qualifier metadata annotations are
 * left without values.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RefuseTransactionUseCase_Factory implements Factory<RefuseTransactionUseCase> {
  @Override
  public RefuseTransactionUseCase get() {
    throw null;
  }
}
