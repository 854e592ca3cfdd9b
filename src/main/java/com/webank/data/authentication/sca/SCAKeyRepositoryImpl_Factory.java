/*
 * Dagger factory that assembles SCAKeyRepositoryImpl from an SCAConfig, the device id repository,
 * the feature flags repository and an AppLogger. The providers are stored at construction,
 * resolved in get and passed to newInstance, which calls the repository constructor. No instance
 * is kept here, so each get gives a new repository.
 */
package com.webank.data.authentication.sca;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SCAKeyRepositoryImpl_Factory implements Factory<SCAKeyRepositoryImpl> {
  /**
   * If this provider is backed by SCAConfig_Factory, every resolution produces a new SCAConfig,
   * because that factory caches nothing.
   */
  private final Provider<com.webank.data.authentication.sca.SCAConfig> scaConfigProvider;

  private final Provider<com.webank.data.core.device.DeviceIdRepository> deviceIdRepositoryProvider;

  /**
   * Feature flag repository, passed as the third constructor argument.
   */
  private final Provider<com.webank.domain.remoteconfig.featureflags.FeatureFlagsRepository> featureFlagRepositoryProvider;

  private final Provider<com.webank.core.AppLogger> appLoggerProvider;

  /**
   * The four providers are matched by position, so this constructor, create, get and newInstance
   * must keep the same order.
   */
  public SCAKeyRepositoryImpl_Factory(Provider<com.webank.data.authentication.sca.SCAConfig> scaConfigProvider, Provider<com.webank.data.core.device.DeviceIdRepository> deviceIdRepositoryProvider, Provider<com.webank.domain.remoteconfig.featureflags.FeatureFlagsRepository> featureFlagRepositoryProvider, Provider<com.webank.core.AppLogger> appLoggerProvider) {
    this.scaConfigProvider = scaConfigProvider;
    this.deviceIdRepositoryProvider = deviceIdRepositoryProvider;
    this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
    this.appLoggerProvider = appLoggerProvider;
  }

  @Override
  public SCAKeyRepositoryImpl get() {
    // The four providers are queried left to right on every call. Any that throws stops the
    // repository from being built.
    return newInstance(scaConfigProvider.get(), deviceIdRepositoryProvider.get(), featureFlagRepositoryProvider.get(), appLoggerProvider.get());
  }

  public static SCAKeyRepositoryImpl_Factory create(Provider<com.webank.data.authentication.sca.SCAConfig> scaConfigProvider, Provider<com.webank.data.core.device.DeviceIdRepository> deviceIdRepositoryProvider, Provider<com.webank.domain.remoteconfig.featureflags.FeatureFlagsRepository> featureFlagRepositoryProvider, Provider<com.webank.core.AppLogger> appLoggerProvider) {
    return new SCAKeyRepositoryImpl_Factory(scaConfigProvider, deviceIdRepositoryProvider, featureFlagRepositoryProvider, appLoggerProvider);
  }

  /**
   * Builds the repository directly, for callers that already hold the four dependencies.
   */
  public static SCAKeyRepositoryImpl newInstance(com.webank.data.authentication.sca.SCAConfig scaConfig, com.webank.data.core.device.DeviceIdRepository deviceIdRepository, com.webank.domain.remoteconfig.featureflags.FeatureFlagsRepository featureFlagRepository, com.webank.core.AppLogger appLogger) {
    return new SCAKeyRepositoryImpl(scaConfig, deviceIdRepository, featureFlagRepository, appLogger);
  }
}
