/*
 * Produces DeviceIdRepositoryImpl from a StoreSecuredDataSource provider, the same data-source
 * type the wallet card verification repository takes. get() resolves the source and hands it to
 * newInstance(), which calls the repository constructor; newInstance() can also be called directly
 * with an existing source.
 */
package com.webank.data.core.device;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class DeviceIdRepositoryImpl_Factory implements Factory<DeviceIdRepositoryImpl> {
  private final Provider<com.webank.data.core.store.StoreSecuredDataSource> securedDataSourceProvider;

  public DeviceIdRepositoryImpl_Factory(Provider<com.webank.data.core.store.StoreSecuredDataSource> securedDataSourceProvider) {
    this.securedDataSourceProvider = securedDataSourceProvider;
  }

  @Override
  public DeviceIdRepositoryImpl get() {
    // Resolved on every call, so each repository gets whatever the provider returns at that
    // moment.
    return newInstance(securedDataSourceProvider.get());
  }

  public static DeviceIdRepositoryImpl_Factory create(Provider<com.webank.data.core.store.StoreSecuredDataSource> securedDataSourceProvider) {
    return new DeviceIdRepositoryImpl_Factory(securedDataSourceProvider);
  }

  public static DeviceIdRepositoryImpl newInstance(com.webank.data.core.store.StoreSecuredDataSource securedDataSource) {
    return new DeviceIdRepositoryImpl(securedDataSource);
  }
}
