/*
 * Builds UnlockNfcCardUseCase objects for Dagger; get() resolves the NFC card repository
 * implementation provider and hands the result to newInstance, which calls the use case
 * constructor.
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
public final class UnlockNfcCardUseCase_Factory implements Factory<UnlockNfcCardUseCase> {
  private final Provider<com.webank.data.card.nfc.NfcCardRemoteRepositoryImpl> repositoryProvider;

  public UnlockNfcCardUseCase_Factory(Provider<com.webank.data.card.nfc.NfcCardRemoteRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UnlockNfcCardUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static UnlockNfcCardUseCase_Factory create(Provider<com.webank.data.card.nfc.NfcCardRemoteRepositoryImpl> repositoryProvider) {
    return new UnlockNfcCardUseCase_Factory(repositoryProvider);
  }

  /**
   * Lets callers that already hold an NFC repository build the use case without going through a
   * provider or a factory instance.
   */
  public static UnlockNfcCardUseCase newInstance(com.webank.data.card.nfc.NfcCardRemoteRepositoryImpl repository) {
    return new UnlockNfcCardUseCase(repository);
  }
}
