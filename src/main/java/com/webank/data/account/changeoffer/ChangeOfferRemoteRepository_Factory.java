/*
 * Builds ChangeOfferRemoteRepository objects from a BankAccountService and an ApiRequestManager.
 * create() wraps both providers in a factory, and each get() pulls one value from each provider
 * and passes them to newInstance(), which invokes the repository constructor and also serves
 * callers that already hold both values.
 */
package com.webank.data.account.changeoffer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangeOfferRemoteRepository_Factory implements Factory<ChangeOfferRemoteRepository> {
  private final Provider<com.webank.data.account.bankaccount.BankAccountService> bankAccountServiceProvider;

  private final Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider;

  /**
   * Keeps both providers as given without null checks, so a null provider only fails, with a
   * NullPointerException, once get() dereferences it.
   */
  public ChangeOfferRemoteRepository_Factory(Provider<com.webank.data.account.bankaccount.BankAccountService> bankAccountServiceProvider, Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider) {
    this.bankAccountServiceProvider = bankAccountServiceProvider;
    this.apiRequestManagerProvider = apiRequestManagerProvider;
  }

  @Override
  public ChangeOfferRemoteRepository get() {
    // Resolves the service first, then the request manager; nothing is cached, so each call
    // returns a fresh repository.
    return newInstance(bankAccountServiceProvider.get(), apiRequestManagerProvider.get());
  }

  public static ChangeOfferRemoteRepository_Factory create(Provider<com.webank.data.account.bankaccount.BankAccountService> bankAccountServiceProvider, Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider) {
    return new ChangeOfferRemoteRepository_Factory(bankAccountServiceProvider, apiRequestManagerProvider);
  }

  public static ChangeOfferRemoteRepository newInstance(com.webank.data.account.bankaccount.BankAccountService bankAccountService, com.webank.data.core.ApiRequestManager apiRequestManager) {
    return new ChangeOfferRemoteRepository(bankAccountService, apiRequestManager);
  }
}
