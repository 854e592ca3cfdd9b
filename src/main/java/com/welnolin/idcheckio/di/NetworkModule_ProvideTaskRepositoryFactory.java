/*
 * Supplies a TaskRepository by taking an ApiExecutor from the injected provider on each get call
 * and passing it to the module's provideTaskRepository. The static helper applies the same
 * non-null check whether it is reached through get or called directly with a module and executor.
 */
package com.welnolin.idcheckio.di;

import com.welnolin.idcheckio.gateway.api.ApiExecutor;
import com.welnolin.idcheckio.gateway.repository.TaskRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides a {@link TaskRepository}.
 */
@SuppressWarnings("unchecked")
public final class NetworkModule_ProvideTaskRepositoryFactory
    implements Factory<TaskRepository> {
  private final NetworkModule module;

  private final Provider<ApiExecutor> mobileGatewayApiProvider;

  public NetworkModule_ProvideTaskRepositoryFactory(
      NetworkModule module, Provider<ApiExecutor> mobileGatewayApiProvider) {
    this.module = module;
    this.mobileGatewayApiProvider = mobileGatewayApiProvider;
  }

  @Override
  public TaskRepository get() {
    // Nothing is cached, so two get calls make two calls into the module.
    return provideTaskRepository(module, mobileGatewayApiProvider.get());
  }

  public static NetworkModule_ProvideTaskRepositoryFactory create(
      NetworkModule module, Provider<ApiExecutor> mobileGatewayApiProvider) {
    return new NetworkModule_ProvideTaskRepositoryFactory(module, mobileGatewayApiProvider);
  }

  public static TaskRepository provideTaskRepository(
      NetworkModule instance, ApiExecutor mobileGatewayApi) {
    // Null from the module fails here with NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideTaskRepository(mobileGatewayApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
