/*
 * Creates UnLockCardRemoteRepository objects from a SensitiveCardApiService and an
 * ApiRequestManager supplied through Providers. The factory holds only the two providers, so it
 * keeps no state between calls. Each get() resolves both providers and goes through newInstance(),
 * the one place the repository constructor is invoked.
 */
package com.webank.data.card.unlock;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class UnLockCardRemoteRepository_Factory implements Factory<UnLockCardRemoteRepository> {
  private final Provider<com.webank.data.card.SensitiveCardApiService> sensitiveCardApiServiceProvider;

  private final Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider;

  /**
   * Assigns the providers as given, with no checks; a null one surfaces only when get()
   * dereferences it, as a NullPointerException.
   */
  public UnLockCardRemoteRepository_Factory(Provider<com.webank.data.card.SensitiveCardApiService> sensitiveCardApiServiceProvider, Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider) {
    this.sensitiveCardApiServiceProvider = sensitiveCardApiServiceProvider;
    this.apiRequestManagerProvider = apiRequestManagerProvider;
  }

  @Override
  public UnLockCardRemoteRepository get() {
    return newInstance(sensitiveCardApiServiceProvider.get(), apiRequestManagerProvider.get());
  }

  public static UnLockCardRemoteRepository_Factory create(Provider<com.webank.data.card.SensitiveCardApiService> sensitiveCardApiServiceProvider, Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider) {
    return new UnLockCardRemoteRepository_Factory(sensitiveCardApiServiceProvider, apiRequestManagerProvider);
  }

  /**
   * Usable without Dagger: pass the service first, then the request manager.
   */
  public static UnLockCardRemoteRepository newInstance(com.webank.data.card.SensitiveCardApiService sensitiveCardApiService, com.webank.data.core.ApiRequestManager apiRequestManager) {
    return new UnLockCardRemoteRepository(sensitiveCardApiService, apiRequestManager);
  }
}
