/*
 * Supplies a RetrofitClient built by the module from an Android Context. get resolves the Context
 * from its provider, then the static helper calls provideRetrofitClient and rejects a null result.
 */
package com.welnolin.idcheckio.di;

import android.content.Context;

import com.welnolin.idcheckio.gateway.network.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides a {@link RetrofitClient}.
 */
@SuppressWarnings("unchecked")
public final class NetworkModule_ProvideRetrofitClientFactory
    implements Factory<RetrofitClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideRetrofitClientFactory(
      NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RetrofitClient get() {
    // No client is cached here, so each call reaches the context provider and the module again.
    return provideRetrofitClient(module, contextProvider.get());
  }

  public static NetworkModule_ProvideRetrofitClientFactory create(
      NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideRetrofitClientFactory(module, contextProvider);
  }

  public static RetrofitClient provideRetrofitClient(NetworkModule instance, Context context) {
    // A null client raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideRetrofitClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
