/*
 * Creates SettingsCardViewModel from five providers: three NFC card use cases (read, unlock and
 * lock), a SavedStateHandle and the app logger. create wraps the providers once, and get resolves
 * all five on each call and passes them to newInstance, which runs the constructor. The providers
 * are the only state, so every get call yields a fresh view model.
 */
package com.webank.ui.card.settings.nfc.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("rawtypes")
public final class SettingsCardViewModel_Factory implements Factory<SettingsCardViewModel> {
  /**
   * The three NFC use-case providers come first and in a fixed order (read, unlock, lock),
   * matching the constructor's parameter order.
   */
  private final Provider<com.webank.repo.card.nfc.NfcCardUseCase> nfcCardUseCaseProvider;

  private final Provider<com.webank.repo.card.nfc.UnlockNfcCardUseCase> unlockNfcCardUseCaseProvider;

  private final Provider<com.webank.repo.card.nfc.LockNfcCardUseCase> lockNfcCardUseCaseProvider;

  /**
   * The saved-state handle is resolved anew on each get call, like every other dependency here.
   */
  private final Provider<androidx.lifecycle.SavedStateHandle> savedStateHandleProvider;

  private final Provider<com.webank.core.AppLogger> appLoggerProvider;

  public SettingsCardViewModel_Factory(Provider<com.webank.repo.card.nfc.NfcCardUseCase> nfcCardUseCaseProvider, Provider<com.webank.repo.card.nfc.UnlockNfcCardUseCase> unlockNfcCardUseCaseProvider, Provider<com.webank.repo.card.nfc.LockNfcCardUseCase> lockNfcCardUseCaseProvider, Provider<androidx.lifecycle.SavedStateHandle> savedStateHandleProvider, Provider<com.webank.core.AppLogger> appLoggerProvider) {
    this.nfcCardUseCaseProvider = nfcCardUseCaseProvider;
    this.unlockNfcCardUseCaseProvider = unlockNfcCardUseCaseProvider;
    this.lockNfcCardUseCaseProvider = lockNfcCardUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.appLoggerProvider = appLoggerProvider;
  }

  @Override
  public SettingsCardViewModel get() {
    // Providers are called left to right, from the NFC read use case to the logger, and if one
    // throws, the rest are skipped and no view model is built.
    return newInstance(nfcCardUseCaseProvider.get(), unlockNfcCardUseCaseProvider.get(), lockNfcCardUseCaseProvider.get(), savedStateHandleProvider.get(), appLoggerProvider.get());
  }

  public static SettingsCardViewModel_Factory create(Provider<com.webank.repo.card.nfc.NfcCardUseCase> nfcCardUseCaseProvider, Provider<com.webank.repo.card.nfc.UnlockNfcCardUseCase> unlockNfcCardUseCaseProvider, Provider<com.webank.repo.card.nfc.LockNfcCardUseCase> lockNfcCardUseCaseProvider, Provider<androidx.lifecycle.SavedStateHandle> savedStateHandleProvider, Provider<com.webank.core.AppLogger> appLoggerProvider) {
    return new SettingsCardViewModel_Factory(nfcCardUseCaseProvider, unlockNfcCardUseCaseProvider, lockNfcCardUseCaseProvider, savedStateHandleProvider, appLoggerProvider);
  }

  /**
   * Direct construction path taking already resolved values, usable without any provider.
   */
  public static SettingsCardViewModel newInstance(com.webank.repo.card.nfc.NfcCardUseCase nfcCardUseCase, com.webank.repo.card.nfc.UnlockNfcCardUseCase unlockNfcCardUseCase, com.webank.repo.card.nfc.LockNfcCardUseCase lockNfcCardUseCase, androidx.lifecycle.SavedStateHandle savedStateHandle, com.webank.core.AppLogger appLogger) {
    return new SettingsCardViewModel(nfcCardUseCase, unlockNfcCardUseCase, lockNfcCardUseCase, savedStateHandle, appLogger);
  }
}
