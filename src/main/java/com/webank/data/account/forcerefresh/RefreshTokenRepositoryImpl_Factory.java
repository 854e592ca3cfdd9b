/*
 * Builds RefreshTokenRepositoryImpl objects around a TokenRefresher. create() wraps the single
 * provider in a factory, and each get() asks that provider for a TokenRefresher and passes it to
 * newInstance(), which calls the repository constructor.
 */
package com.webank.data.account.forcerefresh;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RefreshTokenRepositoryImpl_Factory implements Factory<RefreshTokenRepositoryImpl> {
  private final Provider<com.webank.data.core.apirequester.TokenRefresher> tokenRefresherProvider;

  public RefreshTokenRepositoryImpl_Factory(Provider<com.webank.data.core.apirequester.TokenRefresher> tokenRefresherProvider) {
    this.tokenRefresherProvider = tokenRefresherProvider;
  }

  @Override
  public RefreshTokenRepositoryImpl get() {
    // A new repository is made on each call; whether the TokenRefresher inside it is shared
    // depends on the provider passed in.
    return newInstance(tokenRefresherProvider.get());
  }

  public static RefreshTokenRepositoryImpl_Factory create(Provider<com.webank.data.core.apirequester.TokenRefresher> tokenRefresherProvider) {
    return new RefreshTokenRepositoryImpl_Factory(tokenRefresherProvider);
  }

  public static RefreshTokenRepositoryImpl newInstance(com.webank.data.core.apirequester.TokenRefresher tokenRefresher) {
    return new RefreshTokenRepositoryImpl(tokenRefresher);
  }
}
