/*
 * Supplies ActivateSaveAccountUseCase instances to Dagger, each built around a
 * SavingsRepositoryImpl taken from a provider. get() fetches the repository and passes it to
 * newInstance, while create wraps a provider in a new factory.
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
public final class ActivateSaveAccountUseCase_Factory implements Factory<ActivateSaveAccountUseCase> {
  // Consulted on every get() call, not when the factory is built.
  private final Provider<com.webank.data.savings.SavingsRepositoryImpl> repositoryProvider;

  public ActivateSaveAccountUseCase_Factory(Provider<com.webank.data.savings.SavingsRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ActivateSaveAccountUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static ActivateSaveAccountUseCase_Factory create(Provider<com.webank.data.savings.SavingsRepositoryImpl> repositoryProvider) {
    return new ActivateSaveAccountUseCase_Factory(repositoryProvider);
  }

  // Builds the use case from a repository already in hand, without any provider.
  public static ActivateSaveAccountUseCase newInstance(com.webank.data.savings.SavingsRepositoryImpl repository) {
    return new ActivateSaveAccountUseCase(repository);
  }
}
