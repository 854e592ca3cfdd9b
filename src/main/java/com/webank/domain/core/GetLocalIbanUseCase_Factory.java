/*
 * Creates GetLocalIbanUseCase objects for Dagger, each given a StoreSecuredDataSource. get fetches
 * the data source from the stored provider and passes it to newInstance, which builds the use
 * case.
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
public final class GetLocalIbanUseCase_Factory implements Factory<GetLocalIbanUseCase> {
  /**
   * Despite its name, this field holds a provider of StoreSecuredDataSource, not of a repository
   * type.
   */
  private final Provider<com.webank.data.core.store.StoreSecuredDataSource> repositoryProvider;

  public GetLocalIbanUseCase_Factory(Provider<com.webank.data.core.store.StoreSecuredDataSource> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetLocalIbanUseCase get() {
    // Each call asks the provider anew and returns a separate use case.
    return newInstance(repositoryProvider.get());
  }

  public static GetLocalIbanUseCase_Factory create(Provider<com.webank.data.core.store.StoreSecuredDataSource> repositoryProvider) {
    return new GetLocalIbanUseCase_Factory(repositoryProvider);
  }

  public static GetLocalIbanUseCase newInstance(com.webank.data.core.store.StoreSecuredDataSource repository) {
    return new GetLocalIbanUseCase(repository);
  }
}
