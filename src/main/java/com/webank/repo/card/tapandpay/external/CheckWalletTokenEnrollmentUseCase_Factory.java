/*
 * Supplies CheckWalletTokenEnrollmentUseCase objects to Dagger using the wallet card verification
 * repository. The other wallet-token and stored-card factories in this package inject that same
 * type. get() resolves the provider each time and constructs a new use case.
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
public final class CheckWalletTokenEnrollmentUseCase_Factory implements Factory<CheckWalletTokenEnrollmentUseCase> {
  private final Provider<com.webank.data.card.tapandpay.external.WalletCardVerificationRepository> repositoryProvider;

  public CheckWalletTokenEnrollmentUseCase_Factory(Provider<com.webank.data.card.tapandpay.external.WalletCardVerificationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckWalletTokenEnrollmentUseCase get() {
    // The provider is resolved here, not in the constructor, so building the factory never
    // triggers creation of the repository.
    return newInstance(repositoryProvider.get());
  }

  public static CheckWalletTokenEnrollmentUseCase_Factory create(Provider<com.webank.data.card.tapandpay.external.WalletCardVerificationRepository> repositoryProvider) {
    return new CheckWalletTokenEnrollmentUseCase_Factory(repositoryProvider);
  }

  public static CheckWalletTokenEnrollmentUseCase newInstance(com.webank.data.card.tapandpay.external.WalletCardVerificationRepository repository) {
    return new CheckWalletTokenEnrollmentUseCase(repository);
  }
}
