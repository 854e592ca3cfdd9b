/*
 * Assembles RetrieveCardOfferUseCase objects for Dagger from an AccountDetailRemoteRepository and
 * a StoreSecuredDataSource. The factory stores one provider for each. get fetches them in that
 * order and forwards both to newInstance, whose parameter order matches the use case constructor.
 */
package com.webank.domain.core.offer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetrieveCardOfferUseCase_Factory implements Factory<RetrieveCardOfferUseCase> {
  private final Provider<com.webank.data.account.detail.AccountDetailRemoteRepository> accountDetailRepositoryProvider;

  /**
   * Supplies the StoreSecuredDataSource, which is the use case's second constructor argument.
   */
  private final Provider<com.webank.data.core.store.StoreSecuredDataSource> securedDataSourceProvider;

  public RetrieveCardOfferUseCase_Factory(Provider<com.webank.data.account.detail.AccountDetailRemoteRepository> accountDetailRepositoryProvider, Provider<com.webank.data.core.store.StoreSecuredDataSource> securedDataSourceProvider) {
    this.accountDetailRepositoryProvider = accountDetailRepositoryProvider;
    this.securedDataSourceProvider = securedDataSourceProvider;
  }

  @Override
  public RetrieveCardOfferUseCase get() {
    // Both dependencies are requested on every call, account detail repository first, and a fresh
    // use case is returned each time.
    return newInstance(accountDetailRepositoryProvider.get(), securedDataSourceProvider.get());
  }

  public static RetrieveCardOfferUseCase_Factory create(Provider<com.webank.data.account.detail.AccountDetailRemoteRepository> accountDetailRepositoryProvider, Provider<com.webank.data.core.store.StoreSecuredDataSource> securedDataSourceProvider) {
    return new RetrieveCardOfferUseCase_Factory(accountDetailRepositoryProvider, securedDataSourceProvider);
  }

  /**
   * Usable without Dagger when both collaborators are already constructed.
   */
  public static RetrieveCardOfferUseCase newInstance(com.webank.data.account.detail.AccountDetailRemoteRepository accountDetailRepository, com.webank.data.core.store.StoreSecuredDataSource securedDataSource) {
    return new RetrieveCardOfferUseCase(accountDetailRepository, securedDataSource);
  }
}
