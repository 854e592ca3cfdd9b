/*
 * Builds GetLocalAccountNumberUseCase objects for Dagger from a StoreSecuredDataSource. The
 * factory stores the data source provider once. get asks it for a data source on each call and
 * hands that to newInstance, which constructs the use case.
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
public final class GetLocalAccountNumberUseCase_Factory implements Factory<GetLocalAccountNumberUseCase> {
  private final Provider<com.webank.data.core.store.StoreSecuredDataSource> dataSourceProvider;

  public GetLocalAccountNumberUseCase_Factory(Provider<com.webank.data.core.store.StoreSecuredDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public GetLocalAccountNumberUseCase get() {
    // A new use case is created per call. Whether they share one data source is decided by how the
    // provider is bound, not here.
    return newInstance(dataSourceProvider.get());
  }

  public static GetLocalAccountNumberUseCase_Factory create(Provider<com.webank.data.core.store.StoreSecuredDataSource> dataSourceProvider) {
    return new GetLocalAccountNumberUseCase_Factory(dataSourceProvider);
  }

  public static GetLocalAccountNumberUseCase newInstance(com.webank.data.core.store.StoreSecuredDataSource dataSource) {
    return new GetLocalAccountNumberUseCase(dataSource);
  }
}
