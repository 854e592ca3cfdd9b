/*
 * Dagger Factory for GetUserUseCase with the same two dependencies as the create-user factory: a
 * concrete UserRepositoryImpl and a LocalUserRepository, each behind a provider and resolved only
 * when get is called.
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
public final class GetUserUseCase_Factory implements Factory<GetUserUseCase> {
  /**
   * Concrete implementation type, so whatever provider is passed must yield a UserRepositoryImpl.
   */
  private final Provider<com.webank.data.user.UserRepositoryImpl> userRepositoryProvider;

  private final Provider<com.webank.domain.user.LocalUserRepository> localUserRepositoryProvider;

  public GetUserUseCase_Factory(Provider<com.webank.data.user.UserRepositoryImpl> userRepositoryProvider, Provider<com.webank.domain.user.LocalUserRepository> localUserRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.localUserRepositoryProvider = localUserRepositoryProvider;
  }

  @Override
  public GetUserUseCase get() {
    // Arguments are evaluated left to right, so the user repository is resolved before the local
    // one, and every call returns a new use case.
    return newInstance(userRepositoryProvider.get(), localUserRepositoryProvider.get());
  }

  public static GetUserUseCase_Factory create(Provider<com.webank.data.user.UserRepositoryImpl> userRepositoryProvider, Provider<com.webank.domain.user.LocalUserRepository> localUserRepositoryProvider) {
    return new GetUserUseCase_Factory(userRepositoryProvider, localUserRepositoryProvider);
  }

  public static GetUserUseCase newInstance(com.webank.data.user.UserRepositoryImpl userRepository, com.webank.domain.user.LocalUserRepository localUserRepository) {
    return new GetUserUseCase(userRepository, localUserRepository);
  }
}
