/*
 * Creates GetUserRoleUseCase objects for Dagger by combining a UserTokenRepository with a
 * DecodeJwtTokenRepositoryImpl. Both providers are fixed at construction. get fetches from the
 * token repository provider first and from the decoder provider second, then passes both to
 * newInstance.
 */
package com.webank.domain.authentication.token;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetUserRoleUseCase_Factory implements Factory<GetUserRoleUseCase> {
  private final Provider<com.webank.domain.authentication.token.UserTokenRepository> userTokenRepositoryProvider;

  /**
   * Typed to the concrete DecodeJwtTokenRepositoryImpl, so whoever calls create must supply a
   * provider of that exact class.
   */
  private final Provider<com.webank.data.authentication.token.decode.DecodeJwtTokenRepositoryImpl> decodeJwtTokenRepositoryProvider;

  public GetUserRoleUseCase_Factory(Provider<com.webank.domain.authentication.token.UserTokenRepository> userTokenRepositoryProvider, Provider<com.webank.data.authentication.token.decode.DecodeJwtTokenRepositoryImpl> decodeJwtTokenRepositoryProvider) {
    this.userTokenRepositoryProvider = userTokenRepositoryProvider;
    this.decodeJwtTokenRepositoryProvider = decodeJwtTokenRepositoryProvider;
  }

  @Override
  public GetUserRoleUseCase get() {
    // Nothing is cached: each call builds a new use case from freshly fetched dependencies.
    return newInstance(userTokenRepositoryProvider.get(), decodeJwtTokenRepositoryProvider.get());
  }

  public static GetUserRoleUseCase_Factory create(Provider<com.webank.domain.authentication.token.UserTokenRepository> userTokenRepositoryProvider, Provider<com.webank.data.authentication.token.decode.DecodeJwtTokenRepositoryImpl> decodeJwtTokenRepositoryProvider) {
    return new GetUserRoleUseCase_Factory(userTokenRepositoryProvider, decodeJwtTokenRepositoryProvider);
  }

  /**
   * The argument order matches the use case constructor: token repository, then decoder.
   */
  public static GetUserRoleUseCase newInstance(com.webank.domain.authentication.token.UserTokenRepository userTokenRepository, com.webank.data.authentication.token.decode.DecodeJwtTokenRepositoryImpl decodeJwtTokenRepository) {
    return new GetUserRoleUseCase(userTokenRepository, decodeJwtTokenRepository);
  }
}
