/*
 * Creates GetCardOffersUseCase objects for Dagger, each backed by a ChoiceOfOfferRepository. get
 * fetches the repository from the stored provider and hands it to newInstance, which can also be
 * called directly.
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
public final class GetCardOffersUseCase_Factory implements Factory<GetCardOffersUseCase> {
  /**
   * The same repository type is injected into the other offer use case factories, so whether they
   * share one instance depends on this provider's binding.
   */
  private final Provider<com.webank.data.account.ChoiceOfOfferRepository> choiceOfOfferRepositoryProvider;

  public GetCardOffersUseCase_Factory(Provider<com.webank.data.account.ChoiceOfOfferRepository> choiceOfOfferRepositoryProvider) {
    this.choiceOfOfferRepositoryProvider = choiceOfOfferRepositoryProvider;
  }

  @Override
  public GetCardOffersUseCase get() {
    // No caching here: every call yields a new use case.
    return newInstance(choiceOfOfferRepositoryProvider.get());
  }

  public static GetCardOffersUseCase_Factory create(Provider<com.webank.data.account.ChoiceOfOfferRepository> choiceOfOfferRepositoryProvider) {
    return new GetCardOffersUseCase_Factory(choiceOfOfferRepositoryProvider);
  }

  public static GetCardOffersUseCase newInstance(com.webank.data.account.ChoiceOfOfferRepository choiceOfOfferRepository) {
    return new GetCardOffersUseCase(choiceOfOfferRepository);
  }
}
