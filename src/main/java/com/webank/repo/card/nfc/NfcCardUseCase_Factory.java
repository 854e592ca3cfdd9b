/*
 * Builds NfcCardUseCase objects for Dagger from a provider of the concrete NFC card repository
 * implementation, the same type the lock and unlock NFC factories here inject. get() resolves it
 * and constructs a new use case each time.
 */
package com.webank.repo.card.nfc;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NfcCardUseCase_Factory implements Factory<NfcCardUseCase> {
  /**
   * Not resolved until get() runs, so creating the factory does no repository work.
   */
  private final Provider<com.webank.data.card.nfc.NfcCardRemoteRepositoryImpl> repositoryProvider;

  public NfcCardUseCase_Factory(Provider<com.webank.data.card.nfc.NfcCardRemoteRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NfcCardUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static NfcCardUseCase_Factory create(Provider<com.webank.data.card.nfc.NfcCardRemoteRepositoryImpl> repositoryProvider) {
    return new NfcCardUseCase_Factory(repositoryProvider);
  }

  public static NfcCardUseCase newInstance(com.webank.data.card.nfc.NfcCardRemoteRepositoryImpl repository) {
    return new NfcCardUseCase(repository);
  }
}
