/*
 * Supplies ConfigurationRepository by handing the ApiExecutor from its provider to
 * NetworkModule.provideConfigurationRepository, then rejecting a null result. The executor is
 * requested at get() time, not at construction, so building this factory creates nothing. Repeated
 * get() calls invoke the module each time unless the factory is wrapped in DoubleCheck.
 */
package com.welnolin.idcheckio.di;

import com.welnolin.idcheckio.gateway.api.ApiExecutor;
import com.welnolin.idcheckio.gateway.repository.ConfigurationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideConfigurationRepositoryFactory implements Factory<ConfigurationRepository> {
  private final NetworkModule module;

  private final Provider<ApiExecutor> mobileGatewayApiProvider;

  public NetworkModule_ProvideConfigurationRepositoryFactory(NetworkModule module,
      Provider<ApiExecutor> mobileGatewayApiProvider) {
    this.module = module;
    this.mobileGatewayApiProvider = mobileGatewayApiProvider;
  }

  @Override
  public ConfigurationRepository get() {
    return provideConfigurationRepository(module, mobileGatewayApiProvider.get());
  }

  public static NetworkModule_ProvideConfigurationRepositoryFactory create(NetworkModule module,
      Provider<ApiExecutor> mobileGatewayApiProvider) {
    return new NetworkModule_ProvideConfigurationRepositoryFactory(module, mobileGatewayApiProvider);
  }

  /**
   * A null from the module ends in NullPointerException from checkNotNullFromProvides rather than
   * a null repository.
   */
  public static ConfigurationRepository provideConfigurationRepository(NetworkModule instance,
      ApiExecutor mobileGatewayApi) {
    ConfigurationRepository repository = instance.provideConfigurationRepository(mobileGatewayApi);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
