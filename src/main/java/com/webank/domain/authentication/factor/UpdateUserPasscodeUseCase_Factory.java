/*
 * Produces UpdateUserPasscodeUseCase objects for Dagger from an AuthenticationRepositoryImpl and a
 * LocalUserRepository, each held behind its own provider. get asks both providers on every call
 * and passes the results to newInstance, authentication repository first. newInstance is also the
 * direct route when both dependencies are already at hand.
 */
package com.webank.domain.authentication.factor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateUserPasscodeUseCase_Factory implements Factory<UpdateUserPasscodeUseCase> {
  private final Provider<com.webank.data.authentication.core.AuthenticationRepositoryImpl> authenticationRepositoryProvider;

  private final Provider<com.webank.domain.user.LocalUserRepository> localUserRepositoryProvider;

  public UpdateUserPasscodeUseCase_Factory(Provider<com.webank.data.authentication.core.AuthenticationRepositoryImpl> authenticationRepositoryProvider, Provider<com.webank.domain.user.LocalUserRepository> localUserRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.localUserRepositoryProvider = localUserRepositoryProvider;
  }

  @Override
  public UpdateUserPasscodeUseCase get() {
    // No instance is cached, so two get calls yield two use cases. Whether those share
    // repositories depends on how the providers are bound.
    return newInstance(authenticationRepositoryProvider.get(), localUserRepositoryProvider.get());
  }

  /**
   * Static shorthand for the constructor, which keeps both providers in the same order.
   */
  public static UpdateUserPasscodeUseCase_Factory create(Provider<com.webank.data.authentication.core.AuthenticationRepositoryImpl> authenticationRepositoryProvider, Provider<com.webank.domain.user.LocalUserRepository> localUserRepositoryProvider) {
    return new UpdateUserPasscodeUseCase_Factory(authenticationRepositoryProvider, localUserRepositoryProvider);
  }

  public static UpdateUserPasscodeUseCase newInstance(com.webank.data.authentication.core.AuthenticationRepositoryImpl authenticationRepository, com.webank.domain.user.LocalUserRepository localUserRepository) {
    return new UpdateUserPasscodeUseCase(authenticationRepository, localUserRepository);
  }
}
