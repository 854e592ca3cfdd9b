/*
 * Supplies an EventRepository each time get is called, by fetching an ApiExecutor from the
 * injected provider and handing it to the module's provideEventRepository. The static create and
 * provideEventRepository methods let callers build the factory or call the module directly with
 * the same null check.
 */
package com.welnolin.idcheckio.di;

import com.welnolin.idcheckio.gateway.api.ApiExecutor;
import com.welnolin.idcheckio.gateway.repository.EventRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides a {@link EventRepository}.
 */
@SuppressWarnings("unchecked")
public final class NetworkModule_ProvideEventRepositoryFactory
    implements Factory<EventRepository> {
  private final NetworkModule module;

  private final Provider<ApiExecutor> mobileGatewayApiProvider;

  public NetworkModule_ProvideEventRepositoryFactory(
      NetworkModule module, Provider<ApiExecutor> mobileGatewayApiProvider) {
    this.module = module;
    this.mobileGatewayApiProvider = mobileGatewayApiProvider;
  }

  @Override
  public EventRepository get() {
    // The executor is fetched on every call rather than once at construction.
    return provideEventRepository(module, mobileGatewayApiProvider.get());
  }

  public static NetworkModule_ProvideEventRepositoryFactory create(
      NetworkModule module, Provider<ApiExecutor> mobileGatewayApiProvider) {
    return new NetworkModule_ProvideEventRepositoryFactory(module, mobileGatewayApiProvider);
  }

  public static EventRepository provideEventRepository(
      NetworkModule instance, ApiExecutor mobileGatewayApi) {
    // A null from the module fails here with NullPointerException rather than reaching the caller.
    return Preconditions.checkNotNull(
        instance.provideEventRepository(mobileGatewayApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
