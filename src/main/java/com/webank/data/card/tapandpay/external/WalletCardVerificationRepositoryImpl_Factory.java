package com.webank.data.card.tapandpay.external;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory supplying WalletCardVerificationRepositoryImpl; it keeps no fields and no
 * provider references.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class WalletCardVerificationRepositoryImpl_Factory implements Factory<WalletCardVerificationRepositoryImpl> {
  @Override
  public WalletCardVerificationRepositoryImpl get() {
    throw null;
  }
}
