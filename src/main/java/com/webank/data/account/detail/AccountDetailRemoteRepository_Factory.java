package com.webank.data.account.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger provider of AccountDetailRemoteRepository; ScopeMetadata declares no scope for it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountDetailRemoteRepository_Factory implements Factory<AccountDetailRemoteRepository> {
  @Override
  public AccountDetailRemoteRepository get() {
    throw null;
  }
}
