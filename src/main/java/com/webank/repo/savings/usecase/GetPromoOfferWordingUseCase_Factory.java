/*
 * Supplies GetPromoOfferWordingUseCase instances to Dagger. The single SavingsRepositoryImpl
 * provider is resolved inside get(), and the result is passed to newInstance, the one place that
 * calls the use case constructor.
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
public final class GetPromoOfferWordingUseCase_Factory implements Factory<GetPromoOfferWordingUseCase> {
  private final Provider<com.webank.data.savings.SavingsRepositoryImpl> repositoryProvider;

  public GetPromoOfferWordingUseCase_Factory(Provider<com.webank.data.savings.SavingsRepositoryImpl> repositoryProvider) {
    // Stores the provider without resolving it, deferring repository lookup until a use case is
    // requested.
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPromoOfferWordingUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  // Static entry for building the factory itself.
  public static GetPromoOfferWordingUseCase_Factory create(Provider<com.webank.data.savings.SavingsRepositoryImpl> repositoryProvider) {
    return new GetPromoOfferWordingUseCase_Factory(repositoryProvider);
  }

  public static GetPromoOfferWordingUseCase newInstance(com.webank.data.savings.SavingsRepositoryImpl repository) {
    return new GetPromoOfferWordingUseCase(repository);
  }
}
