/*
 * Creates CardSensitiveActionsViewModel, whose only dependency is the use case that fetches
 * confidential card data. create wraps that use case's provider, and get resolves it and passes it
 * to newInstance, so every call builds a new view model around whatever use case the provider
 * returns.
 */
package com.webank.ui.card.sensitiveactions.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("CheckReturnValue")
public final class CardSensitiveActionsViewModel_Factory implements Factory<CardSensitiveActionsViewModel> {
  private final Provider<com.webank.repo.card.sensitivedata.usecase.GetConfidentialCardDataUseCase> getConfidentialCardDataUseCaseProvider;

  public CardSensitiveActionsViewModel_Factory(Provider<com.webank.repo.card.sensitivedata.usecase.GetConfidentialCardDataUseCase> getConfidentialCardDataUseCaseProvider) {
    this.getConfidentialCardDataUseCaseProvider = getConfidentialCardDataUseCaseProvider;
  }

  @Override
  public CardSensitiveActionsViewModel get() {
    // If the provider throws, the exception reaches the caller and no view model is created.
    return newInstance(getConfidentialCardDataUseCaseProvider.get());
  }

  public static CardSensitiveActionsViewModel_Factory create(Provider<com.webank.repo.card.sensitivedata.usecase.GetConfidentialCardDataUseCase> getConfidentialCardDataUseCaseProvider) {
    return new CardSensitiveActionsViewModel_Factory(getConfidentialCardDataUseCaseProvider);
  }

  public static CardSensitiveActionsViewModel newInstance(com.webank.repo.card.sensitivedata.usecase.GetConfidentialCardDataUseCase getConfidentialCardDataUseCase) {
    // Direct construction path for callers that already hold the use case, with no provider
    // needed.
    return new CardSensitiveActionsViewModel(getConfidentialCardDataUseCase);
  }
}
