/*
 * Builds GetSavingsProductByTypeUseCase objects whose dependency is another use case,
 * GetSavingProductsUseCase, rather than the repository. That inner use case is itself constructed
 * with a SavingsRepositoryImpl, as its own factory shows, so obtaining one of these objects
 * involves both layers.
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
public final class GetSavingsProductByTypeUseCase_Factory implements Factory<GetSavingsProductByTypeUseCase> {
  private final Provider<com.webank.repo.savings.usecase.GetSavingProductsUseCase> savingProductsUseCaseProvider;

  public GetSavingsProductByTypeUseCase_Factory(Provider<com.webank.repo.savings.usecase.GetSavingProductsUseCase> savingProductsUseCaseProvider) {
    this.savingProductsUseCaseProvider = savingProductsUseCaseProvider;
  }

  // The inner use case is fetched from its provider on every call, then handed to the new outer
  // object.
  @Override
  public GetSavingsProductByTypeUseCase get() {
    return newInstance(savingProductsUseCaseProvider.get());
  }

  public static GetSavingsProductByTypeUseCase_Factory create(Provider<com.webank.repo.savings.usecase.GetSavingProductsUseCase> savingProductsUseCaseProvider) {
    return new GetSavingsProductByTypeUseCase_Factory(savingProductsUseCaseProvider);
  }

  public static GetSavingsProductByTypeUseCase newInstance(com.webank.repo.savings.usecase.GetSavingProductsUseCase savingProductsUseCase) {
    return new GetSavingsProductByTypeUseCase(savingProductsUseCase);
  }
}
