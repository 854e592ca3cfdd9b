/*
 * Turns a RetrofitClient into an ApiExecutor through NetworkModule.provideApiExecutor, pulling the
 * client from its provider on every get() and rejecting a null result. The factory keeps no
 * instance; DaggerSdkAppComponent wraps it in DoubleCheck so that one executor is shared.
 */
package com.welnolin.idcheckio.di;

import com.welnolin.idcheckio.gateway.api.ApiExecutor;
import com.welnolin.idcheckio.gateway.network.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideApiExecutorFactory implements Factory<ApiExecutor> {
  private final NetworkModule module;

  private final Provider<RetrofitClient> retrofitClientProvider;

  public NetworkModule_ProvideApiExecutorFactory(NetworkModule module,
      Provider<RetrofitClient> retrofitClientProvider) {
    this.module = module;
    this.retrofitClientProvider = retrofitClientProvider;
  }

  @Override
  public ApiExecutor get() {
    return provideApiExecutor(module, retrofitClientProvider.get());
  }

  public static NetworkModule_ProvideApiExecutorFactory create(NetworkModule module,
      Provider<RetrofitClient> retrofitClientProvider) {
    return new NetworkModule_ProvideApiExecutorFactory(module, retrofitClientProvider);
  }

  /**
   * Throws NullPointerException if the module returns null instead of an executor.
   */
  public static ApiExecutor provideApiExecutor(NetworkModule instance, RetrofitClient retrofitClient) {
    ApiExecutor executor = instance.provideApiExecutor(retrofitClient);
    Preconditions.checkNotNullFromProvides(executor);
    return executor;
  }
}
