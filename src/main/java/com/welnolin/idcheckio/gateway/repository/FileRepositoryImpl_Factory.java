/*
 * Supplies FileRepositoryImpl to Dagger from three providers: the ApiExecutor, an Android Context
 * and a CoroutineDispatcher. It is the only repository factory here that needs a Context. create
 * stores the providers, and get reads all three and passes them to newInstance.
 */
package com.welnolin.idcheckio.gateway.repository;

import android.content.Context;

import com.welnolin.idcheckio.gateway.api.ApiExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FileRepositoryImpl_Factory implements Factory<FileRepositoryImpl> {
  private final Provider<ApiExecutor> apiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public FileRepositoryImpl_Factory(Provider<ApiExecutor> apiProvider,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FileRepositoryImpl get() {
    // Providers are read in constructor order, api, context, then dispatcher, and the results are
    // not cached, so each call builds a separate repository.
    return newInstance(apiProvider.get(), contextProvider.get(), dispatcherProvider.get());
  }

  public static FileRepositoryImpl_Factory create(Provider<ApiExecutor> apiProvider,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FileRepositoryImpl_Factory(apiProvider, contextProvider, dispatcherProvider);
  }

  /**
   * Argument order must match the FileRepositoryImpl constructor: executor, Context, dispatcher.
   */
  public static FileRepositoryImpl newInstance(ApiExecutor api, Context context,
      CoroutineDispatcher dispatcher) {
    return new FileRepositoryImpl(api, context, dispatcher);
  }
}
