package com.webank.repo.card.tapandpay.external;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for EnrollWalletTokenUseCase; its scope and qualifier metadata annotations are
 * left without values.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnrollWalletTokenUseCase_Factory implements Factory<EnrollWalletTokenUseCase> {
  @Override
  public EnrollWalletTokenUseCase get() {
    throw null;
  }
}
