/*
 * Supplies StoreTokenTimestampUseCase objects to Dagger. Each get() resolves the wallet card
 * verification repository provider and passes the result to newInstance, which calls the use case
 * constructor.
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
public final class StoreTokenTimestampUseCase_Factory implements Factory<StoreTokenTimestampUseCase> {
  /**
   * This is the same repository type the stored-timestamp reading factory here injects; whether
   * both use cases get one shared instance depends on the provider's binding.
   */
  private final Provider<com.webank.data.card.tapandpay.external.WalletCardVerificationRepository> repositoryProvider;

  public StoreTokenTimestampUseCase_Factory(Provider<com.webank.data.card.tapandpay.external.WalletCardVerificationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StoreTokenTimestampUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static StoreTokenTimestampUseCase_Factory create(Provider<com.webank.data.card.tapandpay.external.WalletCardVerificationRepository> repositoryProvider) {
    return new StoreTokenTimestampUseCase_Factory(repositoryProvider);
  }

  public static StoreTokenTimestampUseCase newInstance(com.webank.data.card.tapandpay.external.WalletCardVerificationRepository repository) {
    return new StoreTokenTimestampUseCase(repository);
  }
}
