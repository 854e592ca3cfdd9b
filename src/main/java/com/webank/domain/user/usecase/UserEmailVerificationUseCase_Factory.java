/*
 * Dagger Factory for UserEmailVerificationUseCase, depending only on the concrete
 * UserRepositoryImpl, which it resolves from a provider inside get and hands to newInstance.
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
public final class UserEmailVerificationUseCase_Factory implements Factory<UserEmailVerificationUseCase> {
  /**
   * Provider of the implementation class rather than an interface, resolved lazily.
   */
  private final Provider<com.webank.data.user.UserRepositoryImpl> userRepositoryProvider;

  public UserEmailVerificationUseCase_Factory(Provider<com.webank.data.user.UserRepositoryImpl> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserEmailVerificationUseCase get() {
    // Nothing is cached, so two calls give two use case instances.
    return newInstance(userRepositoryProvider.get());
  }

  public static UserEmailVerificationUseCase_Factory create(Provider<com.webank.data.user.UserRepositoryImpl> userRepositoryProvider) {
    return new UserEmailVerificationUseCase_Factory(userRepositoryProvider);
  }

  /**
   * Builds the use case straight from a resolved repository.
   */
  public static UserEmailVerificationUseCase newInstance(com.webank.data.user.UserRepositoryImpl userRepository) {
    return new UserEmailVerificationUseCase(userRepository);
  }
}
