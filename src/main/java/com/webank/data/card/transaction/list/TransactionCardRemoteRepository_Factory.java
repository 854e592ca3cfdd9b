/*
 * Creates TransactionCardRemoteRepository instances from a CardActionsApiService provider and an
 * ApiRequestManager provider, the same request-manager type the other card repositories here take.
 * create() and the constructor store the providers, get() reads one value from each, and
 * newInstance() builds the repository from those two values.
 */
package com.webank.data.card.transaction.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class TransactionCardRemoteRepository_Factory implements Factory<TransactionCardRemoteRepository> {
  private final Provider<com.webank.data.card.CardActionsApiService> cardActionsApiServiceProvider;

  private final Provider<com.webank.data.core.ApiRequestManager> requestManagerProvider;

  public TransactionCardRemoteRepository_Factory(Provider<com.webank.data.card.CardActionsApiService> cardActionsApiServiceProvider, Provider<com.webank.data.core.ApiRequestManager> requestManagerProvider) {
    this.cardActionsApiServiceProvider = cardActionsApiServiceProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public TransactionCardRemoteRepository get() {
    return newInstance(cardActionsApiServiceProvider.get(), requestManagerProvider.get());
  }

  public static TransactionCardRemoteRepository_Factory create(Provider<com.webank.data.card.CardActionsApiService> cardActionsApiServiceProvider, Provider<com.webank.data.core.ApiRequestManager> requestManagerProvider) {
    return new TransactionCardRemoteRepository_Factory(cardActionsApiServiceProvider, requestManagerProvider);
  }

  /**
   * Static and provider-free, so other code can build the repository from concrete objects; the
   * argument order follows the repository constructor: service first, then request manager.
   */
  public static TransactionCardRemoteRepository newInstance(com.webank.data.card.CardActionsApiService cardActionsApiService, com.webank.data.core.ApiRequestManager requestManager) {
    return new TransactionCardRemoteRepository(cardActionsApiService, requestManager);
  }
}
