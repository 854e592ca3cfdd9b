/*
 * Creates UpdateCardLimitsUseCase instances for Dagger. Each get() call resolves the card-limits
 * remote repository provider and constructs a new use case with it. This is the same repository
 * type the limits-reading factory in this package uses.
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
public final class UpdateCardLimitsUseCase_Factory implements Factory<UpdateCardLimitsUseCase> {
  /**
   * Held as a provider so each get() call obtains its repository at build time rather than when
   * the factory is created.
   */
  private final Provider<com.webank.data.card.limits.CardLimitsRemoteRepository> remoteRepositoryProvider;

  public UpdateCardLimitsUseCase_Factory(Provider<com.webank.data.card.limits.CardLimitsRemoteRepository> remoteRepositoryProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  @Override
  public UpdateCardLimitsUseCase get() {
    return newInstance(remoteRepositoryProvider.get());
  }

  public static UpdateCardLimitsUseCase_Factory create(Provider<com.webank.data.card.limits.CardLimitsRemoteRepository> remoteRepositoryProvider) {
    return new UpdateCardLimitsUseCase_Factory(remoteRepositoryProvider);
  }

  public static UpdateCardLimitsUseCase newInstance(com.webank.data.card.limits.CardLimitsRemoteRepository remoteRepository) {
    return new UpdateCardLimitsUseCase(remoteRepository);
  }
}
