package com.webank.repo.card.tapandpay.external;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for StoreWalletCardInformationUseCase; the scope and qualifier annotations on it
 * carry no values.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreWalletCardInformationUseCase_Factory implements Factory<StoreWalletCardInformationUseCase> {
  @Override
  public StoreWalletCardInformationUseCase get() {
    throw null;
  }
}
