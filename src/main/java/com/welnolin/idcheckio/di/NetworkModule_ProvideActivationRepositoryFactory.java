/*
 * Supplies ActivationRepository by passing the ApiExecutor from its provider to
 * NetworkModule.provideActivationRepository and rejecting a null result. create() and the
 * constructor only store the module and provider. The executor is fetched on each get(), and any
 * caching is left to a wrapper such as DoubleCheck.
 */
package com.welnolin.idcheckio.di;

import com.welnolin.idcheckio.gateway.api.ApiExecutor;
import com.welnolin.idcheckio.gateway.repository.ActivationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideActivationRepositoryFactory implements Factory<ActivationRepository> {
  private final NetworkModule module;

  private final Provider<ApiExecutor> mobileGatewayApiProvider;

  public NetworkModule_ProvideActivationRepositoryFactory(NetworkModule module,
      Provider<ApiExecutor> mobileGatewayApiProvider) {
    this.module = module;
    this.mobileGatewayApiProvider = mobileGatewayApiProvider;
  }

  @Override
  public ActivationRepository get() {
    return provideActivationRepository(module, mobileGatewayApiProvider.get());
  }

  public static NetworkModule_ProvideActivationRepositoryFactory create(NetworkModule module,
      Provider<ApiExecutor> mobileGatewayApiProvider) {
    return new NetworkModule_ProvideActivationRepositoryFactory(module, mobileGatewayApiProvider);
  }

  /**
   * Static, so the module call and null check can run without a factory instance;
   * checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static ActivationRepository provideActivationRepository(NetworkModule instance,
      ApiExecutor mobileGatewayApi) {
    ActivationRepository repository = instance.provideActivationRepository(mobileGatewayApi);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
