/*
 * Produces PushProvisioningRemoteRepositoryImpl objects from a SensitiveCardApiService provider
 * and an ApiRequestManager provider. The constructor and create() only hold the providers. get()
 * resolves both and delegates to newInstance(), the single point that calls the repository
 * constructor; callers can also use newInstance() directly with ready-made dependencies.
 */
package com.webank.data.card.tapandpay.internal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PushProvisioningRemoteRepositoryImpl_Factory implements Factory<PushProvisioningRemoteRepositoryImpl> {
  private final Provider<com.webank.data.card.SensitiveCardApiService> cardApiServiceProvider;

  private final Provider<com.webank.data.core.ApiRequestManager> requestManagerProvider;

  public PushProvisioningRemoteRepositoryImpl_Factory(Provider<com.webank.data.card.SensitiveCardApiService> cardApiServiceProvider, Provider<com.webank.data.core.ApiRequestManager> requestManagerProvider) {
    this.cardApiServiceProvider = cardApiServiceProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public PushProvisioningRemoteRepositoryImpl get() {
    // A fresh repository comes back from every call; whether the service and request manager are
    // shared between those repositories depends on how the supplied providers are scoped.
    return newInstance(cardApiServiceProvider.get(), requestManagerProvider.get());
  }

  public static PushProvisioningRemoteRepositoryImpl_Factory create(Provider<com.webank.data.card.SensitiveCardApiService> cardApiServiceProvider, Provider<com.webank.data.core.ApiRequestManager> requestManagerProvider) {
    return new PushProvisioningRemoteRepositoryImpl_Factory(cardApiServiceProvider, requestManagerProvider);
  }

  public static PushProvisioningRemoteRepositoryImpl newInstance(com.webank.data.card.SensitiveCardApiService cardApiService, com.webank.data.core.ApiRequestManager requestManager) {
    return new PushProvisioningRemoteRepositoryImpl(cardApiService, requestManager);
  }
}
