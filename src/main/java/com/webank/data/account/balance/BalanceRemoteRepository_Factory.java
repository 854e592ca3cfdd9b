/*
 * Builds BalanceRemoteRepository objects from a BankAccountService and an ApiRequestManager.
 * create() wraps both providers in a factory, and get() takes one value from each provider on
 * every call and passes them to newInstance(), which runs the repository constructor and can also
 * be used directly with ready values.
 */
package com.webank.data.account.balance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BalanceRemoteRepository_Factory implements Factory<BalanceRemoteRepository> {
  /**
   * Provider of the BankAccountService, held under the name currentAccountService to match the
   * repository constructor's parameter.
   */
  private final Provider<com.webank.data.account.bankaccount.BankAccountService> currentAccountServiceProvider;

  private final Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider;

  public BalanceRemoteRepository_Factory(Provider<com.webank.data.account.bankaccount.BankAccountService> currentAccountServiceProvider, Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider) {
    this.currentAccountServiceProvider = currentAccountServiceProvider;
    this.apiRequestManagerProvider = apiRequestManagerProvider;
  }

  @Override
  public BalanceRemoteRepository get() {
    // The service is resolved before the request manager, and no instance is cached, so two calls
    // give two distinct repositories.
    return newInstance(currentAccountServiceProvider.get(), apiRequestManagerProvider.get());
  }

  public static BalanceRemoteRepository_Factory create(Provider<com.webank.data.account.bankaccount.BankAccountService> currentAccountServiceProvider, Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider) {
    return new BalanceRemoteRepository_Factory(currentAccountServiceProvider, apiRequestManagerProvider);
  }

  public static BalanceRemoteRepository newInstance(com.webank.data.account.bankaccount.BankAccountService currentAccountService, com.webank.data.core.ApiRequestManager apiRequestManager) {
    return new BalanceRemoteRepository(currentAccountService, apiRequestManager);
  }
}
