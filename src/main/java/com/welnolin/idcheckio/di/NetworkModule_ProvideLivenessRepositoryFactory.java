/*
 * Supplies a LivenessRepository on each get call by resolving an ApiExecutor from the injected
 * provider and passing it to the module's provideLivenessRepository. The static create method
 * builds the factory from the same two inputs as the constructor, and the static provide method
 * can be used without a factory instance.
 */
package com.welnolin.idcheckio.di;

import com.welnolin.idcheckio.gateway.api.ApiExecutor;
import com.welnolin.idcheckio.gateway.repository.LivenessRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides a {@link LivenessRepository}.
 */
@SuppressWarnings("unchecked")
public final class NetworkModule_ProvideLivenessRepositoryFactory
    implements Factory<LivenessRepository> {
  private final NetworkModule module;

  private final Provider<ApiExecutor> mobileGatewayApiProvider;

  public NetworkModule_ProvideLivenessRepositoryFactory(
      NetworkModule module, Provider<ApiExecutor> mobileGatewayApiProvider) {
    this.module = module;
    this.mobileGatewayApiProvider = mobileGatewayApiProvider;
  }

  @Override
  public LivenessRepository get() {
    return provideLivenessRepository(module, mobileGatewayApiProvider.get());
  }

  public static NetworkModule_ProvideLivenessRepositoryFactory create(
      NetworkModule module, Provider<ApiExecutor> mobileGatewayApiProvider) {
    return new NetworkModule_ProvideLivenessRepositoryFactory(module, mobileGatewayApiProvider);
  }

  public static LivenessRepository provideLivenessRepository(
      NetworkModule instance, ApiExecutor mobileGatewayApi) {
    // Throws NullPointerException with this message when the module returns null, so get never
    // yields null.
    return Preconditions.checkNotNull(
        instance.provideLivenessRepository(mobileGatewayApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
