/*
 * Creates ApiKeyInterceptor from an AppConfig provider. get() resolves the AppConfig and passes it
 * to newInstance(), which calls the interceptor constructor; UserAgentInterceptor_Factory takes
 * the same AppConfig provider type and follows the same path.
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
public final class ApiKeyInterceptor_Factory implements Factory<ApiKeyInterceptor> {
  private final Provider<com.webank.utils.AppConfig> appConfigProvider;

  public ApiKeyInterceptor_Factory(Provider<com.webank.utils.AppConfig> appConfigProvider) {
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public ApiKeyInterceptor get() {
    // A new interceptor per call, reading AppConfig from the provider each time.
    return newInstance(appConfigProvider.get());
  }

  public static ApiKeyInterceptor_Factory create(Provider<com.webank.utils.AppConfig> appConfigProvider) {
    return new ApiKeyInterceptor_Factory(appConfigProvider);
  }

  public static ApiKeyInterceptor newInstance(com.webank.utils.AppConfig appConfig) {
    return new ApiKeyInterceptor(appConfig);
  }
}
