/*
 * Produces GetSavingCharacteristicsWordingUseCase objects for Dagger from a SavingsRepositoryImpl
 * provider. get() resolves the provider and passes the repository to the static newInstance;
 * create builds a factory from a provider without resolving it.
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
public final class GetSavingCharacteristicsWordingUseCase_Factory implements Factory<GetSavingCharacteristicsWordingUseCase> {
  private final Provider<com.webank.data.savings.SavingsRepositoryImpl> repositoryProvider;

  public GetSavingCharacteristicsWordingUseCase_Factory(Provider<com.webank.data.savings.SavingsRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // Each invocation triggers one provider lookup and one constructor call, returning a distinct
  // use case every time.
  @Override
  public GetSavingCharacteristicsWordingUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetSavingCharacteristicsWordingUseCase_Factory create(Provider<com.webank.data.savings.SavingsRepositoryImpl> repositoryProvider) {
    return new GetSavingCharacteristicsWordingUseCase_Factory(repositoryProvider);
  }

  // Works without a factory instance when a repository is already available.
  public static GetSavingCharacteristicsWordingUseCase newInstance(com.webank.data.savings.SavingsRepositoryImpl repository) {
    return new GetSavingCharacteristicsWordingUseCase(repository);
  }
}
