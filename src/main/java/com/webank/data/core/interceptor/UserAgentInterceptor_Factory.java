/*
 * Produces UserAgentInterceptor from an AppConfig provider, the same dependency ApiKeyInterceptor
 * takes. get() resolves the config and passes it to newInstance(), which calls the interceptor
 * constructor; create() turns a provider into a factory.
 */
package com.webank.data.core.interceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class UserAgentInterceptor_Factory implements Factory<UserAgentInterceptor> {
  private final Provider<com.webank.utils.AppConfig> appConfigProvider;

  public UserAgentInterceptor_Factory(Provider<com.webank.utils.AppConfig> appConfigProvider) {
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public UserAgentInterceptor get() {
    // Each call yields a new interceptor built with whatever AppConfig the provider returns at
    // that time.
    return newInstance(appConfigProvider.get());
  }

  public static UserAgentInterceptor_Factory create(Provider<com.webank.utils.AppConfig> appConfigProvider) {
    return new UserAgentInterceptor_Factory(appConfigProvider);
  }

  public static UserAgentInterceptor newInstance(com.webank.utils.AppConfig appConfig) {
    return new UserAgentInterceptor(appConfig);
  }
}
