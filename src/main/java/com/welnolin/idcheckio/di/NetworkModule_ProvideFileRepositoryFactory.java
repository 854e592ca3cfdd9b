/*
 * Supplies a FileRepository that depends on both an ApiExecutor and an Android Context. get
 * resolves each dependency from its provider and passes both to the module's provideFileRepository
 * via the static helper, which throws if the module returns null. No result is stored, so every
 * get call repeats the lookup and construction.
 */
package com.welnolin.idcheckio.di;

import android.content.Context;

import com.welnolin.idcheckio.gateway.api.ApiExecutor;
import com.welnolin.idcheckio.gateway.repository.FileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides a {@link FileRepository}.
 */
@SuppressWarnings("unchecked")
public final class NetworkModule_ProvideFileRepositoryFactory
    implements Factory<FileRepository> {
  private final NetworkModule module;

  private final Provider<ApiExecutor> mobileGatewayApiProvider;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideFileRepositoryFactory(
      NetworkModule module,
      Provider<ApiExecutor> mobileGatewayApiProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.mobileGatewayApiProvider = mobileGatewayApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileRepository get() {
    // Java evaluates arguments left to right, so the executor provider is queried before the
    // context provider on each call.
    return provideFileRepository(module, mobileGatewayApiProvider.get(), contextProvider.get());
  }

  public static NetworkModule_ProvideFileRepositoryFactory create(
      NetworkModule module,
      Provider<ApiExecutor> mobileGatewayApiProvider,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideFileRepositoryFactory(
        module, mobileGatewayApiProvider, contextProvider);
  }

  public static FileRepository provideFileRepository(
      NetworkModule instance, ApiExecutor mobileGatewayApi, Context context) {
    // Null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideFileRepository(mobileGatewayApi, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
