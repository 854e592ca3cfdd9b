/*
 * Dagger factory that builds TokenRefresherImpl from seven dependencies: a Gson instance, the
 * authentication API service, the local user, device id and user token repositories, an AppLogger
 * and a SessionTimerHandler. The providers are captured once in the constructor. get resolves them
 * in field order and forwards the values to newInstance, which calls the refresher constructor.
 * The factory caches nothing, so each get creates a new refresher.
 */
package com.webank.data.authentication.token;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TokenRefresherImpl_Factory implements Factory<TokenRefresherImpl> {
  /**
   * Gson comes from the Google Gson library. Whether the same Gson object is reused depends on the
   * provider supplied here.
   */
  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<com.webank.data.authentication.core.AuthenticationApiService> authenticationApiServiceProvider;

  private final Provider<com.webank.domain.user.LocalUserRepository> localUserRepositoryProvider;

  private final Provider<com.webank.data.core.device.DeviceIdRepository> deviceIdRepositoryProvider;

  private final Provider<com.webank.domain.authentication.token.UserTokenRepository> userTokenRepositoryProvider;

  private final Provider<com.webank.core.AppLogger> appLoggerProvider;

  /**
   * Session timer handler, passed last to the refresher constructor.
   */
  private final Provider<com.webank.utils.session.SessionTimerHandler> sessionTimerHandlerProvider;

  /**
   * The seven providers are matched by position, so this constructor, create, get and newInstance
   * must keep the same parameter order whenever a dependency is added or removed.
   */
  public TokenRefresherImpl_Factory(Provider<com.google.gson.Gson> gsonProvider, Provider<com.webank.data.authentication.core.AuthenticationApiService> authenticationApiServiceProvider, Provider<com.webank.domain.user.LocalUserRepository> localUserRepositoryProvider, Provider<com.webank.data.core.device.DeviceIdRepository> deviceIdRepositoryProvider, Provider<com.webank.domain.authentication.token.UserTokenRepository> userTokenRepositoryProvider, Provider<com.webank.core.AppLogger> appLoggerProvider, Provider<com.webank.utils.session.SessionTimerHandler> sessionTimerHandlerProvider) {
    this.gsonProvider = gsonProvider;
    this.authenticationApiServiceProvider = authenticationApiServiceProvider;
    this.localUserRepositoryProvider = localUserRepositoryProvider;
    this.deviceIdRepositoryProvider = deviceIdRepositoryProvider;
    this.userTokenRepositoryProvider = userTokenRepositoryProvider;
    this.appLoggerProvider = appLoggerProvider;
    this.sessionTimerHandlerProvider = sessionTimerHandlerProvider;
  }

  @Override
  public TokenRefresherImpl get() {
    // Arguments are evaluated left to right, so Gson is resolved first and the session timer
    // handler last. A provider failure stops construction before the refresher exists.
    return newInstance(gsonProvider.get(), authenticationApiServiceProvider.get(), localUserRepositoryProvider.get(), deviceIdRepositoryProvider.get(), userTokenRepositoryProvider.get(), appLoggerProvider.get(), sessionTimerHandlerProvider.get());
  }

  public static TokenRefresherImpl_Factory create(Provider<com.google.gson.Gson> gsonProvider, Provider<com.webank.data.authentication.core.AuthenticationApiService> authenticationApiServiceProvider, Provider<com.webank.domain.user.LocalUserRepository> localUserRepositoryProvider, Provider<com.webank.data.core.device.DeviceIdRepository> deviceIdRepositoryProvider, Provider<com.webank.domain.authentication.token.UserTokenRepository> userTokenRepositoryProvider, Provider<com.webank.core.AppLogger> appLoggerProvider, Provider<com.webank.utils.session.SessionTimerHandler> sessionTimerHandlerProvider) {
    return new TokenRefresherImpl_Factory(gsonProvider, authenticationApiServiceProvider, localUserRepositoryProvider, deviceIdRepositoryProvider, userTokenRepositoryProvider, appLoggerProvider, sessionTimerHandlerProvider);
  }

  /**
   * Takes already resolved dependencies, so callers can build the refresher without providers.
   */
  public static TokenRefresherImpl newInstance(com.google.gson.Gson gson, com.webank.data.authentication.core.AuthenticationApiService authenticationApiService, com.webank.domain.user.LocalUserRepository localUserRepository, com.webank.data.core.device.DeviceIdRepository deviceIdRepository, com.webank.domain.authentication.token.UserTokenRepository userTokenRepository, com.webank.core.AppLogger appLogger, com.webank.utils.session.SessionTimerHandler sessionTimerHandler) {
    return new TokenRefresherImpl(gson, authenticationApiService, localUserRepository, deviceIdRepository, userTokenRepository, appLogger, sessionTimerHandler);
  }
}
