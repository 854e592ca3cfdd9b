/*
 * Dagger factory that creates LockCardRemoteRepository from a CardActionsApiService and an
 * ApiRequestManager. The two providers are kept from construction. get resolves them and forwards
 * them to newInstance, which calls the repository constructor, and create wraps the factory
 * constructor. Nothing is cached, so each get returns a fresh repository.
 */
package com.webank.data.card.lock;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LockCardRemoteRepository_Factory implements Factory<LockCardRemoteRepository> {
  private final Provider<com.webank.data.card.CardActionsApiService> cardActionsApiServiceProvider;

  private final Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider;

  public LockCardRemoteRepository_Factory(Provider<com.webank.data.card.CardActionsApiService> cardActionsApiServiceProvider, Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider) {
    this.cardActionsApiServiceProvider = cardActionsApiServiceProvider;
    this.apiRequestManagerProvider = apiRequestManagerProvider;
  }

  @Override
  public LockCardRemoteRepository get() {
    // The card actions service is resolved first and the request manager second, the same order as
    // the repository constructor's parameters.
    return newInstance(cardActionsApiServiceProvider.get(), apiRequestManagerProvider.get());
  }

  public static LockCardRemoteRepository_Factory create(Provider<com.webank.data.card.CardActionsApiService> cardActionsApiServiceProvider, Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider) {
    return new LockCardRemoteRepository_Factory(cardActionsApiServiceProvider, apiRequestManagerProvider);
  }

  /**
   * Accepts resolved values directly, with no provider involved.
   */
  public static LockCardRemoteRepository newInstance(com.webank.data.card.CardActionsApiService cardActionsApiService, com.webank.data.core.ApiRequestManager apiRequestManager) {
    return new LockCardRemoteRepository(cardActionsApiService, apiRequestManager);
  }
}
