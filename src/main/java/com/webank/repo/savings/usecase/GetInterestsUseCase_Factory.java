/*
 * Builds GetInterestsUseCase objects for Dagger from a SavingsRepositoryImpl provider, with get()
 * resolving the repository and newInstance doing the construction.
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
public final class GetInterestsUseCase_Factory implements Factory<GetInterestsUseCase> {
  // The only state the factory keeps, fixed at construction; a null provider is accepted here and
  // would only fail later, with a NullPointerException on the first get().
  private final Provider<com.webank.data.savings.SavingsRepositoryImpl> repositoryProvider;

  public GetInterestsUseCase_Factory(Provider<com.webank.data.savings.SavingsRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetInterestsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetInterestsUseCase_Factory create(Provider<com.webank.data.savings.SavingsRepositoryImpl> repositoryProvider) {
    return new GetInterestsUseCase_Factory(repositoryProvider);
  }

  public static GetInterestsUseCase newInstance(com.webank.data.savings.SavingsRepositoryImpl repository) {
    return new GetInterestsUseCase(repository);
  }
}
