/*
 * Creates CardsLimitsUseCase instances for Dagger from a provider of the card-limits remote
 * repository; each get() call resolves the provider and builds a fresh use case through
 * newInstance.
 */
package com.webank.repo.card.limits;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardsLimitsUseCase_Factory implements Factory<CardsLimitsUseCase> {
  private final Provider<com.webank.data.card.limits.CardLimitsRemoteRepository> remoteRepositoryProvider;

  public CardsLimitsUseCase_Factory(Provider<com.webank.data.card.limits.CardLimitsRemoteRepository> remoteRepositoryProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  @Override
  public CardsLimitsUseCase get() {
    return newInstance(remoteRepositoryProvider.get());
  }

  public static CardsLimitsUseCase_Factory create(Provider<com.webank.data.card.limits.CardLimitsRemoteRepository> remoteRepositoryProvider) {
    return new CardsLimitsUseCase_Factory(remoteRepositoryProvider);
  }

  /**
   * Static path that skips the provider, letting code with a repository already in hand build the
   * same use case that get() would.
   */
  public static CardsLimitsUseCase newInstance(com.webank.data.card.limits.CardLimitsRemoteRepository remoteRepository) {
    return new CardsLimitsUseCase(remoteRepository);
  }
}
