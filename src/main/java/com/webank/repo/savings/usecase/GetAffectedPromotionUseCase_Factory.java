/*
 * Produces GetAffectedPromotionUseCase objects for Dagger by pairing the constructor with a
 * SavingsRepositoryImpl provider. Control runs from get() through the provider into newInstance,
 * which is the only place the constructor is called.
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
public final class GetAffectedPromotionUseCase_Factory implements Factory<GetAffectedPromotionUseCase> {
  // Held for the factory's lifetime and read lazily, so building the factory does not yet create a
  // repository.
  private final Provider<com.webank.data.savings.SavingsRepositoryImpl> repositoryProvider;

  public GetAffectedPromotionUseCase_Factory(Provider<com.webank.data.savings.SavingsRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAffectedPromotionUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetAffectedPromotionUseCase_Factory create(Provider<com.webank.data.savings.SavingsRepositoryImpl> repositoryProvider) {
    return new GetAffectedPromotionUseCase_Factory(repositoryProvider);
  }

  public static GetAffectedPromotionUseCase newInstance(com.webank.data.savings.SavingsRepositoryImpl repository) {
    return new GetAffectedPromotionUseCase(repository);
  }
}
