/*
 * Dagger factory that creates CardStatusRemoteRepository from a single CardActionsApiService
 * provider. get resolves it and delegates to newInstance, which calls the repository constructor.
 * Each call yields a new repository.
 */
package com.webank.data.card.cardstatus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardStatusRemoteRepository_Factory implements Factory<CardStatusRemoteRepository> {
  private final Provider<com.webank.data.card.CardActionsApiService> cardStatusApiProvider;

  public CardStatusRemoteRepository_Factory(Provider<com.webank.data.card.CardActionsApiService> cardStatusApiProvider) {
    this.cardStatusApiProvider = cardStatusApiProvider;
  }

  @Override
  public CardStatusRemoteRepository get() {
    // The card actions service is resolved on every call, so whether repositories share it depends
    // on the provider's scope.
    return newInstance(cardStatusApiProvider.get());
  }

  public static CardStatusRemoteRepository_Factory create(Provider<com.webank.data.card.CardActionsApiService> cardStatusApiProvider) {
    return new CardStatusRemoteRepository_Factory(cardStatusApiProvider);
  }

  public static CardStatusRemoteRepository newInstance(com.webank.data.card.CardActionsApiService cardStatusApi) {
    return new CardStatusRemoteRepository(cardStatusApi);
  }
}
