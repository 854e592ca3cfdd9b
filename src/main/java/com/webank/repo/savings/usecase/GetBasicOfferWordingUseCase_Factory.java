/*
 * Creates GetBasicOfferWordingUseCase objects for Dagger, each receiving a SavingsRepositoryImpl.
 * The factory keeps only the repository provider; get() resolves it and delegates to newInstance,
 * and the static create method builds a factory from a provider.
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
public final class GetBasicOfferWordingUseCase_Factory implements Factory<GetBasicOfferWordingUseCase> {
  private final Provider<com.webank.data.savings.SavingsRepositoryImpl> repositoryProvider;

  public GetBasicOfferWordingUseCase_Factory(Provider<com.webank.data.savings.SavingsRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // Returns a fresh use case every time; whether the repository is shared depends solely on what
  // the provider returns.
  @Override
  public GetBasicOfferWordingUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetBasicOfferWordingUseCase_Factory create(Provider<com.webank.data.savings.SavingsRepositoryImpl> repositoryProvider) {
    return new GetBasicOfferWordingUseCase_Factory(repositoryProvider);
  }

  public static GetBasicOfferWordingUseCase newInstance(com.webank.data.savings.SavingsRepositoryImpl repository) {
    return new GetBasicOfferWordingUseCase(repository);
  }
}
