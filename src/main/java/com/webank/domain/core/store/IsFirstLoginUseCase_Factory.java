/*
 * Dagger Factory producing IsFirstLoginUseCase: get pulls a StoreDataSource from the stored
 * provider and passes it to newInstance, which calls the use case constructor.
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
public final class IsFirstLoginUseCase_Factory implements Factory<IsFirstLoginUseCase> {
  private final Provider<com.webank.data.core.store.StoreDataSource> storeDataSourceProvider;

  public IsFirstLoginUseCase_Factory(Provider<com.webank.data.core.store.StoreDataSource> storeDataSourceProvider) {
    this.storeDataSourceProvider = storeDataSourceProvider;
  }

  @Override
  public IsFirstLoginUseCase get() {
    // Calls the provider each time, so each get returns a new use case; whether the data source is
    // shared depends on that provider's binding.
    return newInstance(storeDataSourceProvider.get());
  }

  /**
   * Static entry point that does the same as the public constructor.
   */
  public static IsFirstLoginUseCase_Factory create(Provider<com.webank.data.core.store.StoreDataSource> storeDataSourceProvider) {
    return new IsFirstLoginUseCase_Factory(storeDataSourceProvider);
  }

  public static IsFirstLoginUseCase newInstance(com.webank.data.core.store.StoreDataSource storeDataSource) {
    return new IsFirstLoginUseCase(storeDataSource);
  }
}
