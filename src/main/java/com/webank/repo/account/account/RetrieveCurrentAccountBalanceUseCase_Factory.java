/*
 * Dagger Factory for RetrieveCurrentAccountBalanceUseCase, combining a BalanceRemoteRepository
 * with a StoreSecuredDataSource. Both are held as providers and resolved only when get runs, then
 * passed to newInstance, which calls the use case constructor in the same order.
 */
package com.webank.repo.account.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetrieveCurrentAccountBalanceUseCase_Factory implements Factory<RetrieveCurrentAccountBalanceUseCase> {
  /**
   * First constructor dependency, stored unresolved so that creating the factory does not create
   * the repository.
   */
  private final Provider<com.webank.data.account.balance.BalanceRemoteRepository> balanceRemoteRepositoryProvider;

  /**
   * Second dependency, a different data source type from the StoreDataSource used by other
   * factories here.
   */
  private final Provider<com.webank.data.core.store.StoreSecuredDataSource> storeSecuredDataSourceProvider;

  public RetrieveCurrentAccountBalanceUseCase_Factory(Provider<com.webank.data.account.balance.BalanceRemoteRepository> balanceRemoteRepositoryProvider, Provider<com.webank.data.core.store.StoreSecuredDataSource> storeSecuredDataSourceProvider) {
    this.balanceRemoteRepositoryProvider = balanceRemoteRepositoryProvider;
    this.storeSecuredDataSourceProvider = storeSecuredDataSourceProvider;
  }

  @Override
  public RetrieveCurrentAccountBalanceUseCase get() {
    // Left-to-right evaluation resolves the remote repository before the secured data source, and
    // a new use case comes back on every call.
    return newInstance(balanceRemoteRepositoryProvider.get(), storeSecuredDataSourceProvider.get());
  }

  public static RetrieveCurrentAccountBalanceUseCase_Factory create(Provider<com.webank.data.account.balance.BalanceRemoteRepository> balanceRemoteRepositoryProvider, Provider<com.webank.data.core.store.StoreSecuredDataSource> storeSecuredDataSourceProvider) {
    return new RetrieveCurrentAccountBalanceUseCase_Factory(balanceRemoteRepositoryProvider, storeSecuredDataSourceProvider);
  }

  public static RetrieveCurrentAccountBalanceUseCase newInstance(com.webank.data.account.balance.BalanceRemoteRepository balanceRemoteRepository, com.webank.data.core.store.StoreSecuredDataSource storeSecuredDataSource) {
    return new RetrieveCurrentAccountBalanceUseCase(balanceRemoteRepository, storeSecuredDataSource);
  }
}
