/*
 * Supplies LivenessRepositoryImpl to Dagger from an ApiExecutor provider and a CoroutineDispatcher
 * provider. The providers are kept from construction and read only when get runs, so each call
 * gets current objects from them.
 */
package com.welnolin.idcheckio.gateway.repository;

import com.welnolin.idcheckio.gateway.api.ApiExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LivenessRepositoryImpl_Factory implements Factory<LivenessRepositoryImpl> {
  private final Provider<ApiExecutor> apiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public LivenessRepositoryImpl_Factory(Provider<ApiExecutor> apiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LivenessRepositoryImpl get() {
    // Nothing is cached here, so two get calls give two distinct repositories, which may still
    // share the same executor or dispatcher if their providers return one object.
    return newInstance(apiProvider.get(), dispatcherProvider.get());
  }

  public static LivenessRepositoryImpl_Factory create(Provider<ApiExecutor> apiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LivenessRepositoryImpl_Factory(apiProvider, dispatcherProvider);
  }

  public static LivenessRepositoryImpl newInstance(ApiExecutor api, CoroutineDispatcher dispatcher) {
    return new LivenessRepositoryImpl(api, dispatcher);
  }
}
