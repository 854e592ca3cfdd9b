/*
 * Builds ConfirmationOfferViewModel instances from six dependency providers. The constructor, or
 * create, only stores them. Each get() resolves the six providers in field order and passes the
 * results to newInstance, which forwards them by position to the view model constructor and
 * returns a new view model every time. No SavedStateHandle is among the dependencies, unlike the
 * DisplayOffer and RecapOffer factories.
 */
package com.webank.ui.account.screen.changeoffer.confirmationoffers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Serves as a Provider of ConfirmationOfferViewModel; with empty scope and qualifier annotations,
 * each request builds a separate instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ConfirmationOfferViewModel_Factory implements Factory<ConfirmationOfferViewModel> {
  private final Provider<com.webank.domain.core.offer.RetrieveCardOfferUseCase> retrieveCardOfferUseCaseProvider;

  private final Provider<com.webank.repo.account.changeoffer.GetCustomerESigningDocumentUriUseCase> getCustomerESigningDocumentUriUseCaseProvider;

  // Holds a Provider of AppLiveChat. The newInstance parameter named liveChatProvider receives the
  // AppLiveChat value obtained from it, not a Provider.
  private final Provider<com.webank.core.AppLiveChat> liveChatProviderProvider;

  private final Provider<com.webank.utils.datetime.WeBankDateFormatter> dateFormatterProvider;

  private final Provider<com.webank.utils.AppConfig> appConfigProvider;

  private final Provider<com.webank.analytics.core.AnalyticsTracker> analyticsTrackerProvider;

  // Keeps the six references without resolving or null-checking them; a null provider fails only
  // at the first get().
  public ConfirmationOfferViewModel_Factory(Provider<com.webank.domain.core.offer.RetrieveCardOfferUseCase> retrieveCardOfferUseCaseProvider, Provider<com.webank.repo.account.changeoffer.GetCustomerESigningDocumentUriUseCase> getCustomerESigningDocumentUriUseCaseProvider, Provider<com.webank.core.AppLiveChat> liveChatProviderProvider, Provider<com.webank.utils.datetime.WeBankDateFormatter> dateFormatterProvider, Provider<com.webank.utils.AppConfig> appConfigProvider, Provider<com.webank.analytics.core.AnalyticsTracker> analyticsTrackerProvider) {
    this.retrieveCardOfferUseCaseProvider = retrieveCardOfferUseCaseProvider;
    this.getCustomerESigningDocumentUriUseCaseProvider = getCustomerESigningDocumentUriUseCaseProvider;
    this.liveChatProviderProvider = liveChatProviderProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.appConfigProvider = appConfigProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  // Arguments are evaluated left to right, so a throwing provider prevents construction and skips
  // the providers after it.
  @Override
  public ConfirmationOfferViewModel get() {
    return newInstance(retrieveCardOfferUseCaseProvider.get(), getCustomerESigningDocumentUriUseCaseProvider.get(), liveChatProviderProvider.get(), dateFormatterProvider.get(), appConfigProvider.get(), analyticsTrackerProvider.get());
  }

  // Equivalent to calling the constructor.
  public static ConfirmationOfferViewModel_Factory create(Provider<com.webank.domain.core.offer.RetrieveCardOfferUseCase> retrieveCardOfferUseCaseProvider, Provider<com.webank.repo.account.changeoffer.GetCustomerESigningDocumentUriUseCase> getCustomerESigningDocumentUriUseCaseProvider, Provider<com.webank.core.AppLiveChat> liveChatProviderProvider, Provider<com.webank.utils.datetime.WeBankDateFormatter> dateFormatterProvider, Provider<com.webank.utils.AppConfig> appConfigProvider, Provider<com.webank.analytics.core.AnalyticsTracker> analyticsTrackerProvider) {
    return new ConfirmationOfferViewModel_Factory(retrieveCardOfferUseCaseProvider, getCustomerESigningDocumentUriUseCaseProvider, liveChatProviderProvider, dateFormatterProvider, appConfigProvider, analyticsTrackerProvider);
  }

  // Forwards the six values in order to the view model constructor. It uses no provider, so it can
  // be called with objects built by hand.
  public static ConfirmationOfferViewModel newInstance(com.webank.domain.core.offer.RetrieveCardOfferUseCase retrieveCardOfferUseCase, com.webank.repo.account.changeoffer.GetCustomerESigningDocumentUriUseCase getCustomerESigningDocumentUriUseCase, com.webank.core.AppLiveChat liveChatProvider, com.webank.utils.datetime.WeBankDateFormatter dateFormatter, com.webank.utils.AppConfig appConfig, com.webank.analytics.core.AnalyticsTracker analyticsTracker) {
    return new ConfirmationOfferViewModel(retrieveCardOfferUseCase, getCustomerESigningDocumentUriUseCase, liveChatProvider, dateFormatter, appConfig, analyticsTracker);
  }
}
