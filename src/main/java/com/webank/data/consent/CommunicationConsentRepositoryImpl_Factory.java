/*
 * Builds CommunicationConsentRepositoryImpl from a CommunicationConsentApiService provider and an
 * ApiRequestManager provider; the request manager is the same type the card repositories take. The
 * providers are held in final fields set by the constructor or create(). get() resolves both and
 * hands them to newInstance(), which calls the repository constructor with the API first and the
 * request manager second.
 */
package com.webank.data.consent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class CommunicationConsentRepositoryImpl_Factory implements Factory<CommunicationConsentRepositoryImpl> {
  private final Provider<com.webank.data.consent.CommunicationConsentApiService> apiProvider;

  private final Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider;

  public CommunicationConsentRepositoryImpl_Factory(Provider<com.webank.data.consent.CommunicationConsentApiService> apiProvider, Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider) {
    this.apiProvider = apiProvider;
    this.apiRequestManagerProvider = apiRequestManagerProvider;
  }

  @Override
  public CommunicationConsentRepositoryImpl get() {
    // No caching: a new repository is returned on every call.
    return newInstance(apiProvider.get(), apiRequestManagerProvider.get());
  }

  public static CommunicationConsentRepositoryImpl_Factory create(Provider<com.webank.data.consent.CommunicationConsentApiService> apiProvider, Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider) {
    return new CommunicationConsentRepositoryImpl_Factory(apiProvider, apiRequestManagerProvider);
  }

  public static CommunicationConsentRepositoryImpl newInstance(com.webank.data.consent.CommunicationConsentApiService api, com.webank.data.core.ApiRequestManager apiRequestManager) {
    return new CommunicationConsentRepositoryImpl(api, apiRequestManager);
  }
}
