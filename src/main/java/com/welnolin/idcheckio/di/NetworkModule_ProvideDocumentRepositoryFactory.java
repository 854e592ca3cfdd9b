/*
 * Supplies a DocumentRepository on demand: get pulls an ApiExecutor from its provider and passes
 * it to the module's provideDocumentRepository through the static helper, which rejects a null
 * result. Nothing is cached here, so each get call asks both the provider and the module again.
 */
package com.welnolin.idcheckio.di;

import com.welnolin.idcheckio.gateway.api.ApiExecutor;
import com.welnolin.idcheckio.gateway.repository.DocumentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides a {@link DocumentRepository}.
 */
@SuppressWarnings("unchecked")
public final class NetworkModule_ProvideDocumentRepositoryFactory
    implements Factory<DocumentRepository> {
  private final NetworkModule module;

  private final Provider<ApiExecutor> mobileGatewayApiProvider;

  public NetworkModule_ProvideDocumentRepositoryFactory(
      NetworkModule module, Provider<ApiExecutor> mobileGatewayApiProvider) {
    this.module = module;
    this.mobileGatewayApiProvider = mobileGatewayApiProvider;
  }

  @Override
  public DocumentRepository get() {
    return provideDocumentRepository(module, mobileGatewayApiProvider.get());
  }

  public static NetworkModule_ProvideDocumentRepositoryFactory create(
      NetworkModule module, Provider<ApiExecutor> mobileGatewayApiProvider) {
    return new NetworkModule_ProvideDocumentRepositoryFactory(
        module, mobileGatewayApiProvider);
  }

  public static DocumentRepository provideDocumentRepository(
      NetworkModule instance, ApiExecutor mobileGatewayApi) {
    // Throws NullPointerException with this message if the module returns null, so callers of get
    // never receive null.
    return Preconditions.checkNotNull(
        instance.provideDocumentRepository(mobileGatewayApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
