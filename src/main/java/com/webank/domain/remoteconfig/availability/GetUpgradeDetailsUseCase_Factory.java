/*
 * Dagger Factory for GetUpgradeDetailsUseCase, built on the same AvailabilityRepository type as
 * the service availability factory: the provider is resolved in get and the result is given to
 * newInstance.
 */
package com.webank.domain.remoteconfig.availability;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetUpgradeDetailsUseCase_Factory implements Factory<GetUpgradeDetailsUseCase> {
  private final Provider<com.webank.domain.remoteconfig.availability.AvailabilityRepository> repositoryProvider;

  public GetUpgradeDetailsUseCase_Factory(Provider<com.webank.domain.remoteconfig.availability.AvailabilityRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUpgradeDetailsUseCase get() {
    // Resolves the repository at call time, then delegates construction so both entry points share
    // one constructor call.
    return newInstance(repositoryProvider.get());
  }

  public static GetUpgradeDetailsUseCase_Factory create(Provider<com.webank.domain.remoteconfig.availability.AvailabilityRepository> repositoryProvider) {
    return new GetUpgradeDetailsUseCase_Factory(repositoryProvider);
  }

  /**
   * Usable without providers when a repository instance is already at hand.
   */
  public static GetUpgradeDetailsUseCase newInstance(com.webank.domain.remoteconfig.availability.AvailabilityRepository repository) {
    return new GetUpgradeDetailsUseCase(repository);
  }
}
