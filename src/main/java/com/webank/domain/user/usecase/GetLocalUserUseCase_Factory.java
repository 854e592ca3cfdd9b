/*
 * Dagger Factory for GetLocalUserUseCase, whose only dependency is a LocalUserRepository supplied
 * through a provider and resolved each time get runs.
 */
package com.webank.domain.user.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetLocalUserUseCase_Factory implements Factory<GetLocalUserUseCase> {
  private final Provider<com.webank.domain.user.LocalUserRepository> repositoryProvider;

  public GetLocalUserUseCase_Factory(Provider<com.webank.domain.user.LocalUserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetLocalUserUseCase get() {
    // Builds a new use case per call through newInstance, so both entry points share one
    // construction path.
    return newInstance(repositoryProvider.get());
  }

  public static GetLocalUserUseCase_Factory create(Provider<com.webank.domain.user.LocalUserRepository> repositoryProvider) {
    return new GetLocalUserUseCase_Factory(repositoryProvider);
  }

  /**
   * Works without providers when a repository is already resolved.
   */
  public static GetLocalUserUseCase newInstance(com.webank.domain.user.LocalUserRepository repository) {
    return new GetLocalUserUseCase(repository);
  }
}
