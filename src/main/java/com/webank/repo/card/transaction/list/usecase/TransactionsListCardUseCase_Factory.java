/*
 * Supplies TransactionsListCardUseCase objects to Dagger from two providers: the card transaction
 * remote repository and the local user repository. Each get() resolves both, transactions first,
 * and passes them to newInstance, which calls the use case constructor in that order. create() and
 * the constructor only store the providers.
 */
package com.webank.repo.card.transaction.list.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransactionsListCardUseCase_Factory implements Factory<TransactionsListCardUseCase> {
  private final Provider<com.webank.data.card.transaction.list.TransactionCardRemoteRepository> transactionRepositoryProvider;

  /**
   * Second dependency, taken from the domain layer rather than the data layer that the transaction
   * repository comes from.
   */
  private final Provider<com.webank.domain.user.LocalUserRepository> userRepositoryProvider;

  public TransactionsListCardUseCase_Factory(Provider<com.webank.data.card.transaction.list.TransactionCardRemoteRepository> transactionRepositoryProvider, Provider<com.webank.domain.user.LocalUserRepository> userRepositoryProvider) {
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public TransactionsListCardUseCase get() {
    return newInstance(transactionRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static TransactionsListCardUseCase_Factory create(Provider<com.webank.data.card.transaction.list.TransactionCardRemoteRepository> transactionRepositoryProvider, Provider<com.webank.domain.user.LocalUserRepository> userRepositoryProvider) {
    return new TransactionsListCardUseCase_Factory(transactionRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Both arguments are passed positionally; their order matches the order of the providers in
   * get().
   */
  public static TransactionsListCardUseCase newInstance(com.webank.data.card.transaction.list.TransactionCardRemoteRepository transactionRepository, com.webank.domain.user.LocalUserRepository userRepository) {
    return new TransactionsListCardUseCase(transactionRepository, userRepository);
  }
}
