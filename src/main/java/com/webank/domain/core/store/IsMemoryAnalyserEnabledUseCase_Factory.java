/*
 * Dagger Factory for IsMemoryAnalyserEnabledUseCase that combines two dependencies, a
 * StoreDataSource and an AppConfig, each reached through its own provider. get resolves both and
 * forwards them to newInstance in constructor order.
 */
package com.webank.domain.core.store;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IsMemoryAnalyserEnabledUseCase_Factory implements Factory<IsMemoryAnalyserEnabledUseCase> {
  private final Provider<com.webank.data.core.store.StoreDataSource> storeDataSourceProvider;

  private final Provider<com.webank.utils.AppConfig> appConfigProvider;

  public IsMemoryAnalyserEnabledUseCase_Factory(Provider<com.webank.data.core.store.StoreDataSource> storeDataSourceProvider, Provider<com.webank.utils.AppConfig> appConfigProvider) {
    this.storeDataSourceProvider = storeDataSourceProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public IsMemoryAnalyserEnabledUseCase get() {
    // Java evaluates arguments left to right, so the store provider is queried before the config
    // provider, and a new use case results from every call.
    return newInstance(storeDataSourceProvider.get(), appConfigProvider.get());
  }

  public static IsMemoryAnalyserEnabledUseCase_Factory create(Provider<com.webank.data.core.store.StoreDataSource> storeDataSourceProvider, Provider<com.webank.utils.AppConfig> appConfigProvider) {
    return new IsMemoryAnalyserEnabledUseCase_Factory(storeDataSourceProvider, appConfigProvider);
  }

  /**
   * Takes ready instances instead of providers, so it can be called without any provider in place.
   */
  public static IsMemoryAnalyserEnabledUseCase newInstance(com.webank.data.core.store.StoreDataSource storeDataSource, com.webank.utils.AppConfig appConfig) {
    return new IsMemoryAnalyserEnabledUseCase(storeDataSource, appConfig);
  }
}
