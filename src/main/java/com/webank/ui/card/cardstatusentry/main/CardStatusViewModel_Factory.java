/*
 * Builds CardStatusViewModel instances on demand by keeping one Provider for each of its seven
 * constructor dependencies. The injection framework calls create once to wrap the providers, then
 * calls get whenever a view model is needed. get pulls a value from every provider and hands the
 * values to newInstance, which runs the constructor. The providers are the factory's only state,
 * so every get call produces a new view model from whatever the providers return at that moment.
 */
package com.webank.ui.card.cardstatusentry.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("CheckReturnValue")
public final class CardStatusViewModel_Factory implements Factory<CardStatusViewModel> {
  /**
   * Every provider field is final and is read only in get, and the fields appear in the same order
   * as the constructor parameters they feed.
   */
  private final Provider<com.webank.repo.card.common.cardstatus.GetCardStatusUseCase> cardStatusUseCaseProvider;

  private final Provider<com.webank.repo.card.virtualdisclaimer.DisplayDisclaimerVirtualCardUseCase> displayDisclaimerUseCaseProvider;

  private final Provider<com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase> featureFlagUseCaseProvider;

  /**
   * The saved-state handle is resolved on each get call like the other dependencies, so each view
   * model receives whatever handle its provider supplies for that call.
   */
  private final Provider<androidx.lifecycle.SavedStateHandle> savedStateHandleProvider;

  private final Provider<com.webank.core.AppLogger> appLoggerProvider;

  private final Provider<com.webank.utils.datetime.WeBankDateFormatter> dateFormatterProvider;

  private final Provider<com.webank.utils.AppConfig> appConfigProvider;

  /**
   * Only stores the providers and calls none of them, so nothing is resolved at construction time.
   * A null provider is not noticed here; it fails with a NullPointerException only when get calls
   * it.
   */
  public CardStatusViewModel_Factory(Provider<com.webank.repo.card.common.cardstatus.GetCardStatusUseCase> cardStatusUseCaseProvider, Provider<com.webank.repo.card.virtualdisclaimer.DisplayDisclaimerVirtualCardUseCase> displayDisclaimerUseCaseProvider, Provider<com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase> featureFlagUseCaseProvider, Provider<androidx.lifecycle.SavedStateHandle> savedStateHandleProvider, Provider<com.webank.core.AppLogger> appLoggerProvider, Provider<com.webank.utils.datetime.WeBankDateFormatter> dateFormatterProvider, Provider<com.webank.utils.AppConfig> appConfigProvider) {
    this.cardStatusUseCaseProvider = cardStatusUseCaseProvider;
    this.displayDisclaimerUseCaseProvider = displayDisclaimerUseCaseProvider;
    this.featureFlagUseCaseProvider = featureFlagUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.appLoggerProvider = appLoggerProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public CardStatusViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in field order, from the
    // card-status use case through to the app config. If one of them throws, the later providers
    // are never called and no view model is built.
    return newInstance(cardStatusUseCaseProvider.get(), displayDisclaimerUseCaseProvider.get(), featureFlagUseCaseProvider.get(), savedStateHandleProvider.get(), appLoggerProvider.get(), dateFormatterProvider.get(), appConfigProvider.get());
  }

  /**
   * Static entry point that wraps the seven providers in a new factory without resolving any of
   * them.
   */
  public static CardStatusViewModel_Factory create(Provider<com.webank.repo.card.common.cardstatus.GetCardStatusUseCase> cardStatusUseCaseProvider, Provider<com.webank.repo.card.virtualdisclaimer.DisplayDisclaimerVirtualCardUseCase> displayDisclaimerUseCaseProvider, Provider<com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase> featureFlagUseCaseProvider, Provider<androidx.lifecycle.SavedStateHandle> savedStateHandleProvider, Provider<com.webank.core.AppLogger> appLoggerProvider, Provider<com.webank.utils.datetime.WeBankDateFormatter> dateFormatterProvider, Provider<com.webank.utils.AppConfig> appConfigProvider) {
    return new CardStatusViewModel_Factory(cardStatusUseCaseProvider, displayDisclaimerUseCaseProvider, featureFlagUseCaseProvider, savedStateHandleProvider, appLoggerProvider, dateFormatterProvider, appConfigProvider);
  }

  /**
   * Calls the constructor directly with values that are already resolved and needs no providers,
   * for example to build the view model by hand with prepared dependencies.
   */
  public static CardStatusViewModel newInstance(com.webank.repo.card.common.cardstatus.GetCardStatusUseCase cardStatusUseCase, com.webank.repo.card.virtualdisclaimer.DisplayDisclaimerVirtualCardUseCase displayDisclaimerUseCase, com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase featureFlagUseCase, androidx.lifecycle.SavedStateHandle savedStateHandle, com.webank.core.AppLogger appLogger, com.webank.utils.datetime.WeBankDateFormatter dateFormatter, com.webank.utils.AppConfig appConfig) {
    return new CardStatusViewModel(cardStatusUseCase, displayDisclaimerUseCase, featureFlagUseCase, savedStateHandle, appLogger, dateFormatter, appConfig);
  }
}
