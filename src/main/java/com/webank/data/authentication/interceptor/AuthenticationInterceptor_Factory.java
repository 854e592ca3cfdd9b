/*
 * Dagger factory that creates AuthenticationInterceptor from a UserTokenRepository provider. get
 * resolves the provider and delegates to newInstance, which calls the interceptor constructor.
 * Nothing is cached, so each get returns a new interceptor.
 */
package com.webank.data.authentication.interceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthenticationInterceptor_Factory implements Factory<AuthenticationInterceptor> {
  private final Provider<com.webank.domain.authentication.token.UserTokenRepository> repositoryProvider;

  public AuthenticationInterceptor_Factory(Provider<com.webank.domain.authentication.token.UserTokenRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AuthenticationInterceptor get() {
    // The token repository is fetched from its provider on every call, so the scoping of that
    // provider decides whether interceptors share one repository.
    return newInstance(repositoryProvider.get());
  }

  public static AuthenticationInterceptor_Factory create(Provider<com.webank.domain.authentication.token.UserTokenRepository> repositoryProvider) {
    return new AuthenticationInterceptor_Factory(repositoryProvider);
  }

  public static AuthenticationInterceptor newInstance(com.webank.domain.authentication.token.UserTokenRepository repository) {
    return new AuthenticationInterceptor(repository);
  }
}
