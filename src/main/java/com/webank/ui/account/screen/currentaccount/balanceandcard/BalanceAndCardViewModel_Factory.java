/*
 * Builds BalanceAndCardViewModel instances for Dagger from four providers: a current-account
 * balance use case, a card status use case, a local IBAN use case and an analytics tracker. The
 * constructor and create only store the providers, so nothing is resolved until get is called.
 * Each get call asks every provider for a value and hands the four results to newInstance, which
 * passes them to the view model constructor in the same order. Because newInstance is static, a
 * caller that already holds concrete dependencies can build the view model without wrapping them
 * in providers.
 */
package com.webank.ui.account.screen.currentaccount.balanceandcard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BalanceAndCardViewModel_Factory implements Factory<BalanceAndCardViewModel> {
  private final Provider<com.webank.repo.account.account.RetrieveCurrentAccountBalanceUseCase> retrieveBalanceUseCaseProvider;

  private final Provider<com.webank.repo.card.common.cardstatus.GetCardStatusUseCase> getCardStatusUseCaseProvider;

  private final Provider<com.webank.domain.core.GetLocalIbanUseCase> getLocalIbanUseCaseProvider;

  private final Provider<com.webank.analytics.core.AnalyticsTracker> analyticsTrackerProvider;

  public BalanceAndCardViewModel_Factory(Provider<com.webank.repo.account.account.RetrieveCurrentAccountBalanceUseCase> retrieveBalanceUseCaseProvider, Provider<com.webank.repo.card.common.cardstatus.GetCardStatusUseCase> getCardStatusUseCaseProvider, Provider<com.webank.domain.core.GetLocalIbanUseCase> getLocalIbanUseCaseProvider, Provider<com.webank.analytics.core.AnalyticsTracker> analyticsTrackerProvider) {
    this.retrieveBalanceUseCaseProvider = retrieveBalanceUseCaseProvider;
    this.getCardStatusUseCaseProvider = getCardStatusUseCaseProvider;
    this.getLocalIbanUseCaseProvider = getLocalIbanUseCaseProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public BalanceAndCardViewModel get() {
    // Every provider is read on each call. Whether two view models share a use case therefore
    // depends on how each provider is scoped, not on this factory.
    return newInstance(retrieveBalanceUseCaseProvider.get(), getCardStatusUseCaseProvider.get(), getLocalIbanUseCaseProvider.get(), analyticsTrackerProvider.get());
  }

  public static BalanceAndCardViewModel_Factory create(Provider<com.webank.repo.account.account.RetrieveCurrentAccountBalanceUseCase> retrieveBalanceUseCaseProvider, Provider<com.webank.repo.card.common.cardstatus.GetCardStatusUseCase> getCardStatusUseCaseProvider, Provider<com.webank.domain.core.GetLocalIbanUseCase> getLocalIbanUseCaseProvider, Provider<com.webank.analytics.core.AnalyticsTracker> analyticsTrackerProvider) {
    return new BalanceAndCardViewModel_Factory(retrieveBalanceUseCaseProvider, getCardStatusUseCaseProvider, getLocalIbanUseCaseProvider, analyticsTrackerProvider);
  }

  /**
   * The argument order must match the view model constructor exactly. The four parameters have
   * distinct types, so any mismatch in order fails to compile here.
   */
  public static BalanceAndCardViewModel newInstance(com.webank.repo.account.account.RetrieveCurrentAccountBalanceUseCase retrieveBalanceUseCase, com.webank.repo.card.common.cardstatus.GetCardStatusUseCase getCardStatusUseCase, com.webank.domain.core.GetLocalIbanUseCase getLocalIbanUseCase, com.webank.analytics.core.AnalyticsTracker analyticsTracker) {
    return new BalanceAndCardViewModel(retrieveBalanceUseCase, getCardStatusUseCase, getLocalIbanUseCase, analyticsTracker);
  }
}
