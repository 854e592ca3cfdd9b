/*
 * Dagger Factory for RetrieveUserPhoneNumberUseCase, which resolves a PhoneNumberRepository from
 * its provider on each get and passes it to newInstance to call the constructor.
 */
package com.webank.domain.core.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetrieveUserPhoneNumberUseCase_Factory implements Factory<RetrieveUserPhoneNumberUseCase> {
  /**
   * Stored as a provider so resolution waits until get is called.
   */
  private final Provider<com.webank.data.phonenumber.PhoneNumberRepository> repositoryProvider;

  public RetrieveUserPhoneNumberUseCase_Factory(Provider<com.webank.data.phonenumber.PhoneNumberRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RetrieveUserPhoneNumberUseCase get() {
    // Produces a new use case per call; whether the repository is shared is decided by the
    // provider, not here.
    return newInstance(repositoryProvider.get());
  }

  public static RetrieveUserPhoneNumberUseCase_Factory create(Provider<com.webank.data.phonenumber.PhoneNumberRepository> repositoryProvider) {
    return new RetrieveUserPhoneNumberUseCase_Factory(repositoryProvider);
  }

  public static RetrieveUserPhoneNumberUseCase newInstance(com.webank.data.phonenumber.PhoneNumberRepository repository) {
    return new RetrieveUserPhoneNumberUseCase(repository);
  }
}
