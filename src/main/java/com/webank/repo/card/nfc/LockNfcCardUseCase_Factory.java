/*
 * Builds LockNfcCardUseCase objects for Dagger, injecting the concrete NFC card repository
 * implementation class rather than an interface. Each get() resolves that provider and passes the
 * repository to newInstance.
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
public final class LockNfcCardUseCase_Factory implements Factory<LockNfcCardUseCase> {
  private final Provider<com.webank.data.card.nfc.NfcCardRemoteRepositoryImpl> repositoryProvider;

  public LockNfcCardUseCase_Factory(Provider<com.webank.data.card.nfc.NfcCardRemoteRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LockNfcCardUseCase get() {
    // A new use case object is created on every call; only the repository supplied by the provider
    // may be shared between them.
    return newInstance(repositoryProvider.get());
  }

  public static LockNfcCardUseCase_Factory create(Provider<com.webank.data.card.nfc.NfcCardRemoteRepositoryImpl> repositoryProvider) {
    return new LockNfcCardUseCase_Factory(repositoryProvider);
  }

  public static LockNfcCardUseCase newInstance(com.webank.data.card.nfc.NfcCardRemoteRepositoryImpl repository) {
    return new LockNfcCardUseCase(repository);
  }
}
