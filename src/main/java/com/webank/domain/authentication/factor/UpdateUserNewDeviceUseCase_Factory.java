/*
 * Assembles UpdateUserNewDeviceUseCase objects for Dagger from three dependencies: an
 * AuthenticationRepositoryImpl, a LocalUserRepository and a UserTokenRepository. The constructor
 * and create keep one provider for each. get draws a value from all three and hands them to
 * newInstance in that fixed order. newInstance mirrors the use case constructor, so its parameter
 * order has to match that constructor.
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
public final class UpdateUserNewDeviceUseCase_Factory implements Factory<UpdateUserNewDeviceUseCase> {
  private final Provider<com.webank.data.authentication.core.AuthenticationRepositoryImpl> authenticationRepositoryProvider;

  private final Provider<com.webank.domain.user.LocalUserRepository> localUserRepositoryProvider;

  private final Provider<com.webank.domain.authentication.token.UserTokenRepository> userTokenRepositoryProvider;

  /**
   * The providers are stored as given, with no null check. A null provider fails only later, with
   * a NullPointerException, when get calls it.
   */
  public UpdateUserNewDeviceUseCase_Factory(Provider<com.webank.data.authentication.core.AuthenticationRepositoryImpl> authenticationRepositoryProvider, Provider<com.webank.domain.user.LocalUserRepository> localUserRepositoryProvider, Provider<com.webank.domain.authentication.token.UserTokenRepository> userTokenRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.localUserRepositoryProvider = localUserRepositoryProvider;
    this.userTokenRepositoryProvider = userTokenRepositoryProvider;
  }

  @Override
  public UpdateUserNewDeviceUseCase get() {
    // Java evaluates arguments left to right, so the authentication repository is fetched first,
    // then the local user repository, then the token repository. Each get call fetches all three
    // anew.
    return newInstance(authenticationRepositoryProvider.get(), localUserRepositoryProvider.get(), userTokenRepositoryProvider.get());
  }

  public static UpdateUserNewDeviceUseCase_Factory create(Provider<com.webank.data.authentication.core.AuthenticationRepositoryImpl> authenticationRepositoryProvider, Provider<com.webank.domain.user.LocalUserRepository> localUserRepositoryProvider, Provider<com.webank.domain.authentication.token.UserTokenRepository> userTokenRepositoryProvider) {
    return new UpdateUserNewDeviceUseCase_Factory(authenticationRepositoryProvider, localUserRepositoryProvider, userTokenRepositoryProvider);
  }

  public static UpdateUserNewDeviceUseCase newInstance(com.webank.data.authentication.core.AuthenticationRepositoryImpl authenticationRepository, com.webank.domain.user.LocalUserRepository localUserRepository, com.webank.domain.authentication.token.UserTokenRepository userTokenRepository) {
    return new UpdateUserNewDeviceUseCase(authenticationRepository, localUserRepository, userTokenRepository);
  }
}
