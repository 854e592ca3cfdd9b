/*
 * Builds LiveChatTokenRemoteRepository objects from a BankAccountService and an ApiRequestManager.
 * create() wraps both providers in a factory, and each get() takes one value from each provider
 * and passes them to newInstance(), which runs the repository constructor and can also be used
 * directly with ready values.
 */
package com.webank.data.account.livechat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LiveChatTokenRemoteRepository_Factory implements Factory<LiveChatTokenRemoteRepository> {
  /**
   * Provider of the BankAccountService, held under the name apiService to match the repository
   * constructor's parameter.
   */
  private final Provider<com.webank.data.account.bankaccount.BankAccountService> apiServiceProvider;

  private final Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider;

  public LiveChatTokenRemoteRepository_Factory(Provider<com.webank.data.account.bankaccount.BankAccountService> apiServiceProvider, Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.apiRequestManagerProvider = apiRequestManagerProvider;
  }

  @Override
  public LiveChatTokenRemoteRepository get() {
    // The service is resolved before the request manager, and no instance is cached, so every call
    // yields a new repository.
    return newInstance(apiServiceProvider.get(), apiRequestManagerProvider.get());
  }

  public static LiveChatTokenRemoteRepository_Factory create(Provider<com.webank.data.account.bankaccount.BankAccountService> apiServiceProvider, Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider) {
    return new LiveChatTokenRemoteRepository_Factory(apiServiceProvider, apiRequestManagerProvider);
  }

  public static LiveChatTokenRemoteRepository newInstance(com.webank.data.account.bankaccount.BankAccountService apiService, com.webank.data.core.ApiRequestManager apiRequestManager) {
    return new LiveChatTokenRemoteRepository(apiService, apiRequestManager);
  }
}
