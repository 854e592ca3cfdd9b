/*
 * Dagger factory that builds DebugRepositoryImpl from a debug API service, a JWT token API
 * service, the device id repository, an ApiRequester and the SCA key repository. The five
 * providers are fixed at construction. get resolves them and hands the values to newInstance,
 * which invokes the repository constructor. create builds the factory statically, and because no
 * instance is cached, each get produces a new repository.
 */
package com.webank.data.authentication.debug;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DebugRepositoryImpl_Factory implements Factory<DebugRepositoryImpl> {
  private final Provider<com.webank.data.authentication.debug.DebugApiService> debugApiServiceProvider;

  private final Provider<com.webank.data.authentication.debug.JwtTokenApiService> jwtTokenApiServiceProvider;

  private final Provider<com.webank.data.core.device.DeviceIdRepository> deviceIdRepositoryProvider;

  private final Provider<com.webank.data.core.apirequester.ApiRequester> apiRequesterProvider;

  /**
   * AuthenticationRepositoryImpl_Factory also takes a Provider of SCAKeyRepositoryImpl, so one
   * binding can feed both factories.
   */
  private final Provider<com.webank.data.authentication.sca.SCAKeyRepositoryImpl> scaKeyRepositoryProvider;

  /**
   * Wiring is positional. The five providers must be given in this exact order, which matches get
   * and newInstance.
   */
  public DebugRepositoryImpl_Factory(Provider<com.webank.data.authentication.debug.DebugApiService> debugApiServiceProvider, Provider<com.webank.data.authentication.debug.JwtTokenApiService> jwtTokenApiServiceProvider, Provider<com.webank.data.core.device.DeviceIdRepository> deviceIdRepositoryProvider, Provider<com.webank.data.core.apirequester.ApiRequester> apiRequesterProvider, Provider<com.webank.data.authentication.sca.SCAKeyRepositoryImpl> scaKeyRepositoryProvider) {
    this.debugApiServiceProvider = debugApiServiceProvider;
    this.jwtTokenApiServiceProvider = jwtTokenApiServiceProvider;
    this.deviceIdRepositoryProvider = deviceIdRepositoryProvider;
    this.apiRequesterProvider = apiRequesterProvider;
    this.scaKeyRepositoryProvider = scaKeyRepositoryProvider;
  }

  @Override
  public DebugRepositoryImpl get() {
    // Resolution runs left to right, so the debug API service is obtained first and the SCA key
    // repository last. A failure in any provider aborts the call.
    return newInstance(debugApiServiceProvider.get(), jwtTokenApiServiceProvider.get(), deviceIdRepositoryProvider.get(), apiRequesterProvider.get(), scaKeyRepositoryProvider.get());
  }

  public static DebugRepositoryImpl_Factory create(Provider<com.webank.data.authentication.debug.DebugApiService> debugApiServiceProvider, Provider<com.webank.data.authentication.debug.JwtTokenApiService> jwtTokenApiServiceProvider, Provider<com.webank.data.core.device.DeviceIdRepository> deviceIdRepositoryProvider, Provider<com.webank.data.core.apirequester.ApiRequester> apiRequesterProvider, Provider<com.webank.data.authentication.sca.SCAKeyRepositoryImpl> scaKeyRepositoryProvider) {
    return new DebugRepositoryImpl_Factory(debugApiServiceProvider, jwtTokenApiServiceProvider, deviceIdRepositoryProvider, apiRequesterProvider, scaKeyRepositoryProvider);
  }

  /**
   * Skips the providers, for callers that already hold all five dependencies.
   */
  public static DebugRepositoryImpl newInstance(com.webank.data.authentication.debug.DebugApiService debugApiService, com.webank.data.authentication.debug.JwtTokenApiService jwtTokenApiService, com.webank.data.core.device.DeviceIdRepository deviceIdRepository, com.webank.data.core.apirequester.ApiRequester apiRequester, com.webank.data.authentication.sca.SCAKeyRepositoryImpl scaKeyRepository) {
    return new DebugRepositoryImpl(debugApiService, jwtTokenApiService, deviceIdRepository, apiRequester, scaKeyRepository);
  }
}
