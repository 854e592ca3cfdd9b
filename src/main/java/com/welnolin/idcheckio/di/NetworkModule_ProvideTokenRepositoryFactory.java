/*
 * Supplies a TokenRepository from the module alone, with no provider dependencies; get delegates
 * to the static helper, which calls provideTokenRepository and throws NullPointerException if it
 * returns null.
 */
package com.welnolin.idcheckio.di;

import com.welnolin.idcheckio.gateway.repository.TokenRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides a {@link TokenRepository}.
 */
@SuppressWarnings("unchecked")
public final class NetworkModule_ProvideTokenRepositoryFactory
    implements Factory<TokenRepository> {
  private final NetworkModule module;

  public NetworkModule_ProvideTokenRepositoryFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public TokenRepository get() {
    // Each call reaches the module again; no instance is kept in this factory.
    return provideTokenRepository(module);
  }

  public static NetworkModule_ProvideTokenRepositoryFactory create(NetworkModule module) {
    return new NetworkModule_ProvideTokenRepositoryFactory(module);
  }

  public static TokenRepository provideTokenRepository(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTokenRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
