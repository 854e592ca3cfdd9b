/*
 * Dagger Factory for ForceRefreshTokenUseCase that depends on the concrete
 * RefreshTokenRepositoryImpl: the provider is stored at construction, resolved in get and passed
 * to newInstance for the constructor call.
 */
package com.webank.repo.account.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ForceRefreshTokenUseCase_Factory implements Factory<ForceRefreshTokenUseCase> {
  /**
   * Typed to the implementation class, so the provider must yield that exact type or a subclass.
   */
  private final Provider<com.webank.data.account.forcerefresh.RefreshTokenRepositoryImpl> refreshTokenRepositoryImplProvider;

  public ForceRefreshTokenUseCase_Factory(Provider<com.webank.data.account.forcerefresh.RefreshTokenRepositoryImpl> refreshTokenRepositoryImplProvider) {
    this.refreshTokenRepositoryImplProvider = refreshTokenRepositoryImplProvider;
  }

  @Override
  public ForceRefreshTokenUseCase get() {
    // Each call resolves the repository anew and wraps it in a fresh use case.
    return newInstance(refreshTokenRepositoryImplProvider.get());
  }

  public static ForceRefreshTokenUseCase_Factory create(Provider<com.webank.data.account.forcerefresh.RefreshTokenRepositoryImpl> refreshTokenRepositoryImplProvider) {
    return new ForceRefreshTokenUseCase_Factory(refreshTokenRepositoryImplProvider);
  }

  public static ForceRefreshTokenUseCase newInstance(com.webank.data.account.forcerefresh.RefreshTokenRepositoryImpl refreshTokenRepositoryImpl) {
    return new ForceRefreshTokenUseCase(refreshTokenRepositoryImpl);
  }
}
