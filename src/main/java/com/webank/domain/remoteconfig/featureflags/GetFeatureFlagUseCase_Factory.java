/*
 * Dagger Factory for GetFeatureFlagUseCase: one FeatureFlagsRepository provider, resolved inside
 * get and passed to newInstance, which invokes the use case constructor.
 */
package com.webank.domain.remoteconfig.featureflags;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetFeatureFlagUseCase_Factory implements Factory<GetFeatureFlagUseCase> {
  /**
   * The only dependency, stored unresolved.
   */
  private final Provider<com.webank.domain.remoteconfig.featureflags.FeatureFlagsRepository> repositoryProvider;

  public GetFeatureFlagUseCase_Factory(Provider<com.webank.domain.remoteconfig.featureflags.FeatureFlagsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetFeatureFlagUseCase get() {
    // Builds a new use case per call; whether the repository is shared is up to the provider's
    // binding.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static creator, equivalent to calling the constructor with the same provider.
   */
  public static GetFeatureFlagUseCase_Factory create(Provider<com.webank.domain.remoteconfig.featureflags.FeatureFlagsRepository> repositoryProvider) {
    return new GetFeatureFlagUseCase_Factory(repositoryProvider);
  }

  public static GetFeatureFlagUseCase newInstance(com.webank.domain.remoteconfig.featureflags.FeatureFlagsRepository repository) {
    return new GetFeatureFlagUseCase(repository);
  }
}
