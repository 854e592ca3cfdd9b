/*
 * Builds RegisterTokenRemoteRepository for Dagger from an ApiRequestManager provider and a
 * PushNotificationApiService provider from the same package. Unlike the card repositories, this
 * repository's service dependency is the push-notification API rather than a card API service.
 * get() resolves both providers in declaration order and passes the results to newInstance(),
 * which calls the repository constructor. create() is the static way to make the factory from the
 * two providers.
 */
package com.webank.data.card.transaction.notification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class RegisterTokenRemoteRepository_Factory implements Factory<RegisterTokenRemoteRepository> {
  private final Provider<com.webank.data.card.transaction.notification.PushNotificationApiService> pushNotificationApiServiceProvider;

  private final Provider<com.webank.data.core.ApiRequestManager> requestManagerProvider;

  public RegisterTokenRemoteRepository_Factory(Provider<com.webank.data.card.transaction.notification.PushNotificationApiService> pushNotificationApiServiceProvider, Provider<com.webank.data.core.ApiRequestManager> requestManagerProvider) {
    this.pushNotificationApiServiceProvider = pushNotificationApiServiceProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public RegisterTokenRemoteRepository get() {
    // Each call produces a new repository; this factory caches nothing.
    return newInstance(pushNotificationApiServiceProvider.get(), requestManagerProvider.get());
  }

  public static RegisterTokenRemoteRepository_Factory create(Provider<com.webank.data.card.transaction.notification.PushNotificationApiService> pushNotificationApiServiceProvider, Provider<com.webank.data.core.ApiRequestManager> requestManagerProvider) {
    return new RegisterTokenRemoteRepository_Factory(pushNotificationApiServiceProvider, requestManagerProvider);
  }

  public static RegisterTokenRemoteRepository newInstance(com.webank.data.card.transaction.notification.PushNotificationApiService pushNotificationApiService, com.webank.data.core.ApiRequestManager requestManager) {
    return new RegisterTokenRemoteRepository(pushNotificationApiService, requestManager);
  }
}
