/*
 * Supplies WalletCardVerificationRepositoryImpl to Dagger from four providers: a card-actions API
 * service, a sensitive-card API service, an ApiRequestManager and a StoreSecuredDataSource. The
 * constructor or create() keeps the providers. get() pulls one value from each provider and passes
 * them to newInstance(), the only place in this class that calls the repository constructor. Every
 * parameter has a different type, so reordering the repository constructor's parameters shows up
 * as a compile error here rather than as swapped values.
 */
package com.webank.data.card.tapandpay.external;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class WalletCardVerificationRepositoryImpl_Factory implements Factory<WalletCardVerificationRepositoryImpl> {
  private final Provider<com.webank.data.card.CardActionsApiService> cardActionsApiServiceProvider;

  private final Provider<com.webank.data.card.SensitiveCardApiService> sensitiveCardApiServiceProvider;

  private final Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider;

  private final Provider<com.webank.data.core.store.StoreSecuredDataSource> storeSecuredDataSourceProvider;

  /**
   * Stores the providers without null checks; a null provider fails only later, with a
   * NullPointerException when get() dereferences it.
   */
  public WalletCardVerificationRepositoryImpl_Factory(Provider<com.webank.data.card.CardActionsApiService> cardActionsApiServiceProvider, Provider<com.webank.data.card.SensitiveCardApiService> sensitiveCardApiServiceProvider, Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider, Provider<com.webank.data.core.store.StoreSecuredDataSource> storeSecuredDataSourceProvider) {
    this.cardActionsApiServiceProvider = cardActionsApiServiceProvider;
    this.sensitiveCardApiServiceProvider = sensitiveCardApiServiceProvider;
    this.apiRequestManagerProvider = apiRequestManagerProvider;
    this.storeSecuredDataSourceProvider = storeSecuredDataSourceProvider;
  }

  @Override
  public WalletCardVerificationRepositoryImpl get() {
    // Java evaluates the four provider calls left to right, so the card-actions service is
    // requested first and the secured data source last; a provider that throws stops the chain
    // before the repository is built.
    return newInstance(cardActionsApiServiceProvider.get(), sensitiveCardApiServiceProvider.get(), apiRequestManagerProvider.get(), storeSecuredDataSourceProvider.get());
  }

  public static WalletCardVerificationRepositoryImpl_Factory create(Provider<com.webank.data.card.CardActionsApiService> cardActionsApiServiceProvider, Provider<com.webank.data.card.SensitiveCardApiService> sensitiveCardApiServiceProvider, Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider, Provider<com.webank.data.core.store.StoreSecuredDataSource> storeSecuredDataSourceProvider) {
    return new WalletCardVerificationRepositoryImpl_Factory(cardActionsApiServiceProvider, sensitiveCardApiServiceProvider, apiRequestManagerProvider, storeSecuredDataSourceProvider);
  }

  public static WalletCardVerificationRepositoryImpl newInstance(com.webank.data.card.CardActionsApiService cardActionsApiService, com.webank.data.card.SensitiveCardApiService sensitiveCardApiService, com.webank.data.core.ApiRequestManager apiRequestManager, com.webank.data.core.store.StoreSecuredDataSource storeSecuredDataSource) {
    return new WalletCardVerificationRepositoryImpl(cardActionsApiService, sensitiveCardApiService, apiRequestManager, storeSecuredDataSource);
  }
}
