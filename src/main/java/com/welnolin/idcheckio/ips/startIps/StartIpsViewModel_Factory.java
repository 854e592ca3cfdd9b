/*
 * Dagger factory that builds StartIpsViewModel from five providers held from construction. Each
 * get() asks every provider for a value and passes them to newInstance in constructor order.
 * Whether those dependencies are shared or fresh depends on how each provider is scoped. create()
 * only wraps the providers, and newInstance lets already-built values be passed directly.
 */
package com.welnolin.idcheckio.ips.startIps;

import android.content.Context;

import com.welnolin.idcheckio.gateway.repository.AuthRepository;
import com.welnolin.idcheckio.gateway.repository.IpsRepository;
import com.welnolin.idcheckio.gateway.repository.TokenRepository;
import com.welnolin.idcheckio.ips.utils.SdkConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartIpsViewModel_Factory implements Factory<StartIpsViewModel> {
  private final Provider<TokenRepository> tokenRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<IpsRepository> ipsRepositoryProvider;

  private final Provider<SdkConfig> sdkConfigProvider;

  private final Provider<Context> contextProvider;

  public StartIpsViewModel_Factory(Provider<TokenRepository> tokenRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<IpsRepository> ipsRepositoryProvider, Provider<SdkConfig> sdkConfigProvider,
      Provider<Context> contextProvider) {
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.ipsRepositoryProvider = ipsRepositoryProvider;
    this.sdkConfigProvider = sdkConfigProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Returns a new view model on every call; providers are queried in constructor parameter order.
   */
  @Override
  public StartIpsViewModel get() {
    return newInstance(tokenRepositoryProvider.get(), authRepositoryProvider.get(), ipsRepositoryProvider.get(), sdkConfigProvider.get(), contextProvider.get());
  }

  public static StartIpsViewModel_Factory create(
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<IpsRepository> ipsRepositoryProvider, Provider<SdkConfig> sdkConfigProvider,
      Provider<Context> contextProvider) {
    return new StartIpsViewModel_Factory(tokenRepositoryProvider, authRepositoryProvider, ipsRepositoryProvider, sdkConfigProvider, contextProvider);
  }

  /**
   * Argument order must stay in step with StartIpsViewModel's constructor, since this is the only
   * place that calls it.
   */
  public static StartIpsViewModel newInstance(TokenRepository tokenRepository,
      AuthRepository authRepository, IpsRepository ipsRepository, SdkConfig sdkConfig,
      Context context) {
    return new StartIpsViewModel(tokenRepository, authRepository, ipsRepository, sdkConfig, context);
  }
}
