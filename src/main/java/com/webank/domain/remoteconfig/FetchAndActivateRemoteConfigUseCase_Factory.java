/*
 * Dagger Factory for FetchAndActivateRemoteConfigUseCase. Its single dependency is typed as
 * FeatureFlagsRepository even though the field and parameter call it remoteConfigRepository; get
 * resolves it and newInstance passes it to the constructor.
 */
package com.webank.domain.remoteconfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FetchAndActivateRemoteConfigUseCase_Factory implements Factory<FetchAndActivateRemoteConfigUseCase> {
  /**
   * Same repository type as the feature flag, FAQ and pricing factories use; each factory holds
   * only the provider it was given.
   */
  private final Provider<com.webank.domain.remoteconfig.featureflags.FeatureFlagsRepository> remoteConfigRepositoryProvider;

  public FetchAndActivateRemoteConfigUseCase_Factory(Provider<com.webank.domain.remoteconfig.featureflags.FeatureFlagsRepository> remoteConfigRepositoryProvider) {
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public FetchAndActivateRemoteConfigUseCase get() {
    // Gives a fresh use case per call, with the repository instance coming from the provider.
    return newInstance(remoteConfigRepositoryProvider.get());
  }

  public static FetchAndActivateRemoteConfigUseCase_Factory create(Provider<com.webank.domain.remoteconfig.featureflags.FeatureFlagsRepository> remoteConfigRepositoryProvider) {
    return new FetchAndActivateRemoteConfigUseCase_Factory(remoteConfigRepositoryProvider);
  }

  public static FetchAndActivateRemoteConfigUseCase newInstance(com.webank.domain.remoteconfig.featureflags.FeatureFlagsRepository remoteConfigRepository) {
    return new FetchAndActivateRemoteConfigUseCase(remoteConfigRepository);
  }
}
