/*
 * Dagger factory that builds TimelineEventsRemoteRepository from a BankAccountService and an
 * ApiRequestManager. The constructor stores two providers. get pulls one value from each and hands
 * them to newInstance, which calls the repository constructor directly. Nothing is cached, so
 * every get call yields a new repository.
 */
package com.webank.data.account.timeline;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TimelineEventsRemoteRepository_Factory implements Factory<TimelineEventsRemoteRepository> {
  private final Provider<com.webank.data.account.bankaccount.BankAccountService> currentAccountServiceProvider;

  private final Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider;

  public TimelineEventsRemoteRepository_Factory(Provider<com.webank.data.account.bankaccount.BankAccountService> currentAccountServiceProvider, Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider) {
    this.currentAccountServiceProvider = currentAccountServiceProvider;
    this.apiRequestManagerProvider = apiRequestManagerProvider;
  }

  @Override
  public TimelineEventsRemoteRepository get() {
    // Java evaluates arguments left to right, so the account service provider is resolved before
    // the request manager provider on each call. If either provider throws, no repository is
    // built.
    return newInstance(currentAccountServiceProvider.get(), apiRequestManagerProvider.get());
  }

  public static TimelineEventsRemoteRepository_Factory create(Provider<com.webank.data.account.bankaccount.BankAccountService> currentAccountServiceProvider, Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider) {
    return new TimelineEventsRemoteRepository_Factory(currentAccountServiceProvider, apiRequestManagerProvider);
  }

  /**
   * Works without providers, for callers that already hold both dependencies.
   */
  public static TimelineEventsRemoteRepository newInstance(com.webank.data.account.bankaccount.BankAccountService currentAccountService, com.webank.data.core.ApiRequestManager apiRequestManager) {
    return new TimelineEventsRemoteRepository(currentAccountService, apiRequestManager);
  }
}
