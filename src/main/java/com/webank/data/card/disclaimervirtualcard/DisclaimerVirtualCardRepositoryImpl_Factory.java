/*
 * Dagger factory that builds DisclaimerVirtualCardRepositoryImpl around a StoreSecuredDataSource.
 * The provider is stored at construction, resolved in get and handed to newInstance, which calls
 * the repository constructor. create wraps the factory constructor. Each get returns a new
 * repository.
 */
package com.webank.data.card.disclaimervirtualcard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DisclaimerVirtualCardRepositoryImpl_Factory implements Factory<DisclaimerVirtualCardRepositoryImpl> {
  private final Provider<com.webank.data.core.store.StoreSecuredDataSource> storeSecuredDataSourceProvider;

  public DisclaimerVirtualCardRepositoryImpl_Factory(Provider<com.webank.data.core.store.StoreSecuredDataSource> storeSecuredDataSourceProvider) {
    this.storeSecuredDataSourceProvider = storeSecuredDataSourceProvider;
  }

  @Override
  public DisclaimerVirtualCardRepositoryImpl get() {
    // Resolves the secured store on each call rather than once in the constructor.
    return newInstance(storeSecuredDataSourceProvider.get());
  }

  public static DisclaimerVirtualCardRepositoryImpl_Factory create(Provider<com.webank.data.core.store.StoreSecuredDataSource> storeSecuredDataSourceProvider) {
    return new DisclaimerVirtualCardRepositoryImpl_Factory(storeSecuredDataSourceProvider);
  }

  /**
   * Direct path for callers that already hold the data source.
   */
  public static DisclaimerVirtualCardRepositoryImpl newInstance(com.webank.data.core.store.StoreSecuredDataSource storeSecuredDataSource) {
    return new DisclaimerVirtualCardRepositoryImpl(storeSecuredDataSource);
  }
}
