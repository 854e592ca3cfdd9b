/*
 * Supplies ValidateTransactionUseCase objects to Dagger. create() wraps the validate-transaction
 * remote repository provider, and every get() resolves it and constructs a new use case with
 * newInstance.
 */
package com.webank.repo.card.transaction.validate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ValidateTransactionUseCase_Factory implements Factory<ValidateTransactionUseCase> {
  private final Provider<com.webank.data.card.transaction.validate.ValidateTransactionRemoteRepository> remoteRepositoryProvider;

  public ValidateTransactionUseCase_Factory(Provider<com.webank.data.card.transaction.validate.ValidateTransactionRemoteRepository> remoteRepositoryProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  @Override
  public ValidateTransactionUseCase get() {
    return newInstance(remoteRepositoryProvider.get());
  }

  public static ValidateTransactionUseCase_Factory create(Provider<com.webank.data.card.transaction.validate.ValidateTransactionRemoteRepository> remoteRepositoryProvider) {
    return new ValidateTransactionUseCase_Factory(remoteRepositoryProvider);
  }

  /**
   * Static path used by get() and open to callers that already hold a repository; it adds nothing
   * beyond the constructor call, so no validation happens here.
   */
  public static ValidateTransactionUseCase newInstance(com.webank.data.card.transaction.validate.ValidateTransactionRemoteRepository remoteRepository) {
    return new ValidateTransactionUseCase(remoteRepository);
  }
}
