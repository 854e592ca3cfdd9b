/*
 * Supplies GetStoredTokenTimestampUseCase objects to Dagger, built on the wallet card verification
 * repository. Each get() asks the provider for a repository and calls the use case constructor via
 * newInstance.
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
public final class GetStoredTokenTimestampUseCase_Factory implements Factory<GetStoredTokenTimestampUseCase> {
  /**
   * Only a provider is stored, so repeated get() calls may receive the same or different
   * repositories, depending on how that provider is bound.
   */
  private final Provider<com.webank.data.card.tapandpay.external.WalletCardVerificationRepository> repositoryProvider;

  public GetStoredTokenTimestampUseCase_Factory(Provider<com.webank.data.card.tapandpay.external.WalletCardVerificationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetStoredTokenTimestampUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetStoredTokenTimestampUseCase_Factory create(Provider<com.webank.data.card.tapandpay.external.WalletCardVerificationRepository> repositoryProvider) {
    return new GetStoredTokenTimestampUseCase_Factory(repositoryProvider);
  }

  public static GetStoredTokenTimestampUseCase newInstance(com.webank.data.card.tapandpay.external.WalletCardVerificationRepository repository) {
    return new GetStoredTokenTimestampUseCase(repository);
  }
}
