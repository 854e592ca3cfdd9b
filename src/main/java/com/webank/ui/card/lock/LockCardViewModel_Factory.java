/*
 * Creates LockCardViewModel from three providers: the lock use case, the unlock use case and the
 * app logger. create wraps the providers once, and get resolves all three on every call before
 * handing them to newInstance, which runs the constructor. Because nothing is cached, each get
 * call returns a new view model built from whatever the providers supply at that moment.
 */
package com.webank.ui.card.lock;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("CheckReturnValue")
public final class LockCardViewModel_Factory implements Factory<LockCardViewModel> {
  /**
   * The lock and unlock use cases are separate dependencies, and the constructor receives them in
   * this order, lock before unlock, so the parameter order must match.
   */
  private final Provider<com.webank.repo.card.lock.LockCardUseCase> lockCardUseCaseProvider;

  private final Provider<com.webank.repo.card.lock.UnLockCardUseCase> unLockCardUseCaseProvider;

  private final Provider<com.webank.core.AppLogger> appLoggerProvider;

  public LockCardViewModel_Factory(Provider<com.webank.repo.card.lock.LockCardUseCase> lockCardUseCaseProvider, Provider<com.webank.repo.card.lock.UnLockCardUseCase> unLockCardUseCaseProvider, Provider<com.webank.core.AppLogger> appLoggerProvider) {
    this.lockCardUseCaseProvider = lockCardUseCaseProvider;
    this.unLockCardUseCaseProvider = unLockCardUseCaseProvider;
    this.appLoggerProvider = appLoggerProvider;
  }

  @Override
  public LockCardViewModel get() {
    // Arguments are evaluated left to right: lock use case, then unlock use case, then logger. A
    // provider that throws stops construction before the later providers are called.
    return newInstance(lockCardUseCaseProvider.get(), unLockCardUseCaseProvider.get(), appLoggerProvider.get());
  }

  public static LockCardViewModel_Factory create(Provider<com.webank.repo.card.lock.LockCardUseCase> lockCardUseCaseProvider, Provider<com.webank.repo.card.lock.UnLockCardUseCase> unLockCardUseCaseProvider, Provider<com.webank.core.AppLogger> appLoggerProvider) {
    return new LockCardViewModel_Factory(lockCardUseCaseProvider, unLockCardUseCaseProvider, appLoggerProvider);
  }

  public static LockCardViewModel newInstance(com.webank.repo.card.lock.LockCardUseCase lockCardUseCase, com.webank.repo.card.lock.UnLockCardUseCase unLockCardUseCase, com.webank.core.AppLogger appLogger) {
    // Plain constructor call with resolved values, usable without providers.
    return new LockCardViewModel(lockCardUseCase, unLockCardUseCase, appLogger);
  }
}
