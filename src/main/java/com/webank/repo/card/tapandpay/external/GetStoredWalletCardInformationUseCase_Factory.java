/*
 * Supplies GetStoredWalletCardInformationUseCase objects to Dagger. create() wraps a wallet card
 * verification repository provider, and get() resolves it and constructs a new use case on every
 * call through newInstance.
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
public final class GetStoredWalletCardInformationUseCase_Factory implements Factory<GetStoredWalletCardInformationUseCase> {
  private final Provider<com.webank.data.card.tapandpay.external.WalletCardVerificationRepository> repositoryProvider;

  public GetStoredWalletCardInformationUseCase_Factory(Provider<com.webank.data.card.tapandpay.external.WalletCardVerificationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetStoredWalletCardInformationUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetStoredWalletCardInformationUseCase_Factory create(Provider<com.webank.data.card.tapandpay.external.WalletCardVerificationRepository> repositoryProvider) {
    return new GetStoredWalletCardInformationUseCase_Factory(repositoryProvider);
  }

  /**
   * Static constructor wrapper that takes the repository directly, so callers outside Dagger's
   * graph can build the same use case that get() returns; no null check is made here.
   */
  public static GetStoredWalletCardInformationUseCase newInstance(com.webank.data.card.tapandpay.external.WalletCardVerificationRepository repository) {
    return new GetStoredWalletCardInformationUseCase(repository);
  }
}
