/*
 * Dagger factory for ApplicantRemoteRepository, which needs an ApiRequestManager, a
 * DefaultDispatcherProvider and an ApplicantApiService. The three providers are captured at
 * construction. get resolves them in field order and passes the results to newInstance, which
 * invokes the repository constructor. create builds the factory statically, and the factory holds
 * no repository, so each get makes a new one.
 */
package com.webank.data.applicant;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplicantRemoteRepository_Factory implements Factory<ApplicantRemoteRepository> {
  private final Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider;

  /**
   * Resolved once per get call and passed as the second constructor argument.
   */
  private final Provider<com.webank.utils.di.DefaultDispatcherProvider> dispatcherProviderProvider;

  private final Provider<com.webank.data.applicant.ApplicantApiService> applicantApiServiceProvider;

  public ApplicantRemoteRepository_Factory(Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider, Provider<com.webank.utils.di.DefaultDispatcherProvider> dispatcherProviderProvider, Provider<com.webank.data.applicant.ApplicantApiService> applicantApiServiceProvider) {
    this.apiRequestManagerProvider = apiRequestManagerProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.applicantApiServiceProvider = applicantApiServiceProvider;
  }

  @Override
  public ApplicantRemoteRepository get() {
    // Providers are queried left to right; a provider that throws stops construction before the
    // repository exists.
    return newInstance(apiRequestManagerProvider.get(), dispatcherProviderProvider.get(), applicantApiServiceProvider.get());
  }

  public static ApplicantRemoteRepository_Factory create(Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider, Provider<com.webank.utils.di.DefaultDispatcherProvider> dispatcherProviderProvider, Provider<com.webank.data.applicant.ApplicantApiService> applicantApiServiceProvider) {
    return new ApplicantRemoteRepository_Factory(apiRequestManagerProvider, dispatcherProviderProvider, applicantApiServiceProvider);
  }

  /**
   * Takes already resolved dependencies, so a caller can build the repository without going
   * through any Provider.
   */
  public static ApplicantRemoteRepository newInstance(com.webank.data.core.ApiRequestManager apiRequestManager, com.webank.utils.di.DefaultDispatcherProvider dispatcherProvider, com.webank.data.applicant.ApplicantApiService applicantApiService) {
    return new ApplicantRemoteRepository(apiRequestManager, dispatcherProvider, applicantApiService);
  }
}
