/*
 * Dagger factory that assembles CardLimitsViewModel from four providers: two limit use cases, the
 * saved-state handle and the logger. create only wraps the providers, get resolves one value from
 * each, and newInstance hands those values to the constructor in a fixed order.
 */
package com.webank.ui.card.cardstatusentry.limits;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardLimitsViewModel_Factory implements Factory<CardLimitsViewModel> {
  /**
   * Supplies the use case passed as the constructor's first argument.
   */
  private final Provider<com.webank.repo.card.limits.CardsLimitsUseCase> cardsLimitsUseCaseProvider;

  /**
   * Supplies the update use case passed second; its type differs from the first provider's, so
   * swapping the two would not compile.
   */
  private final Provider<com.webank.repo.card.limits.UpdateCardLimitsUseCase> updateLimitsUseCaseProvider;

  private final Provider<androidx.lifecycle.SavedStateHandle> savedStateHandleProvider;

  private final Provider<com.webank.core.AppLogger> appLoggerProvider;

  /**
   * Stores the providers without calling any of them; resolution waits until get.
   */
  public CardLimitsViewModel_Factory(Provider<com.webank.repo.card.limits.CardsLimitsUseCase> cardsLimitsUseCaseProvider, Provider<com.webank.repo.card.limits.UpdateCardLimitsUseCase> updateLimitsUseCaseProvider, Provider<androidx.lifecycle.SavedStateHandle> savedStateHandleProvider, Provider<com.webank.core.AppLogger> appLoggerProvider) {
    this.cardsLimitsUseCaseProvider = cardsLimitsUseCaseProvider;
    this.updateLimitsUseCaseProvider = updateLimitsUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.appLoggerProvider = appLoggerProvider;
  }

  @Override
  public CardLimitsViewModel get() {
    // Each call asks all four providers again and returns a fresh view model, so repeated calls
    // never share an instance created here.
    return newInstance(cardsLimitsUseCaseProvider.get(), updateLimitsUseCaseProvider.get(), savedStateHandleProvider.get(), appLoggerProvider.get());
  }

  public static CardLimitsViewModel_Factory create(Provider<com.webank.repo.card.limits.CardsLimitsUseCase> cardsLimitsUseCaseProvider, Provider<com.webank.repo.card.limits.UpdateCardLimitsUseCase> updateLimitsUseCaseProvider, Provider<androidx.lifecycle.SavedStateHandle> savedStateHandleProvider, Provider<com.webank.core.AppLogger> appLoggerProvider) {
    return new CardLimitsViewModel_Factory(cardsLimitsUseCaseProvider, updateLimitsUseCaseProvider, savedStateHandleProvider, appLoggerProvider);
  }

  /**
   * Constructs the view model directly from already-resolved values, with no provider lookups; get
   * ends by calling this.
   */
  public static CardLimitsViewModel newInstance(com.webank.repo.card.limits.CardsLimitsUseCase cardsLimitsUseCase, com.webank.repo.card.limits.UpdateCardLimitsUseCase updateLimitsUseCase, androidx.lifecycle.SavedStateHandle savedStateHandle, com.webank.core.AppLogger appLogger) {
    return new CardLimitsViewModel(cardsLimitsUseCase, updateLimitsUseCase, savedStateHandle, appLogger);
  }
}
