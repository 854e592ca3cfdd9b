/*
 * Dagger factory that assembles CardLimitsRemoteRepository from a CardActionsApiService, a
 * SensitiveCardApiService and an ApiRequestManager. All three providers are stored at
 * construction. get resolves them in field order and passes the values to newInstance, which calls
 * the repository constructor. create builds the factory statically, and because no instance is
 * cached, each get creates a new repository.
 */
package com.webank.data.card.limits;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardLimitsRemoteRepository_Factory implements Factory<CardLimitsRemoteRepository> {
  private final Provider<com.webank.data.card.CardActionsApiService> cardActionsApiServiceProvider;

  /**
   * Second of the two card API services. The two have distinct types, so swapping them is a
   * compile error.
   */
  private final Provider<com.webank.data.card.SensitiveCardApiService> sensitiveCardApiServiceProvider;

  private final Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider;

  public CardLimitsRemoteRepository_Factory(Provider<com.webank.data.card.CardActionsApiService> cardActionsApiServiceProvider, Provider<com.webank.data.card.SensitiveCardApiService> sensitiveCardApiServiceProvider, Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider) {
    this.cardActionsApiServiceProvider = cardActionsApiServiceProvider;
    this.sensitiveCardApiServiceProvider = sensitiveCardApiServiceProvider;
    this.apiRequestManagerProvider = apiRequestManagerProvider;
  }

  @Override
  public CardLimitsRemoteRepository get() {
    // Providers are queried left to right, matching the constructor's parameter order. Any
    // provider failure aborts construction.
    return newInstance(cardActionsApiServiceProvider.get(), sensitiveCardApiServiceProvider.get(), apiRequestManagerProvider.get());
  }

  public static CardLimitsRemoteRepository_Factory create(Provider<com.webank.data.card.CardActionsApiService> cardActionsApiServiceProvider, Provider<com.webank.data.card.SensitiveCardApiService> sensitiveCardApiServiceProvider, Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider) {
    return new CardLimitsRemoteRepository_Factory(cardActionsApiServiceProvider, sensitiveCardApiServiceProvider, apiRequestManagerProvider);
  }

  /**
   * Builds the repository from resolved dependencies without providers.
   */
  public static CardLimitsRemoteRepository newInstance(com.webank.data.card.CardActionsApiService cardActionsApiService, com.webank.data.card.SensitiveCardApiService sensitiveCardApiService, com.webank.data.core.ApiRequestManager apiRequestManager) {
    return new CardLimitsRemoteRepository(cardActionsApiService, sensitiveCardApiService, apiRequestManager);
  }
}
