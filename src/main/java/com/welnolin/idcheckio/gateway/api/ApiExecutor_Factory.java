/*
 * Builds ApiExecutor instances for Dagger from a single MobileGatewayApi provider, which supplies
 * both constructor arguments.
 */
package com.welnolin.idcheckio.gateway.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiExecutor_Factory implements Factory<ApiExecutor> {
  private final Provider<MobileGatewayApi> apiAndApiDevProvider;

  public ApiExecutor_Factory(Provider<MobileGatewayApi> apiAndApiDevProvider) {
    this.apiAndApiDevProvider = apiAndApiDevProvider;
  }

  @Override
  public ApiExecutor get() {
    // The provider is asked twice, once per argument, so whether api and apiDev end up as the same
    // object depends on how that provider is scoped.
    return newInstance(apiAndApiDevProvider.get(), apiAndApiDevProvider.get());
  }

  public static ApiExecutor_Factory create(Provider<MobileGatewayApi> apiAndApiDevProvider) {
    return new ApiExecutor_Factory(apiAndApiDevProvider);
  }

  /**
   * Static path for callers that already hold both gateway instances.
   */
  public static ApiExecutor newInstance(MobileGatewayApi api, MobileGatewayApi apiDev) {
    return new ApiExecutor(api, apiDev);
  }
}
