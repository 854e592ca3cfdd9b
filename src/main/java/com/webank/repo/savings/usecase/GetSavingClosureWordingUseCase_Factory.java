/*
 * Builds GetSavingClosureWordingUseCase instances on demand, each receiving the
 * SavingsRepositoryImpl that its provider returns at call time. The factory keeps no other state,
 * so one factory can serve any number of get() calls.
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
public final class GetSavingClosureWordingUseCase_Factory implements Factory<GetSavingClosureWordingUseCase> {
  private final Provider<com.webank.data.savings.SavingsRepositoryImpl> repositoryProvider;

  public GetSavingClosureWordingUseCase_Factory(Provider<com.webank.data.savings.SavingsRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSavingClosureWordingUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  // Only wraps the provider; nothing is resolved until get() runs.
  public static GetSavingClosureWordingUseCase_Factory create(Provider<com.webank.data.savings.SavingsRepositoryImpl> repositoryProvider) {
    return new GetSavingClosureWordingUseCase_Factory(repositoryProvider);
  }

  // Bypasses the provider and constructs directly from the given repository.
  public static GetSavingClosureWordingUseCase newInstance(com.webank.data.savings.SavingsRepositoryImpl repository) {
    return new GetSavingClosureWordingUseCase(repository);
  }
}
