/*
 * Supplies RetrievePinCodeInAppUseCase objects to Dagger, wiring in the PIN-code retrieval remote
 * repository. create() stores its provider, and each get() resolves the provider and constructs a
 * new use case through newInstance.
 */
package com.webank.repo.card.pincode.inapp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetrievePinCodeInAppUseCase_Factory implements Factory<RetrievePinCodeInAppUseCase> {
  /**
   * Resolved once per get() call; the factory itself keeps no repository, so each use case
   * receives whatever the provider returns at that moment.
   */
  private final Provider<com.webank.data.card.pincode.PinCodeRetrievalRemoteRepository> remoteRepositoryProvider;

  public RetrievePinCodeInAppUseCase_Factory(Provider<com.webank.data.card.pincode.PinCodeRetrievalRemoteRepository> remoteRepositoryProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  @Override
  public RetrievePinCodeInAppUseCase get() {
    return newInstance(remoteRepositoryProvider.get());
  }

  public static RetrievePinCodeInAppUseCase_Factory create(Provider<com.webank.data.card.pincode.PinCodeRetrievalRemoteRepository> remoteRepositoryProvider) {
    return new RetrievePinCodeInAppUseCase_Factory(remoteRepositoryProvider);
  }

  public static RetrievePinCodeInAppUseCase newInstance(com.webank.data.card.pincode.PinCodeRetrievalRemoteRepository remoteRepository) {
    return new RetrievePinCodeInAppUseCase(remoteRepository);
  }
}
