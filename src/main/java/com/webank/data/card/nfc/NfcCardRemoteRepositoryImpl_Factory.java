/*
 * Dagger factory that builds NfcCardRemoteRepositoryImpl from a CardActionsApiService, a
 * SensitiveCardApiService and an ApiRequestManager. The providers are captured at construction.
 * get resolves all three in field order and hands them to newInstance, which invokes the
 * repository constructor. create is a static wrapper for the factory constructor, and since no
 * instance is kept, every get makes a new repository.
 */
package com.webank.data.card.nfc;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NfcCardRemoteRepositoryImpl_Factory implements Factory<NfcCardRemoteRepositoryImpl> {
  private final Provider<com.webank.data.card.CardActionsApiService> cardActionsApiServiceProvider;

  /**
   * Sensitive card API service, passed as the second constructor argument. Its type differs from
   * the card actions service, so the two cannot be mixed up silently.
   */
  private final Provider<com.webank.data.card.SensitiveCardApiService> sensitiveCardApiServiceProvider;

  private final Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider;

  public NfcCardRemoteRepositoryImpl_Factory(Provider<com.webank.data.card.CardActionsApiService> cardActionsApiServiceProvider, Provider<com.webank.data.card.SensitiveCardApiService> sensitiveCardApiServiceProvider, Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider) {
    this.cardActionsApiServiceProvider = cardActionsApiServiceProvider;
    this.sensitiveCardApiServiceProvider = sensitiveCardApiServiceProvider;
    this.apiRequestManagerProvider = apiRequestManagerProvider;
  }

  @Override
  public NfcCardRemoteRepositoryImpl get() {
    // Providers are resolved left to right on every call. A provider that throws stops
    // construction before the repository exists.
    return newInstance(cardActionsApiServiceProvider.get(), sensitiveCardApiServiceProvider.get(), apiRequestManagerProvider.get());
  }

  public static NfcCardRemoteRepositoryImpl_Factory create(Provider<com.webank.data.card.CardActionsApiService> cardActionsApiServiceProvider, Provider<com.webank.data.card.SensitiveCardApiService> sensitiveCardApiServiceProvider, Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider) {
    return new NfcCardRemoteRepositoryImpl_Factory(cardActionsApiServiceProvider, sensitiveCardApiServiceProvider, apiRequestManagerProvider);
  }

  /**
   * Builds the repository from already resolved dependencies, bypassing the providers.
   */
  public static NfcCardRemoteRepositoryImpl newInstance(com.webank.data.card.CardActionsApiService cardActionsApiService, com.webank.data.card.SensitiveCardApiService sensitiveCardApiService, com.webank.data.core.ApiRequestManager apiRequestManager) {
    return new NfcCardRemoteRepositoryImpl(cardActionsApiService, sensitiveCardApiService, apiRequestManager);
  }
}
