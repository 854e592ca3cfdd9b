/*
 * Sets the ipsRepository and tokenRepository fields of an existing IpsManager. The constructor or
 * create stores one Provider for each, and injectMembers fetches one value from each provider and
 * passes it to the matching static setter, which assigns the field directly.
 */
package com.welnolin.idcheckio.sdk.manager.ips;

import com.welnolin.idcheckio.gateway.repository.IpsRepository;
import com.welnolin.idcheckio.gateway.repository.TokenRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class IpsManager_MembersInjector implements MembersInjector<IpsManager> {
  private final Provider<IpsRepository> ipsRepositoryProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  public IpsManager_MembersInjector(Provider<IpsRepository> ipsRepositoryProvider,
      Provider<TokenRepository> tokenRepositoryProvider) {
    this.ipsRepositoryProvider = ipsRepositoryProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
  }

  public static MembersInjector<IpsManager> create(
      Provider<IpsRepository> ipsRepositoryProvider,
      Provider<TokenRepository> tokenRepositoryProvider) {
    return new IpsManager_MembersInjector(ipsRepositoryProvider, tokenRepositoryProvider);
  }

  @Override
  public void injectMembers(IpsManager instance) {
    // The IPS repository is set before the token repository; if this first get() throws, neither
    // field changes.
    injectIpsRepository(instance, ipsRepositoryProvider.get());
    injectTokenRepository(instance, tokenRepositoryProvider.get());
  }

  public static void injectIpsRepository(IpsManager instance, IpsRepository ipsRepository) {
    instance.ipsRepository = ipsRepository;
  }

  public static void injectTokenRepository(IpsManager instance,
      TokenRepository tokenRepository) {
    // This is a direct field write with no null check, and it can be used without a provider.
    instance.tokenRepository = tokenRepository;
  }
}
