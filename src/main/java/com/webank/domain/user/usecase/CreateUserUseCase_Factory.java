/*
 * Dagger Factory for CreateUserUseCase that pairs a concrete UserRepositoryImpl with a
 * LocalUserRepository. Both are held as providers, resolved in get and passed through newInstance
 * to the use case constructor.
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
public final class CreateUserUseCase_Factory implements Factory<CreateUserUseCase> {
  /**
   * Typed to the implementation class rather than an interface, so the provider must yield
   * UserRepositoryImpl or a subclass.
   */
  private final Provider<com.webank.data.user.UserRepositoryImpl> userRepositoryProvider;

  private final Provider<com.webank.domain.user.LocalUserRepository> localUserRepositoryProvider;

  public CreateUserUseCase_Factory(Provider<com.webank.data.user.UserRepositoryImpl> userRepositoryProvider, Provider<com.webank.domain.user.LocalUserRepository> localUserRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.localUserRepositoryProvider = localUserRepositoryProvider;
  }

  @Override
  public CreateUserUseCase get() {
    // Resolves the user repository first, then the local one, and builds a new use case on every
    // call.
    return newInstance(userRepositoryProvider.get(), localUserRepositoryProvider.get());
  }

  public static CreateUserUseCase_Factory create(Provider<com.webank.data.user.UserRepositoryImpl> userRepositoryProvider, Provider<com.webank.domain.user.LocalUserRepository> localUserRepositoryProvider) {
    return new CreateUserUseCase_Factory(userRepositoryProvider, localUserRepositoryProvider);
  }

  /**
   * Takes resolved instances in constructor order: the user repository, then the local user
   * repository.
   */
  public static CreateUserUseCase newInstance(com.webank.data.user.UserRepositoryImpl userRepository, com.webank.domain.user.LocalUserRepository localUserRepository) {
    return new CreateUserUseCase(userRepository, localUserRepository);
  }
}
