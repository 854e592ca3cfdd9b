package com.webank.data.account.bankaccount;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger provider of BankAccountRemoteRepository; ScopeMetadata declares no scope for it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BankAccountRemoteRepository_Factory implements Factory<BankAccountRemoteRepository> {
  @Override
  public BankAccountRemoteRepository get() {
    throw null;
  }
}
