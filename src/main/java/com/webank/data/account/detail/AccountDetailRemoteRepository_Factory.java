/*
 * Builds AccountDetailRemoteRepository objects from a BankAccountService and an ApiRequestManager.
 * create() wraps both providers in a factory, and each get() resolves the two providers once and
 * forwards their values to newInstance(), which calls the repository constructor; newInstance()
 * can also be called directly when both values are already available.
 */
package com.webank.data.account.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountDetailRemoteRepository_Factory implements Factory<AccountDetailRemoteRepository> {
  private final Provider<com.webank.data.account.bankaccount.BankAccountService> bankAccountServiceProvider;

  private final Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider;

  /**
   * Stores both providers exactly as given; a null one is accepted here and only fails, with a
   * NullPointerException, when get() uses it.
   */
  public AccountDetailRemoteRepository_Factory(Provider<com.webank.data.account.bankaccount.BankAccountService> bankAccountServiceProvider, Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider) {
    this.bankAccountServiceProvider = bankAccountServiceProvider;
    this.apiRequestManagerProvider = apiRequestManagerProvider;
  }

  @Override
  public AccountDetailRemoteRepository get() {
    // The service is fetched before the request manager, and since nothing is cached, two calls
    // produce two separate repositories.
    return newInstance(bankAccountServiceProvider.get(), apiRequestManagerProvider.get());
  }

  public static AccountDetailRemoteRepository_Factory create(Provider<com.webank.data.account.bankaccount.BankAccountService> bankAccountServiceProvider, Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider) {
    return new AccountDetailRemoteRepository_Factory(bankAccountServiceProvider, apiRequestManagerProvider);
  }

  public static AccountDetailRemoteRepository newInstance(com.webank.data.account.bankaccount.BankAccountService bankAccountService, com.webank.data.core.ApiRequestManager apiRequestManager) {
    return new AccountDetailRemoteRepository(bankAccountService, apiRequestManager);
  }
}
