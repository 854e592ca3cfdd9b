/*
 * Builds SaveUserTokenUseCase objects for Dagger around a single UserTokenRepository provider. get
 * pulls a repository from that provider and forwards it to newInstance, which can also be called
 * directly with a repository.
 */
package com.webank.domain.authentication.token;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SaveUserTokenUseCase_Factory implements Factory<SaveUserTokenUseCase> {
  private final Provider<com.webank.domain.authentication.token.UserTokenRepository> repositoryProvider;

  public SaveUserTokenUseCase_Factory(Provider<com.webank.domain.authentication.token.UserTokenRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveUserTokenUseCase get() {
    // Each call returns a new use case. Whether the repository is shared between use cases depends
    // on the provider's binding.
    return newInstance(repositoryProvider.get());
  }

  public static SaveUserTokenUseCase_Factory create(Provider<com.webank.domain.authentication.token.UserTokenRepository> repositoryProvider) {
    return new SaveUserTokenUseCase_Factory(repositoryProvider);
  }

  public static SaveUserTokenUseCase newInstance(com.webank.domain.authentication.token.UserTokenRepository repository) {
    return new SaveUserTokenUseCase(repository);
  }
}
