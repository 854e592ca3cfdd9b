/*
 * Dagger factory that assembles AuthenticationRepositoryImpl from seven dependencies covering API
 * access, local user data, device id, storage, tokens and SCA keys. Each dependency arrives as a
 * Provider stored in a final field. get resolves all seven in field order and passes them to
 * newInstance, which calls the repository constructor. No result is kept, so every get call builds
 * a separate repository; whether the dependencies are shared depends on how the supplied providers
 * are scoped.
 */
package com.webank.data.authentication.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthenticationRepositoryImpl_Factory implements Factory<AuthenticationRepositoryImpl> {
  private final Provider<com.webank.data.authentication.core.AuthenticationApiService> authenticationApiServiceProvider;

  private final Provider<com.webank.data.core.apirequester.ApiRequester> apiRequesterProvider;

  private final Provider<com.webank.domain.user.LocalUserRepository> localUserRepositoryProvider;

  private final Provider<com.webank.data.core.device.DeviceIdRepository> deviceIdRepositoryProvider;

  private final Provider<com.webank.data.core.store.StoreDataSource> storeDataSourceProvider;

  private final Provider<com.webank.domain.authentication.token.UserTokenRepository> userTokenRepositoryProvider;

  /**
   * Supplies the concrete SCAKeyRepositoryImpl class, passed as the last constructor argument.
   */
  private final Provider<com.webank.data.authentication.sca.SCAKeyRepositoryImpl> userIdRepositoryProvider;

  /**
   * Wiring is positional. Adding a dependency means changing this constructor, create, get and
   * newInstance together, so that the seven slots stay aligned.
   */
  public AuthenticationRepositoryImpl_Factory(Provider<com.webank.data.authentication.core.AuthenticationApiService> authenticationApiServiceProvider, Provider<com.webank.data.core.apirequester.ApiRequester> apiRequesterProvider, Provider<com.webank.domain.user.LocalUserRepository> localUserRepositoryProvider, Provider<com.webank.data.core.device.DeviceIdRepository> deviceIdRepositoryProvider, Provider<com.webank.data.core.store.StoreDataSource> storeDataSourceProvider, Provider<com.webank.domain.authentication.token.UserTokenRepository> userTokenRepositoryProvider, Provider<com.webank.data.authentication.sca.SCAKeyRepositoryImpl> userIdRepositoryProvider) {
    this.authenticationApiServiceProvider = authenticationApiServiceProvider;
    this.apiRequesterProvider = apiRequesterProvider;
    this.localUserRepositoryProvider = localUserRepositoryProvider;
    this.deviceIdRepositoryProvider = deviceIdRepositoryProvider;
    this.storeDataSourceProvider = storeDataSourceProvider;
    this.userTokenRepositoryProvider = userTokenRepositoryProvider;
    this.userIdRepositoryProvider = userIdRepositoryProvider;
  }

  @Override
  public AuthenticationRepositoryImpl get() {
    // Each provider is asked once per call, left to right. A provider that throws stops
    // construction before the repository is created.
    return newInstance(authenticationApiServiceProvider.get(), apiRequesterProvider.get(), localUserRepositoryProvider.get(), deviceIdRepositoryProvider.get(), storeDataSourceProvider.get(), userTokenRepositoryProvider.get(), userIdRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor. It only wraps the providers and resolves none of them
   * yet.
   */
  public static AuthenticationRepositoryImpl_Factory create(Provider<com.webank.data.authentication.core.AuthenticationApiService> authenticationApiServiceProvider, Provider<com.webank.data.core.apirequester.ApiRequester> apiRequesterProvider, Provider<com.webank.domain.user.LocalUserRepository> localUserRepositoryProvider, Provider<com.webank.data.core.device.DeviceIdRepository> deviceIdRepositoryProvider, Provider<com.webank.data.core.store.StoreDataSource> storeDataSourceProvider, Provider<com.webank.domain.authentication.token.UserTokenRepository> userTokenRepositoryProvider, Provider<com.webank.data.authentication.sca.SCAKeyRepositoryImpl> userIdRepositoryProvider) {
    return new AuthenticationRepositoryImpl_Factory(authenticationApiServiceProvider, apiRequesterProvider, localUserRepositoryProvider, deviceIdRepositoryProvider, storeDataSourceProvider, userTokenRepositoryProvider, userIdRepositoryProvider);
  }

  /**
   * Builds the repository directly from resolved values, so callers that already hold the
   * dependencies skip the providers entirely.
   */
  public static AuthenticationRepositoryImpl newInstance(com.webank.data.authentication.core.AuthenticationApiService authenticationApiService, com.webank.data.core.apirequester.ApiRequester apiRequester, com.webank.domain.user.LocalUserRepository localUserRepository, com.webank.data.core.device.DeviceIdRepository deviceIdRepository, com.webank.data.core.store.StoreDataSource storeDataSource, com.webank.domain.authentication.token.UserTokenRepository userTokenRepository, com.webank.data.authentication.sca.SCAKeyRepositoryImpl userIdRepository) {
    return new AuthenticationRepositoryImpl(authenticationApiService, apiRequester, localUserRepository, deviceIdRepository, storeDataSource, userTokenRepository, userIdRepository);
  }
}
