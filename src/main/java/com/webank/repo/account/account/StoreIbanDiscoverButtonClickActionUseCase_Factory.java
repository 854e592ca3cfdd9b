/*
 * Dagger Factory for StoreIbanDiscoverButtonClickActionUseCase: a StoreDataSource provider is kept
 * at construction and resolved on each get, and the result is passed to newInstance to build the
 * use case.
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
public final class StoreIbanDiscoverButtonClickActionUseCase_Factory implements Factory<StoreIbanDiscoverButtonClickActionUseCase> {
  private final Provider<com.webank.data.core.store.StoreDataSource> dataSourceProvider;

  public StoreIbanDiscoverButtonClickActionUseCase_Factory(Provider<com.webank.data.core.store.StoreDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public StoreIbanDiscoverButtonClickActionUseCase get() {
    // Nothing is cached, so every call returns a new use case around whatever the provider yields.
    return newInstance(dataSourceProvider.get());
  }

  public static StoreIbanDiscoverButtonClickActionUseCase_Factory create(Provider<com.webank.data.core.store.StoreDataSource> dataSourceProvider) {
    return new StoreIbanDiscoverButtonClickActionUseCase_Factory(dataSourceProvider);
  }

  /**
   * Builds directly from a resolved data source without going through a provider.
   */
  public static StoreIbanDiscoverButtonClickActionUseCase newInstance(com.webank.data.core.store.StoreDataSource dataSource) {
    return new StoreIbanDiscoverButtonClickActionUseCase(dataSource);
  }
}
