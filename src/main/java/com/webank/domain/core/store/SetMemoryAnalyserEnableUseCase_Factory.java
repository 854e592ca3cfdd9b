/*
 * Dagger Factory for SetMemoryAnalyserEnableUseCase: it keeps a StoreDataSource provider and, on
 * get, resolves it and constructs the use case through newInstance.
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
public final class SetMemoryAnalyserEnableUseCase_Factory implements Factory<SetMemoryAnalyserEnableUseCase> {
  private final Provider<com.webank.data.core.store.StoreDataSource> storeDataSourceProvider;

  public SetMemoryAnalyserEnableUseCase_Factory(Provider<com.webank.data.core.store.StoreDataSource> storeDataSourceProvider) {
    this.storeDataSourceProvider = storeDataSourceProvider;
  }

  @Override
  public SetMemoryAnalyserEnableUseCase get() {
    // There is no caching: each call resolves the data source anew and wraps it in a new use case.
    return newInstance(storeDataSourceProvider.get());
  }

  public static SetMemoryAnalyserEnableUseCase_Factory create(Provider<com.webank.data.core.store.StoreDataSource> storeDataSourceProvider) {
    return new SetMemoryAnalyserEnableUseCase_Factory(storeDataSourceProvider);
  }

  /**
   * Direct construction path that takes a resolved data source rather than a provider.
   */
  public static SetMemoryAnalyserEnableUseCase newInstance(com.webank.data.core.store.StoreDataSource storeDataSource) {
    return new SetMemoryAnalyserEnableUseCase(storeDataSource);
  }
}
