/*
 * Builds ConnectivityInterceptor from a NetworkHelper provider. The constructor or create() keeps
 * the provider. get() resolves a NetworkHelper and hands it to newInstance(), the only caller of
 * the interceptor constructor here; newInstance() can also be used directly with an existing
 * helper.
 */
package com.webank.data.core.interceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ConnectivityInterceptor_Factory implements Factory<ConnectivityInterceptor> {
  private final Provider<com.webank.utils.network.NetworkHelper> networkHelperProvider;

  public ConnectivityInterceptor_Factory(Provider<com.webank.utils.network.NetworkHelper> networkHelperProvider) {
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public ConnectivityInterceptor get() {
    // Fetched per call, so no helper is requested until an interceptor is needed.
    return newInstance(networkHelperProvider.get());
  }

  public static ConnectivityInterceptor_Factory create(Provider<com.webank.utils.network.NetworkHelper> networkHelperProvider) {
    return new ConnectivityInterceptor_Factory(networkHelperProvider);
  }

  public static ConnectivityInterceptor newInstance(com.webank.utils.network.NetworkHelper networkHelper) {
    return new ConnectivityInterceptor(networkHelper);
  }
}
