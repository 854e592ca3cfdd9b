/*
 * Builds BankAccountRemoteRepository objects from a BankAccountService and an ApiRequestManager.
 * create() wraps both providers in a factory, and each get() resolves the two providers once and
 * hands the results to newInstance(), which calls the repository constructor; callers holding
 * ready values can use newInstance() without any providers.
 */
package com.webank.data.account.bankaccount;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BankAccountRemoteRepository_Factory implements Factory<BankAccountRemoteRepository> {
  private final Provider<com.webank.data.account.bankaccount.BankAccountService> bankAccountServiceProvider;

  private final Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider;

  /**
   * Stores both providers as given; a null one is not rejected here and only fails, with a
   * NullPointerException, when get() calls it.
   */
  public BankAccountRemoteRepository_Factory(Provider<com.webank.data.account.bankaccount.BankAccountService> bankAccountServiceProvider, Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider) {
    this.bankAccountServiceProvider = bankAccountServiceProvider;
    this.apiRequestManagerProvider = apiRequestManagerProvider;
  }

  @Override
  public BankAccountRemoteRepository get() {
    // The service is fetched before the request manager, and a new repository is made on every
    // call.
    return newInstance(bankAccountServiceProvider.get(), apiRequestManagerProvider.get());
  }

  public static BankAccountRemoteRepository_Factory create(Provider<com.webank.data.account.bankaccount.BankAccountService> bankAccountServiceProvider, Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider) {
    return new BankAccountRemoteRepository_Factory(bankAccountServiceProvider, apiRequestManagerProvider);
  }

  public static BankAccountRemoteRepository newInstance(com.webank.data.account.bankaccount.BankAccountService bankAccountService, com.webank.data.core.ApiRequestManager apiRequestManager) {
    return new BankAccountRemoteRepository(bankAccountService, apiRequestManager);
  }
}
