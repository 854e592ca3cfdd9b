/*
 * Supplies AuthRepository by calling NetworkModule.provideAuthRepository with the ApiExecutor
 * taken from its provider, and refuses a null result. Every get() calls the module again; one
 * shared repository arises only where the factory is wrapped in DoubleCheck.
 */
package com.welnolin.idcheckio.di;

import com.welnolin.idcheckio.gateway.api.ApiExecutor;
import com.welnolin.idcheckio.gateway.repository.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideAuthRepositoryFactory implements Factory<AuthRepository> {
  private final NetworkModule module;

  private final Provider<ApiExecutor> mobileGatewayApiProvider;

  public NetworkModule_ProvideAuthRepositoryFactory(NetworkModule module,
      Provider<ApiExecutor> mobileGatewayApiProvider) {
    this.module = module;
    this.mobileGatewayApiProvider = mobileGatewayApiProvider;
  }

  @Override
  public AuthRepository get() {
    return provideAuthRepository(module, mobileGatewayApiProvider.get());
  }

  public static NetworkModule_ProvideAuthRepositoryFactory create(NetworkModule module,
      Provider<ApiExecutor> mobileGatewayApiProvider) {
    return new NetworkModule_ProvideAuthRepositoryFactory(module, mobileGatewayApiProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module returns null, so callers
   * never receive a missing repository.
   */
  public static AuthRepository provideAuthRepository(NetworkModule instance,
      ApiExecutor mobileGatewayApi) {
    AuthRepository repository = instance.provideAuthRepository(mobileGatewayApi);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
