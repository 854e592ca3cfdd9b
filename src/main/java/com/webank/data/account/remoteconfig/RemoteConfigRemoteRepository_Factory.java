/*
 * Builds RemoteConfigRemoteRepository objects from a BankAccountService and an ApiRequestManager.
 * create() wraps both providers in a factory, and each get() resolves the two providers once and
 * forwards their values to newInstance(), which calls the repository constructor and also serves
 * callers that already hold both values.
 */
package com.webank.data.account.remoteconfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteConfigRemoteRepository_Factory implements Factory<RemoteConfigRemoteRepository> {
  /**
   * Provider typed as BankAccountService, held under the name remoteConfigService to match the
   * repository constructor's parameter.
   */
  private final Provider<com.webank.data.account.bankaccount.BankAccountService> remoteConfigServiceProvider;

  private final Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider;

  public RemoteConfigRemoteRepository_Factory(Provider<com.webank.data.account.bankaccount.BankAccountService> remoteConfigServiceProvider, Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider) {
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
    this.apiRequestManagerProvider = apiRequestManagerProvider;
  }

  @Override
  public RemoteConfigRemoteRepository get() {
    // The service is fetched before the request manager, and because nothing is cached, two calls
    // give two distinct repositories.
    return newInstance(remoteConfigServiceProvider.get(), apiRequestManagerProvider.get());
  }

  public static RemoteConfigRemoteRepository_Factory create(Provider<com.webank.data.account.bankaccount.BankAccountService> remoteConfigServiceProvider, Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider) {
    return new RemoteConfigRemoteRepository_Factory(remoteConfigServiceProvider, apiRequestManagerProvider);
  }

  public static RemoteConfigRemoteRepository newInstance(com.webank.data.account.bankaccount.BankAccountService remoteConfigService, com.webank.data.core.ApiRequestManager apiRequestManager) {
    return new RemoteConfigRemoteRepository(remoteConfigService, apiRequestManager);
  }
}
