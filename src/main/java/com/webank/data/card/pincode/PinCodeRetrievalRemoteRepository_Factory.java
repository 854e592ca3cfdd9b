/*
 * Builds PinCodeRetrievalRemoteRepository instances for Dagger from two providers: a
 * SensitiveCardApiService and an ApiRequestManager. The constructor or create() stores the
 * providers. Each get() call asks both providers for a value and hands the two values to
 * newInstance(), which calls the repository constructor directly. newInstance() can also be called
 * on its own when both dependencies are already at hand.
 */
package com.webank.data.card.pincode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PinCodeRetrievalRemoteRepository_Factory implements Factory<PinCodeRetrievalRemoteRepository> {
  private final Provider<com.webank.data.card.SensitiveCardApiService> pinCodeApiServiceProvider;

  private final Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider;

  public PinCodeRetrievalRemoteRepository_Factory(Provider<com.webank.data.card.SensitiveCardApiService> pinCodeApiServiceProvider, Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider) {
    this.pinCodeApiServiceProvider = pinCodeApiServiceProvider;
    this.apiRequestManagerProvider = apiRequestManagerProvider;
  }

  @Override
  public PinCodeRetrievalRemoteRepository get() {
    // The providers are resolved on every call, service first, so each get() yields a separate
    // repository unless the providers themselves reuse values.
    return newInstance(pinCodeApiServiceProvider.get(), apiRequestManagerProvider.get());
  }

  public static PinCodeRetrievalRemoteRepository_Factory create(Provider<com.webank.data.card.SensitiveCardApiService> pinCodeApiServiceProvider, Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider) {
    return new PinCodeRetrievalRemoteRepository_Factory(pinCodeApiServiceProvider, apiRequestManagerProvider);
  }

  public static PinCodeRetrievalRemoteRepository newInstance(com.webank.data.card.SensitiveCardApiService pinCodeApiService, com.webank.data.core.ApiRequestManager apiRequestManager) {
    return new PinCodeRetrievalRemoteRepository(pinCodeApiService, apiRequestManager);
  }
}
