/*
 * Creates IsFirstDepositValidUseCase objects, each given a GetSavingsProductByTypeUseCase from a
 * provider. That dependency wraps GetSavingProductsUseCase, which in turn wraps
 * SavingsRepositoryImpl, as the factories of those classes show, so this use case sits at the top
 * of a three-level chain.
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
public final class IsFirstDepositValidUseCase_Factory implements Factory<IsFirstDepositValidUseCase> {
  // Resolved on each get() call, so the provider is asked for the middle use case every time a
  // top-level one is built.
  private final Provider<com.webank.repo.savings.usecase.GetSavingsProductByTypeUseCase> getSavingsProductByTypeUseCaseProvider;

  public IsFirstDepositValidUseCase_Factory(Provider<com.webank.repo.savings.usecase.GetSavingsProductByTypeUseCase> getSavingsProductByTypeUseCaseProvider) {
    this.getSavingsProductByTypeUseCaseProvider = getSavingsProductByTypeUseCaseProvider;
  }

  @Override
  public IsFirstDepositValidUseCase get() {
    return newInstance(getSavingsProductByTypeUseCaseProvider.get());
  }

  public static IsFirstDepositValidUseCase_Factory create(Provider<com.webank.repo.savings.usecase.GetSavingsProductByTypeUseCase> getSavingsProductByTypeUseCaseProvider) {
    return new IsFirstDepositValidUseCase_Factory(getSavingsProductByTypeUseCaseProvider);
  }

  public static IsFirstDepositValidUseCase newInstance(com.webank.repo.savings.usecase.GetSavingsProductByTypeUseCase getSavingsProductByTypeUseCase) {
    return new IsFirstDepositValidUseCase(getSavingsProductByTypeUseCase);
  }
}
