/*
 * Builds SaveSelectedOfferUseCase objects for Dagger, each given a ChoiceOfOfferRepository. get
 * pulls a repository from the stored provider and delegates to newInstance.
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
public final class SaveSelectedOfferUseCase_Factory implements Factory<SaveSelectedOfferUseCase> {
  /**
   * The same repository type backs GetSavedSelectedOfferUseCase, so whether saves and reads go
   * through one object is decided by this provider's binding.
   */
  private final Provider<com.webank.data.account.ChoiceOfOfferRepository> choiceOfOfferRepositoryProvider;

  public SaveSelectedOfferUseCase_Factory(Provider<com.webank.data.account.ChoiceOfOfferRepository> choiceOfOfferRepositoryProvider) {
    this.choiceOfOfferRepositoryProvider = choiceOfOfferRepositoryProvider;
  }

  @Override
  public SaveSelectedOfferUseCase get() {
    // Every call creates a new use case with a freshly requested repository.
    return newInstance(choiceOfOfferRepositoryProvider.get());
  }

  public static SaveSelectedOfferUseCase_Factory create(Provider<com.webank.data.account.ChoiceOfOfferRepository> choiceOfOfferRepositoryProvider) {
    return new SaveSelectedOfferUseCase_Factory(choiceOfOfferRepositoryProvider);
  }

  public static SaveSelectedOfferUseCase newInstance(com.webank.data.account.ChoiceOfOfferRepository choiceOfOfferRepository) {
    return new SaveSelectedOfferUseCase(choiceOfOfferRepository);
  }
}
