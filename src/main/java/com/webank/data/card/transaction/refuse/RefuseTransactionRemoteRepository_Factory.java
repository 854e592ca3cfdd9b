/*
 * Supplies RefuseTransactionRemoteRepository objects built from a CardActionsApiService and an
 * ApiRequestManager, each reached through a Provider held in a final field. Control runs from
 * get() to the two providers and then into newInstance(), which alone invokes the repository
 * constructor. A change to that constructor's parameters therefore needs matching edits in
 * newInstance(), get(), create() and this factory's constructor.
 */
package com.webank.data.card.transaction.refuse;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class RefuseTransactionRemoteRepository_Factory implements Factory<RefuseTransactionRemoteRepository> {
  private final Provider<com.webank.data.card.CardActionsApiService> cardActionsApiServiceProvider;

  private final Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider;

  public RefuseTransactionRemoteRepository_Factory(Provider<com.webank.data.card.CardActionsApiService> cardActionsApiServiceProvider, Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider) {
    this.cardActionsApiServiceProvider = cardActionsApiServiceProvider;
    this.apiRequestManagerProvider = apiRequestManagerProvider;
  }

  @Override
  public RefuseTransactionRemoteRepository get() {
    // Providers are read only here, not when the factory is made, so creating the factory never
    // builds a service or request manager.
    return newInstance(cardActionsApiServiceProvider.get(), apiRequestManagerProvider.get());
  }

  public static RefuseTransactionRemoteRepository_Factory create(Provider<com.webank.data.card.CardActionsApiService> cardActionsApiServiceProvider, Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider) {
    return new RefuseTransactionRemoteRepository_Factory(cardActionsApiServiceProvider, apiRequestManagerProvider);
  }

  public static RefuseTransactionRemoteRepository newInstance(com.webank.data.card.CardActionsApiService cardActionsApiService, com.webank.data.core.ApiRequestManager apiRequestManager) {
    return new RefuseTransactionRemoteRepository(cardActionsApiService, apiRequestManager);
  }
}
