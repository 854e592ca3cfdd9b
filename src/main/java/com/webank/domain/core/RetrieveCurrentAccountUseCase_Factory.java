/*
 * Assembles RetrieveCurrentAccountUseCase objects for Dagger from three collaborators: a
 * BankAccountRemoteRepository, a LocalUserRepository and a StoreSecuredDataSource. The factory
 * keeps one provider per collaborator. get fetches all three in declaration order and passes them
 * to newInstance, whose parameter order mirrors the use case constructor. Callers holding the
 * three objects can call newInstance directly and skip the providers.
 */
package com.webank.domain.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetrieveCurrentAccountUseCase_Factory implements Factory<RetrieveCurrentAccountUseCase> {
  private final Provider<com.webank.data.account.bankaccount.BankAccountRemoteRepository> bankAccountRemoteRepositoryProvider;

  private final Provider<com.webank.domain.user.LocalUserRepository> localUserRepositoryProvider;

  private final Provider<com.webank.data.core.store.StoreSecuredDataSource> storeSecuredDataSourceProvider;

  /**
   * The providers are kept as given, without null checks. A missing provider surfaces only when
   * get dereferences it.
   */
  public RetrieveCurrentAccountUseCase_Factory(Provider<com.webank.data.account.bankaccount.BankAccountRemoteRepository> bankAccountRemoteRepositoryProvider, Provider<com.webank.domain.user.LocalUserRepository> localUserRepositoryProvider, Provider<com.webank.data.core.store.StoreSecuredDataSource> storeSecuredDataSourceProvider) {
    this.bankAccountRemoteRepositoryProvider = bankAccountRemoteRepositoryProvider;
    this.localUserRepositoryProvider = localUserRepositoryProvider;
    this.storeSecuredDataSourceProvider = storeSecuredDataSourceProvider;
  }

  @Override
  public RetrieveCurrentAccountUseCase get() {
    // Arguments are evaluated left to right: bank account repository, then local user repository,
    // then secured data source. All three are requested again on every call, and no use case is
    // cached.
    return newInstance(bankAccountRemoteRepositoryProvider.get(), localUserRepositoryProvider.get(), storeSecuredDataSourceProvider.get());
  }

  public static RetrieveCurrentAccountUseCase_Factory create(Provider<com.webank.data.account.bankaccount.BankAccountRemoteRepository> bankAccountRemoteRepositoryProvider, Provider<com.webank.domain.user.LocalUserRepository> localUserRepositoryProvider, Provider<com.webank.data.core.store.StoreSecuredDataSource> storeSecuredDataSourceProvider) {
    return new RetrieveCurrentAccountUseCase_Factory(bankAccountRemoteRepositoryProvider, localUserRepositoryProvider, storeSecuredDataSourceProvider);
  }

  public static RetrieveCurrentAccountUseCase newInstance(com.webank.data.account.bankaccount.BankAccountRemoteRepository bankAccountRemoteRepository, com.webank.domain.user.LocalUserRepository localUserRepository, com.webank.data.core.store.StoreSecuredDataSource storeSecuredDataSource) {
    return new RetrieveCurrentAccountUseCase(bankAccountRemoteRepository, localUserRepository, storeSecuredDataSource);
  }
}
