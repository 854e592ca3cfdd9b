/*
 * Supplies StoreWalletCardInformationUseCase objects to Dagger. The public constructor and
 * create() only keep the wallet card verification repository provider, and each get() resolves it
 * and builds a new use case.
 */
package com.webank.repo.card.tapandpay.external;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreWalletCardInformationUseCase_Factory implements Factory<StoreWalletCardInformationUseCase> {
  private final Provider<com.webank.data.card.tapandpay.external.WalletCardVerificationRepository> repositoryProvider;

  public StoreWalletCardInformationUseCase_Factory(Provider<com.webank.data.card.tapandpay.external.WalletCardVerificationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StoreWalletCardInformationUseCase get() {
    // Called once per injection; the repository is fetched at this point, so any failure in
    // building it surfaces here rather than when the factory is created.
    return newInstance(repositoryProvider.get());
  }

  public static StoreWalletCardInformationUseCase_Factory create(Provider<com.webank.data.card.tapandpay.external.WalletCardVerificationRepository> repositoryProvider) {
    return new StoreWalletCardInformationUseCase_Factory(repositoryProvider);
  }

  public static StoreWalletCardInformationUseCase newInstance(com.webank.data.card.tapandpay.external.WalletCardVerificationRepository repository) {
    return new StoreWalletCardInformationUseCase(repository);
  }
}
