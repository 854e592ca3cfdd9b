/*
 * Dagger factory that builds RequestAuthenticator from a TokenRefresher and an AppLogger. Both
 * providers are kept from construction, resolved together in get and passed to newInstance, which
 * calls the authenticator constructor. create is a static wrapper for the factory constructor.
 * Each get yields a fresh authenticator.
 */
package com.webank.data.authentication.interceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequestAuthenticator_Factory implements Factory<RequestAuthenticator> {
  private final Provider<com.webank.data.core.apirequester.TokenRefresher> tokenRefresherProvider;

  private final Provider<com.webank.core.AppLogger> appLoggerProvider;

  public RequestAuthenticator_Factory(Provider<com.webank.data.core.apirequester.TokenRefresher> tokenRefresherProvider, Provider<com.webank.core.AppLogger> appLoggerProvider) {
    this.tokenRefresherProvider = tokenRefresherProvider;
    this.appLoggerProvider = appLoggerProvider;
  }

  @Override
  public RequestAuthenticator get() {
    // The token refresher is resolved before the logger because Java evaluates arguments left to
    // right.
    return newInstance(tokenRefresherProvider.get(), appLoggerProvider.get());
  }

  public static RequestAuthenticator_Factory create(Provider<com.webank.data.core.apirequester.TokenRefresher> tokenRefresherProvider, Provider<com.webank.core.AppLogger> appLoggerProvider) {
    return new RequestAuthenticator_Factory(tokenRefresherProvider, appLoggerProvider);
  }

  /**
   * Accepts resolved values, so callers can construct the authenticator without providers.
   */
  public static RequestAuthenticator newInstance(com.webank.data.core.apirequester.TokenRefresher tokenRefresher, com.webank.core.AppLogger appLogger) {
    return new RequestAuthenticator(tokenRefresher, appLogger);
  }
}
