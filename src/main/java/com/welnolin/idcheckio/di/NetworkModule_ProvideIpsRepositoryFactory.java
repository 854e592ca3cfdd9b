/*
 * Supplies an IpsRepository: get obtains an ApiExecutor from its provider and calls the module's
 * provideIpsRepository through the static helper. The factory holds only the module and the
 * provider, so repeated get calls return whatever the module produces each time.
 */
package com.welnolin.idcheckio.di;

import com.welnolin.idcheckio.gateway.api.ApiExecutor;
import com.welnolin.idcheckio.gateway.repository.IpsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides a {@link IpsRepository}.
 */
@SuppressWarnings("unchecked")
public final class NetworkModule_ProvideIpsRepositoryFactory
    implements Factory<IpsRepository> {
  private final NetworkModule module;

  private final Provider<ApiExecutor> mobileGatewayApiProvider;

  public NetworkModule_ProvideIpsRepositoryFactory(
      NetworkModule module, Provider<ApiExecutor> mobileGatewayApiProvider) {
    this.module = module;
    this.mobileGatewayApiProvider = mobileGatewayApiProvider;
  }

  @Override
  public IpsRepository get() {
    // The provider is consulted on each call rather than once at construction, so the executor is
    // resolved lazily.
    return provideIpsRepository(module, mobileGatewayApiProvider.get());
  }

  public static NetworkModule_ProvideIpsRepositoryFactory create(
      NetworkModule module, Provider<ApiExecutor> mobileGatewayApiProvider) {
    return new NetworkModule_ProvideIpsRepositoryFactory(module, mobileGatewayApiProvider);
  }

  public static IpsRepository provideIpsRepository(
      NetworkModule instance, ApiExecutor mobileGatewayApi) {
    return Preconditions.checkNotNull(
        instance.provideIpsRepository(mobileGatewayApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
