/*
 * Produces LockCardUseCase objects for Dagger. create() wraps the lock-card repository provider in
 * a factory, and each get() resolves that provider and calls the use case constructor via
 * newInstance.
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
public final class LockCardUseCase_Factory implements Factory<LockCardUseCase> {
  private final Provider<com.webank.data.card.lock.LockCardRemoteRepository> repositoryProvider;

  public LockCardUseCase_Factory(Provider<com.webank.data.card.lock.LockCardRemoteRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LockCardUseCase get() {
    // Every call builds a new use case; this factory keeps no instance of its own between calls.
    return newInstance(repositoryProvider.get());
  }

  public static LockCardUseCase_Factory create(Provider<com.webank.data.card.lock.LockCardRemoteRepository> repositoryProvider) {
    return new LockCardUseCase_Factory(repositoryProvider);
  }

  public static LockCardUseCase newInstance(com.webank.data.card.lock.LockCardRemoteRepository repository) {
    return new LockCardUseCase(repository);
  }
}
