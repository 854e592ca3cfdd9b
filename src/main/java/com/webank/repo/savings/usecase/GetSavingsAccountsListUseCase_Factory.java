/*
 * Creates GetSavingsAccountsListUseCase instances for Dagger, each bound to a
 * SavingsRepositoryImpl supplied by a stored provider. The path runs from get() to the provider to
 * newInstance; create is the static way to build the factory.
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
public final class GetSavingsAccountsListUseCase_Factory implements Factory<GetSavingsAccountsListUseCase> {
  // Immutable after construction; every use case from this factory draws its repository through
  // this same provider.
  private final Provider<com.webank.data.savings.SavingsRepositoryImpl> repositoryProvider;

  public GetSavingsAccountsListUseCase_Factory(Provider<com.webank.data.savings.SavingsRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSavingsAccountsListUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetSavingsAccountsListUseCase_Factory create(Provider<com.webank.data.savings.SavingsRepositoryImpl> repositoryProvider) {
    return new GetSavingsAccountsListUseCase_Factory(repositoryProvider);
  }

  // Needs the repository already resolved.
  public static GetSavingsAccountsListUseCase newInstance(com.webank.data.savings.SavingsRepositoryImpl repository) {
    return new GetSavingsAccountsListUseCase(repository);
  }
}
