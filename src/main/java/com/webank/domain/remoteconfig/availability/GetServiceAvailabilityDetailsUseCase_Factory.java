/*
 * Dagger Factory for GetServiceAvailabilityDetailsUseCase: an AvailabilityRepository provider is
 * stored at construction, resolved on every get, and passed through newInstance to the use case
 * constructor.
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
public final class GetServiceAvailabilityDetailsUseCase_Factory implements Factory<GetServiceAvailabilityDetailsUseCase> {
  private final Provider<com.webank.domain.remoteconfig.availability.AvailabilityRepository> repositoryProvider;

  public GetServiceAvailabilityDetailsUseCase_Factory(Provider<com.webank.domain.remoteconfig.availability.AvailabilityRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetServiceAvailabilityDetailsUseCase get() {
    // There is no memoization here, so two calls give two use case objects even if the provider
    // returns one repository.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static entry point returning a new factory around the given provider; it does the same as the
   * public constructor.
   */
  public static GetServiceAvailabilityDetailsUseCase_Factory create(Provider<com.webank.domain.remoteconfig.availability.AvailabilityRepository> repositoryProvider) {
    return new GetServiceAvailabilityDetailsUseCase_Factory(repositoryProvider);
  }

  public static GetServiceAvailabilityDetailsUseCase newInstance(com.webank.domain.remoteconfig.availability.AvailabilityRepository repository) {
    return new GetServiceAvailabilityDetailsUseCase(repository);
  }
}
