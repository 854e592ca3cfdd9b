/*
 * Supplies IsSavingsProductListEnabledUseCase instances, each wired to a SavingsRepositoryImpl
 * that a stored provider yields at call time. get() resolves the provider and delegates to
 * newInstance; create builds the factory from the provider alone.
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
public final class IsSavingsProductListEnabledUseCase_Factory implements Factory<IsSavingsProductListEnabledUseCase> {
  private final Provider<com.webank.data.savings.SavingsRepositoryImpl> repositoryProvider;

  public IsSavingsProductListEnabledUseCase_Factory(Provider<com.webank.data.savings.SavingsRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IsSavingsProductListEnabledUseCase get() {
    // The provider lookup happens before construction, so an exception from the provider leaves no
    // half-built use case.
    return newInstance(repositoryProvider.get());
  }

  public static IsSavingsProductListEnabledUseCase_Factory create(Provider<com.webank.data.savings.SavingsRepositoryImpl> repositoryProvider) {
    return new IsSavingsProductListEnabledUseCase_Factory(repositoryProvider);
  }

  // Static construction from a repository already obtained.
  public static IsSavingsProductListEnabledUseCase newInstance(com.webank.data.savings.SavingsRepositoryImpl repository) {
    return new IsSavingsProductListEnabledUseCase(repository);
  }
}
