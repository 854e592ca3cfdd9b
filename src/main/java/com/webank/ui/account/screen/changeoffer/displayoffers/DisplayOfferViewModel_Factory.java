/*
 * Builds DisplayOfferViewModel instances from six dependency providers. The constructor, or
 * create, stores the providers unresolved. Each get() resolves them in field order and hands the
 * values to newInstance, which calls the view model constructor with them in the same order, so
 * every request yields a new view model.
 */
package com.webank.ui.account.screen.changeoffer.displayoffers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Implements Factory, so it can stand wherever a Provider of DisplayOfferViewModel is needed; the
 * scope and qualifier annotations carry no values.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DisplayOfferViewModel_Factory implements Factory<DisplayOfferViewModel> {
  private final Provider<com.webank.domain.core.offer.GetCardOffersUseCase> getCardOffersUseCaseProvider;

  private final Provider<com.webank.domain.remoteconfig.featureflags.GetPricingDocumentUriUseCase> pricingDocumentUriUseCaseProvider;

  // Holds a Provider of AppLiveChat; newInstance receives the resolved AppLiveChat under the
  // parameter name liveChatProvider.
  private final Provider<com.webank.core.AppLiveChat> liveChatProviderProvider;

  private final Provider<com.webank.utils.AppConfig> appConfigProvider;

  private final Provider<androidx.lifecycle.SavedStateHandle> savedStateHandleProvider;

  private final Provider<com.webank.analytics.core.AnalyticsTracker> analyticsTrackerProvider;

  // Only stores the six references. Null is not checked and would surface as a
  // NullPointerException in get().
  public DisplayOfferViewModel_Factory(Provider<com.webank.domain.core.offer.GetCardOffersUseCase> getCardOffersUseCaseProvider, Provider<com.webank.domain.remoteconfig.featureflags.GetPricingDocumentUriUseCase> pricingDocumentUriUseCaseProvider, Provider<com.webank.core.AppLiveChat> liveChatProviderProvider, Provider<com.webank.utils.AppConfig> appConfigProvider, Provider<androidx.lifecycle.SavedStateHandle> savedStateHandleProvider, Provider<com.webank.analytics.core.AnalyticsTracker> analyticsTrackerProvider) {
    this.getCardOffersUseCaseProvider = getCardOffersUseCaseProvider;
    this.pricingDocumentUriUseCaseProvider = pricingDocumentUriUseCaseProvider;
    this.liveChatProviderProvider = liveChatProviderProvider;
    this.appConfigProvider = appConfigProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  // Resolves the providers left to right; if one throws, the rest are not asked and no view model
  // is created.
  @Override
  public DisplayOfferViewModel get() {
    return newInstance(getCardOffersUseCaseProvider.get(), pricingDocumentUriUseCaseProvider.get(), liveChatProviderProvider.get(), appConfigProvider.get(), savedStateHandleProvider.get(), analyticsTrackerProvider.get());
  }

  // Static shorthand for the constructor.
  public static DisplayOfferViewModel_Factory create(Provider<com.webank.domain.core.offer.GetCardOffersUseCase> getCardOffersUseCaseProvider, Provider<com.webank.domain.remoteconfig.featureflags.GetPricingDocumentUriUseCase> pricingDocumentUriUseCaseProvider, Provider<com.webank.core.AppLiveChat> liveChatProviderProvider, Provider<com.webank.utils.AppConfig> appConfigProvider, Provider<androidx.lifecycle.SavedStateHandle> savedStateHandleProvider, Provider<com.webank.analytics.core.AnalyticsTracker> analyticsTrackerProvider) {
    return new DisplayOfferViewModel_Factory(getCardOffersUseCaseProvider, pricingDocumentUriUseCaseProvider, liveChatProviderProvider, appConfigProvider, savedStateHandleProvider, analyticsTrackerProvider);
  }

  // Forwards its arguments in order to the view model constructor. It uses no provider, so it can
  // build the view model from objects supplied directly.
  public static DisplayOfferViewModel newInstance(com.webank.domain.core.offer.GetCardOffersUseCase getCardOffersUseCase, com.webank.domain.remoteconfig.featureflags.GetPricingDocumentUriUseCase pricingDocumentUriUseCase, com.webank.core.AppLiveChat liveChatProvider, com.webank.utils.AppConfig appConfig, androidx.lifecycle.SavedStateHandle savedStateHandle, com.webank.analytics.core.AnalyticsTracker analyticsTracker) {
    return new DisplayOfferViewModel(getCardOffersUseCase, pricingDocumentUriUseCase, liveChatProvider, appConfig, savedStateHandle, analyticsTracker);
  }
}
