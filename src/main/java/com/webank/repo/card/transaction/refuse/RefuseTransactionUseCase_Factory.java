/*
 * Supplies RefuseTransactionUseCase objects to Dagger. The factory keeps a provider of the
 * refuse-transaction remote repository, and each get() resolves it and calls the use case
 * constructor through newInstance.
 */
package com.webank.repo.card.transaction.refuse;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RefuseTransactionUseCase_Factory implements Factory<RefuseTransactionUseCase> {
  /**
   * Stored unresolved so the repository is obtained on each get() call; the factory holds no
   * repository or use case between calls, only this provider.
   */
  private final Provider<com.webank.data.card.transaction.refuse.RefuseTransactionRemoteRepository> remoteRepositoryProvider;

  public RefuseTransactionUseCase_Factory(Provider<com.webank.data.card.transaction.refuse.RefuseTransactionRemoteRepository> remoteRepositoryProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  @Override
  public RefuseTransactionUseCase get() {
    return newInstance(remoteRepositoryProvider.get());
  }

  public static RefuseTransactionUseCase_Factory create(Provider<com.webank.data.card.transaction.refuse.RefuseTransactionRemoteRepository> remoteRepositoryProvider) {
    return new RefuseTransactionUseCase_Factory(remoteRepositoryProvider);
  }

  public static RefuseTransactionUseCase newInstance(com.webank.data.card.transaction.refuse.RefuseTransactionRemoteRepository remoteRepository) {
    return new RefuseTransactionUseCase(remoteRepository);
  }
}
