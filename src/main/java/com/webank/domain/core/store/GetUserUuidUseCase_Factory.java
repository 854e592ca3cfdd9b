/*
 * Dagger Factory that builds GetUserUuidUseCase from a LocalUserRepository provider: get resolves
 * the dependency and hands it to newInstance, while create wraps a provider into a new factory.
 */
package com.webank.domain.core.store;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetUserUuidUseCase_Factory implements Factory<GetUserUuidUseCase> {
  /**
   * Held as a provider, not as the repository, so the dependency is resolved lazily on each get.
   */
  private final Provider<com.webank.domain.user.LocalUserRepository> localUserRepositoryProvider;

  public GetUserUuidUseCase_Factory(Provider<com.webank.domain.user.LocalUserRepository> localUserRepositoryProvider) {
    this.localUserRepositoryProvider = localUserRepositoryProvider;
  }

  @Override
  public GetUserUuidUseCase get() {
    // Every call builds a fresh use case, since nothing is cached here.
    return newInstance(localUserRepositoryProvider.get());
  }

  public static GetUserUuidUseCase_Factory create(Provider<com.webank.domain.user.LocalUserRepository> localUserRepositoryProvider) {
    return new GetUserUuidUseCase_Factory(localUserRepositoryProvider);
  }

  public static GetUserUuidUseCase newInstance(com.webank.domain.user.LocalUserRepository localUserRepository) {
    return new GetUserUuidUseCase(localUserRepository);
  }
}
