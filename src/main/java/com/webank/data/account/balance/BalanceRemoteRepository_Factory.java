package com.webank.data.account.balance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger provider of BalanceRemoteRepository; ScopeMetadata declares no scope for it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BalanceRemoteRepository_Factory implements Factory<BalanceRemoteRepository> {
  @Override
  public BalanceRemoteRepository get() {
    throw null;
  }
}
