/*
 * Dagger factory that builds BlockCardRemoteRepository from a CardActionsApiService and an
 * ApiRequestManager. Both providers are stored at construction. get resolves them and passes them
 * to newInstance, which calls the repository constructor, and create wraps the factory
 * constructor. No repository is cached, so every get returns a new one.
 */
package com.webank.data.card.block;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BlockCardRemoteRepository_Factory implements Factory<BlockCardRemoteRepository> {
  private final Provider<com.webank.data.card.CardActionsApiService> cardActionsApiServiceProvider;

  private final Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider;

  public BlockCardRemoteRepository_Factory(Provider<com.webank.data.card.CardActionsApiService> cardActionsApiServiceProvider, Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider) {
    this.cardActionsApiServiceProvider = cardActionsApiServiceProvider;
    this.apiRequestManagerProvider = apiRequestManagerProvider;
  }

  @Override
  public BlockCardRemoteRepository get() {
    // The card actions service must come first and the request manager second, matching the
    // repository constructor's parameters.
    return newInstance(cardActionsApiServiceProvider.get(), apiRequestManagerProvider.get());
  }

  public static BlockCardRemoteRepository_Factory create(Provider<com.webank.data.card.CardActionsApiService> cardActionsApiServiceProvider, Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider) {
    return new BlockCardRemoteRepository_Factory(cardActionsApiServiceProvider, apiRequestManagerProvider);
  }

  /**
   * Builds the repository from resolved values without involving providers.
   */
  public static BlockCardRemoteRepository newInstance(com.webank.data.card.CardActionsApiService cardActionsApiService, com.webank.data.core.ApiRequestManager apiRequestManager) {
    return new BlockCardRemoteRepository(cardActionsApiService, apiRequestManager);
  }
}
