/*
 * Builds GetSavedSelectedOfferUseCase objects for Dagger around a ChoiceOfOfferRepository
 * provider. get requests a repository from that provider on each call and passes it to
 * newInstance, which constructs the use case.
 */
package com.webank.domain.core.offer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSavedSelectedOfferUseCase_Factory implements Factory<GetSavedSelectedOfferUseCase> {
  private final Provider<com.webank.data.account.ChoiceOfOfferRepository> choiceOfOfferRepositoryProvider;

  public GetSavedSelectedOfferUseCase_Factory(Provider<com.webank.data.account.ChoiceOfOfferRepository> choiceOfOfferRepositoryProvider) {
    this.choiceOfOfferRepositoryProvider = choiceOfOfferRepositoryProvider;
  }

  @Override
  public GetSavedSelectedOfferUseCase get() {
    // Each call asks the provider again. If the provider returns a shared repository, what
    // SaveSelectedOfferUseCase writes through it is what this use case would see.
    return newInstance(choiceOfOfferRepositoryProvider.get());
  }

  /**
   * Static counterpart of the public constructor, taking the same single provider.
   */
  public static GetSavedSelectedOfferUseCase_Factory create(Provider<com.webank.data.account.ChoiceOfOfferRepository> choiceOfOfferRepositoryProvider) {
    return new GetSavedSelectedOfferUseCase_Factory(choiceOfOfferRepositoryProvider);
  }

  public static GetSavedSelectedOfferUseCase newInstance(com.webank.data.account.ChoiceOfOfferRepository choiceOfOfferRepository) {
    return new GetSavedSelectedOfferUseCase(choiceOfOfferRepository);
  }
}
