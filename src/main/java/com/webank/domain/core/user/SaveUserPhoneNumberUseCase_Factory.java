/*
 * Dagger Factory for SaveUserPhoneNumberUseCase with the same shape as the retrieve counterpart:
 * one PhoneNumberRepository provider, resolved in get and handed to newInstance.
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
public final class SaveUserPhoneNumberUseCase_Factory implements Factory<SaveUserPhoneNumberUseCase> {
  private final Provider<com.webank.data.phonenumber.PhoneNumberRepository> repositoryProvider;

  public SaveUserPhoneNumberUseCase_Factory(Provider<com.webank.data.phonenumber.PhoneNumberRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveUserPhoneNumberUseCase get() {
    // Each call returns a distinct use case instance built around whatever the provider yields at
    // that moment.
    return newInstance(repositoryProvider.get());
  }

  public static SaveUserPhoneNumberUseCase_Factory create(Provider<com.webank.data.phonenumber.PhoneNumberRepository> repositoryProvider) {
    return new SaveUserPhoneNumberUseCase_Factory(repositoryProvider);
  }

  /**
   * The constructor call sits in its own method, so callers that already hold a repository
   * instance can skip providers.
   */
  public static SaveUserPhoneNumberUseCase newInstance(com.webank.data.phonenumber.PhoneNumberRepository repository) {
    return new SaveUserPhoneNumberUseCase(repository);
  }
}
