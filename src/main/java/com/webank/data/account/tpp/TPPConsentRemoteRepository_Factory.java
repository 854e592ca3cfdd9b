/*
 * Dagger factory that creates TPPConsentRemoteRepository from an ApiRequestManager and a
 * TPPConsentApiService, both held as providers. get resolves both providers and delegates to
 * newInstance, the only place the repository constructor is called. create is a static wrapper
 * around the factory constructor. Each get returns a fresh repository because nothing is stored.
 */
package com.webank.data.account.tpp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TPPConsentRemoteRepository_Factory implements Factory<TPPConsentRemoteRepository> {
  private final Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider;

  private final Provider<com.webank.data.account.tpp.TPPConsentApiService> tppConsentApiServiceProvider;

  public TPPConsentRemoteRepository_Factory(Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider, Provider<com.webank.data.account.tpp.TPPConsentApiService> tppConsentApiServiceProvider) {
    this.apiRequestManagerProvider = apiRequestManagerProvider;
    this.tppConsentApiServiceProvider = tppConsentApiServiceProvider;
  }

  @Override
  public TPPConsentRemoteRepository get() {
    // The argument order must match the repository constructor: the request manager first, then
    // the consent API service.
    return newInstance(apiRequestManagerProvider.get(), tppConsentApiServiceProvider.get());
  }

  public static TPPConsentRemoteRepository_Factory create(Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider, Provider<com.webank.data.account.tpp.TPPConsentApiService> tppConsentApiServiceProvider) {
    return new TPPConsentRemoteRepository_Factory(apiRequestManagerProvider, tppConsentApiServiceProvider);
  }

  /**
   * Takes already resolved values and involves no provider.
   */
  public static TPPConsentRemoteRepository newInstance(com.webank.data.core.ApiRequestManager apiRequestManager, com.webank.data.account.tpp.TPPConsentApiService tppConsentApiService) {
    return new TPPConsentRemoteRepository(apiRequestManager, tppConsentApiService);
  }
}
