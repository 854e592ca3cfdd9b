/*
 * Supplies HasValidProofAddressUseCase instances, each constructed with the SavingsRepositoryImpl
 * returned by a provider when get() is called. create builds the factory from the provider and
 * newInstance performs the actual construction.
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
public final class HasValidProofAddressUseCase_Factory implements Factory<HasValidProofAddressUseCase> {
  // Sole dependency source, resolved lazily on each request.
  private final Provider<com.webank.data.savings.SavingsRepositoryImpl> repositoryProvider;

  public HasValidProofAddressUseCase_Factory(Provider<com.webank.data.savings.SavingsRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // Returns a different use case object on every call, with no caching in the factory.
  @Override
  public HasValidProofAddressUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static HasValidProofAddressUseCase_Factory create(Provider<com.webank.data.savings.SavingsRepositoryImpl> repositoryProvider) {
    return new HasValidProofAddressUseCase_Factory(repositoryProvider);
  }

  public static HasValidProofAddressUseCase newInstance(com.webank.data.savings.SavingsRepositoryImpl repository) {
    return new HasValidProofAddressUseCase(repository);
  }
}
