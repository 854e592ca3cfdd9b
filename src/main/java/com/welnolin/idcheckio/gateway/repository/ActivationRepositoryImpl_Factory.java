/*
 * Supplies ActivationRepositoryImpl to Dagger from an ApiExecutor provider and a coroutine
 * dispatcher provider. create wraps the two providers once, get builds a new repository on each
 * call, and newInstance is the construction step that get ends in.
 */
package com.welnolin.idcheckio.gateway.repository;

import com.welnolin.idcheckio.gateway.api.ApiExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ActivationRepositoryImpl_Factory implements Factory<ActivationRepositoryImpl> {
  private final Provider<ApiExecutor> apiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ActivationRepositoryImpl_Factory(Provider<ApiExecutor> apiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ActivationRepositoryImpl get() {
    // Providers are read in argument order, api first and dispatcher second, on every get call,
    // with no caching here.
    return newInstance(apiProvider.get(), dispatcherProvider.get());
  }

  public static ActivationRepositoryImpl_Factory create(Provider<ApiExecutor> apiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ActivationRepositoryImpl_Factory(apiProvider, dispatcherProvider);
  }

  public static ActivationRepositoryImpl newInstance(ApiExecutor api,
      CoroutineDispatcher dispatcher) {
    return new ActivationRepositoryImpl(api, dispatcher);
  }
}
