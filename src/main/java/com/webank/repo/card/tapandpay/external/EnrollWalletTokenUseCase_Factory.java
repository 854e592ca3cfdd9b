/*
 * Supplies EnrollWalletTokenUseCase objects to Dagger. create() keeps a wallet card verification
 * repository provider, and each get() resolves it and passes the repository to newInstance to
 * build a new use case.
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
public final class EnrollWalletTokenUseCase_Factory implements Factory<EnrollWalletTokenUseCase> {
  private final Provider<com.webank.data.card.tapandpay.external.WalletCardVerificationRepository> repositoryProvider;

  public EnrollWalletTokenUseCase_Factory(Provider<com.webank.data.card.tapandpay.external.WalletCardVerificationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EnrollWalletTokenUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static EnrollWalletTokenUseCase_Factory create(Provider<com.webank.data.card.tapandpay.external.WalletCardVerificationRepository> repositoryProvider) {
    return new EnrollWalletTokenUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case from a repository the caller already has, skipping the provider lookup
   * done in get(); no null check is made on the argument here.
   */
  public static EnrollWalletTokenUseCase newInstance(com.webank.data.card.tapandpay.external.WalletCardVerificationRepository repository) {
    return new EnrollWalletTokenUseCase(repository);
  }
}
