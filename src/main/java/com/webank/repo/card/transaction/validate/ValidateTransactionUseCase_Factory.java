package com.webank.repo.card.transaction.validate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for ValidateTransactionUseCase; the scope and qualifier annotations here are
 * given no values.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ValidateTransactionUseCase_Factory implements Factory<ValidateTransactionUseCase> {
  @Override
  public ValidateTransactionUseCase get() {
    throw null;
  }
}
