/*
 * Supplies DocumentRepositoryImpl to Dagger by pairing an ApiExecutor with a CoroutineDispatcher.
 * The providers are stored at construction and only read inside get, so their objects are resolved
 * on each call rather than once.
 */
package com.welnolin.idcheckio.gateway.repository;

import com.welnolin.idcheckio.gateway.api.ApiExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DocumentRepositoryImpl_Factory implements Factory<DocumentRepositoryImpl> {
  private final Provider<ApiExecutor> apiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DocumentRepositoryImpl_Factory(Provider<ApiExecutor> apiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DocumentRepositoryImpl get() {
    // Each call returns a new repository; newInstance below is the same construction step for
    // callers that already hold both objects.
    return newInstance(apiProvider.get(), dispatcherProvider.get());
  }

  public static DocumentRepositoryImpl_Factory create(Provider<ApiExecutor> apiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DocumentRepositoryImpl_Factory(apiProvider, dispatcherProvider);
  }

  public static DocumentRepositoryImpl newInstance(ApiExecutor api,
      CoroutineDispatcher dispatcher) {
    return new DocumentRepositoryImpl(api, dispatcher);
  }
}
