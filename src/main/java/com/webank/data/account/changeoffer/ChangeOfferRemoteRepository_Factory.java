package com.webank.data.account.changeoffer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger provider of ChangeOfferRemoteRepository; ScopeMetadata declares no scope for it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangeOfferRemoteRepository_Factory implements Factory<ChangeOfferRemoteRepository> {
  @Override
  public ChangeOfferRemoteRepository get() {
    throw null;
  }
}
