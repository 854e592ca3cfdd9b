/*
 * Builds SendNoticeVersionUseCase objects for Dagger around a SavingsRepositoryImpl taken from a
 * provider. The provider is the factory's only state; get() resolves it and passes the repository
 * to newInstance.
 */
package com.webank.repo.savings.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SendNoticeVersionUseCase_Factory implements Factory<SendNoticeVersionUseCase> {
  private final Provider<com.webank.data.savings.SavingsRepositoryImpl> repositoryProvider;

  public SendNoticeVersionUseCase_Factory(Provider<com.webank.data.savings.SavingsRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // Every call constructs a new use case; the factory never stores the result.
  @Override
  public SendNoticeVersionUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SendNoticeVersionUseCase_Factory create(Provider<com.webank.data.savings.SavingsRepositoryImpl> repositoryProvider) {
    return new SendNoticeVersionUseCase_Factory(repositoryProvider);
  }

  // Direct construction with a caller-supplied repository, with no provider involved.
  public static SendNoticeVersionUseCase newInstance(com.webank.data.savings.SavingsRepositoryImpl repository) {
    return new SendNoticeVersionUseCase(repository);
  }
}
