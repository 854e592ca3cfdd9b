/*
 * Produces UnLockCardUseCase objects for Dagger from a provider of the unlock-card remote
 * repository. That repository type comes from an unlock package, separate from the lock package
 * this class sits in. Each get() resolves it and builds a new use case via newInstance.
 */
package com.webank.repo.card.lock;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UnLockCardUseCase_Factory implements Factory<UnLockCardUseCase> {
  private final Provider<com.webank.data.card.unlock.UnLockCardRemoteRepository> repositoryProvider;

  public UnLockCardUseCase_Factory(Provider<com.webank.data.card.unlock.UnLockCardRemoteRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UnLockCardUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static UnLockCardUseCase_Factory create(Provider<com.webank.data.card.unlock.UnLockCardRemoteRepository> repositoryProvider) {
    return new UnLockCardUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case straight from a repository instance, with no provider lookup.
   */
  public static UnLockCardUseCase newInstance(com.webank.data.card.unlock.UnLockCardRemoteRepository repository) {
    return new UnLockCardUseCase(repository);
  }
}
