/*
 * Creates GetPromotionUseCase objects on request, feeding each one a SavingsRepositoryImpl
 * obtained from a provider. get() does the lookup, newInstance does the construction, and create
 * is the static way to make the factory.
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
public final class GetPromotionUseCase_Factory implements Factory<GetPromotionUseCase> {
  private final Provider<com.webank.data.savings.SavingsRepositoryImpl> repositoryProvider;

  public GetPromotionUseCase_Factory(Provider<com.webank.data.savings.SavingsRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // No caching: repeated calls yield separate use case objects.
  @Override
  public GetPromotionUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetPromotionUseCase_Factory create(Provider<com.webank.data.savings.SavingsRepositoryImpl> repositoryProvider) {
    return new GetPromotionUseCase_Factory(repositoryProvider);
  }

  // Takes an already resolved repository, so no provider is involved.
  public static GetPromotionUseCase newInstance(com.webank.data.savings.SavingsRepositoryImpl repository) {
    return new GetPromotionUseCase(repository);
  }
}
