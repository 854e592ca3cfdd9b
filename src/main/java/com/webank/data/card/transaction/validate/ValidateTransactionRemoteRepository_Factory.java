/*
 * Provides ValidateTransactionRemoteRepository instances from a SensitiveCardApiService provider
 * and an ApiRequestManager provider. The constructor and create() just keep the two providers.
 * get() asks each provider for a value, service first, and hands both to newInstance(), which
 * calls the repository constructor. newInstance() is static and needs no providers, so it works
 * wherever both dependencies already exist.
 */
package com.webank.data.card.transaction.validate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ValidateTransactionRemoteRepository_Factory implements Factory<ValidateTransactionRemoteRepository> {
  private final Provider<com.webank.data.card.SensitiveCardApiService> sensitiveCardApiServiceProvider;

  private final Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider;

  public ValidateTransactionRemoteRepository_Factory(Provider<com.webank.data.card.SensitiveCardApiService> sensitiveCardApiServiceProvider, Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider) {
    this.sensitiveCardApiServiceProvider = sensitiveCardApiServiceProvider;
    this.apiRequestManagerProvider = apiRequestManagerProvider;
  }

  @Override
  public ValidateTransactionRemoteRepository get() {
    // Builds a new repository per call; an exception thrown by either provider reaches the caller,
    // and no repository is created.
    return newInstance(sensitiveCardApiServiceProvider.get(), apiRequestManagerProvider.get());
  }

  public static ValidateTransactionRemoteRepository_Factory create(Provider<com.webank.data.card.SensitiveCardApiService> sensitiveCardApiServiceProvider, Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider) {
    return new ValidateTransactionRemoteRepository_Factory(sensitiveCardApiServiceProvider, apiRequestManagerProvider);
  }

  public static ValidateTransactionRemoteRepository newInstance(com.webank.data.card.SensitiveCardApiService sensitiveCardApiService, com.webank.data.core.ApiRequestManager apiRequestManager) {
    return new ValidateTransactionRemoteRepository(sensitiveCardApiService, apiRequestManager);
  }
}
