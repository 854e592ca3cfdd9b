/*
 * Builds SaveLocalAccountNumberUseCase objects for Dagger around a StoreSecuredDataSource
 * provider. get pulls a data source from the provider and passes it to newInstance, which callers
 * can also use directly.
 */
package com.webank.domain.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SaveLocalAccountNumberUseCase_Factory implements Factory<SaveLocalAccountNumberUseCase> {
  /**
   * Named as a repository, but the type is StoreSecuredDataSource.
   */
  private final Provider<com.webank.data.core.store.StoreSecuredDataSource> repositoryProvider;

  public SaveLocalAccountNumberUseCase_Factory(Provider<com.webank.data.core.store.StoreSecuredDataSource> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveLocalAccountNumberUseCase get() {
    // Each call creates a separate use case with a freshly requested data source.
    return newInstance(repositoryProvider.get());
  }

  public static SaveLocalAccountNumberUseCase_Factory create(Provider<com.webank.data.core.store.StoreSecuredDataSource> repositoryProvider) {
    return new SaveLocalAccountNumberUseCase_Factory(repositoryProvider);
  }

  public static SaveLocalAccountNumberUseCase newInstance(com.webank.data.core.store.StoreSecuredDataSource repository) {
    return new SaveLocalAccountNumberUseCase(repository);
  }
}
