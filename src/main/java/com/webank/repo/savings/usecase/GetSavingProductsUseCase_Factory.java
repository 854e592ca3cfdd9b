/*
 * Supplies GetSavingProductsUseCase objects, built with a SavingsRepositoryImpl from a provider.
 * This use case is itself the dependency of GetSavingsProductByTypeUseCase, whose factory takes a
 * provider of it.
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
public final class GetSavingProductsUseCase_Factory implements Factory<GetSavingProductsUseCase> {
  private final Provider<com.webank.data.savings.SavingsRepositoryImpl> repositoryProvider;

  public GetSavingProductsUseCase_Factory(Provider<com.webank.data.savings.SavingsRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // Resolves the repository, then constructs; an exception thrown by the provider propagates out
  // of this call unchanged.
  @Override
  public GetSavingProductsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetSavingProductsUseCase_Factory create(Provider<com.webank.data.savings.SavingsRepositoryImpl> repositoryProvider) {
    return new GetSavingProductsUseCase_Factory(repositoryProvider);
  }

  // Plain constructor call with a caller-supplied repository.
  public static GetSavingProductsUseCase newInstance(com.webank.data.savings.SavingsRepositoryImpl repository) {
    return new GetSavingProductsUseCase(repository);
  }
}
