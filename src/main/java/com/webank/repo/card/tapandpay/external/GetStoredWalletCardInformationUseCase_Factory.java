package com.webank.repo.card.tapandpay.external;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for GetStoredWalletCardInformationUseCase; its scope and qualifier metadata
 * annotations are given no values at all.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetStoredWalletCardInformationUseCase_Factory implements Factory<GetStoredWalletCardInformationUseCase> {
  @Override
  public GetStoredWalletCardInformationUseCase get() {
    throw null;
  }
}
