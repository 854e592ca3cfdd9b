package com.webank.data.card.transaction.validate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory supplying ValidateTransactionRemoteRepository; it keeps no fields and no provider
 * references.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ValidateTransactionRemoteRepository_Factory implements Factory<ValidateTransactionRemoteRepository> {
  @Override
  public ValidateTransactionRemoteRepository get() {
    throw null;
  }
}
