/*
 * Dagger Factory for GetFaqUrlUseCase that takes a FeatureFlagsRepository through a provider and
 * constructs the use case with it whenever get is called.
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
public final class GetFaqUrlUseCase_Factory implements Factory<GetFaqUrlUseCase> {
  /**
   * Held as a provider so the repository is looked up lazily.
   */
  private final Provider<com.webank.domain.remoteconfig.featureflags.FeatureFlagsRepository> repositoryProvider;

  public GetFaqUrlUseCase_Factory(Provider<com.webank.domain.remoteconfig.featureflags.FeatureFlagsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetFaqUrlUseCase get() {
    // Resolves the repository first, then builds, so a new use case comes back on each call.
    return newInstance(repositoryProvider.get());
  }

  public static GetFaqUrlUseCase_Factory create(Provider<com.webank.domain.remoteconfig.featureflags.FeatureFlagsRepository> repositoryProvider) {
    return new GetFaqUrlUseCase_Factory(repositoryProvider);
  }

  /**
   * Direct constructor path taking a resolved repository instead of a provider.
   */
  public static GetFaqUrlUseCase newInstance(com.webank.domain.remoteconfig.featureflags.FeatureFlagsRepository repository) {
    return new GetFaqUrlUseCase(repository);
  }
}
