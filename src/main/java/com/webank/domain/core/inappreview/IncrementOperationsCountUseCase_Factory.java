/*
 * Creates IncrementOperationsCountUseCase objects for Dagger, each given a StoreDataSource. The
 * factory holds that provider. get fetches a data source per call and delegates construction to
 * newInstance.
 */
package com.webank.domain.core.inappreview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IncrementOperationsCountUseCase_Factory implements Factory<IncrementOperationsCountUseCase> {
  /**
   * Although named a repository, this field provides a StoreDataSource.
   */
  private final Provider<com.webank.data.core.store.StoreDataSource> storeRepositoryProvider;

  public IncrementOperationsCountUseCase_Factory(Provider<com.webank.data.core.store.StoreDataSource> storeRepositoryProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
  }

  @Override
  public IncrementOperationsCountUseCase get() {
    // Each call returns a separate use case built from a freshly requested data source.
    return newInstance(storeRepositoryProvider.get());
  }

  public static IncrementOperationsCountUseCase_Factory create(Provider<com.webank.data.core.store.StoreDataSource> storeRepositoryProvider) {
    return new IncrementOperationsCountUseCase_Factory(storeRepositoryProvider);
  }

  public static IncrementOperationsCountUseCase newInstance(com.webank.data.core.store.StoreDataSource storeRepository) {
    return new IncrementOperationsCountUseCase(storeRepository);
  }
}
