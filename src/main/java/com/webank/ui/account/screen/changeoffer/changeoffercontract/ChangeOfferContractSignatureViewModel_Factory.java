/*
 * Builds ChangeOfferContractSignatureViewModel instances from eight dependency providers. The
 * constructor, called directly or through create, stores the providers without resolving them.
 * Every get() call resolves all eight in field order and passes the values to newInstance, which
 * calls the view model constructor with them in the same order. No view model is retained, so each
 * get() returns a new object, and what it shares with earlier ones depends only on the providers.
 */
package com.webank.ui.account.screen.changeoffer.changeoffercontract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Acts as a Provider of ChangeOfferContractSignatureViewModel for the injection framework. The
 * empty scope and qualifier annotations mean nothing here caches or distinguishes the view model
 * it builds.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ChangeOfferContractSignatureViewModel_Factory implements Factory<ChangeOfferContractSignatureViewModel> {
  // The four use-case providers come first, and in this order, in every parameter list of the
  // class; get() and newInstance rely on that position, not on names.
  private final Provider<com.webank.repo.account.changeoffer.GetCustomerNewContractUnsignedDocumentUriUseCase> newContractUnsignedDocumentUriUseCaseProvider;

  private final Provider<com.webank.repo.account.changeoffer.GetCustomerESigningDocumentUriUseCase> eSigningDocumentUriUseCaseProvider;

  private final Provider<com.webank.repo.account.changeoffer.ChangerOfferStartSigningContractUseCase> startSigningContractUseCaseProvider;

  private final Provider<com.webank.repo.account.changeoffer.ChangerOfferConsentSigningContractUseCase> consentSigningContractUseCaseProvider;

  private final Provider<com.webank.core.AppLiveChat> liveChatProvider;

  private final Provider<com.webank.utils.AppConfig> appConfigProvider;

  // The SavedStateHandle is resolved once per get() call, so each view model receives whatever
  // handle its provider returns at that moment.
  private final Provider<androidx.lifecycle.SavedStateHandle> savedStateHandleProvider;

  private final Provider<com.webank.analytics.core.AnalyticsTracker> analyticsTrackerProvider;

  // Stores the eight references as given. Nothing checks for null, so a missing provider shows up
  // as a NullPointerException only when get() runs.
  public ChangeOfferContractSignatureViewModel_Factory(Provider<com.webank.repo.account.changeoffer.GetCustomerNewContractUnsignedDocumentUriUseCase> newContractUnsignedDocumentUriUseCaseProvider, Provider<com.webank.repo.account.changeoffer.GetCustomerESigningDocumentUriUseCase> eSigningDocumentUriUseCaseProvider, Provider<com.webank.repo.account.changeoffer.ChangerOfferStartSigningContractUseCase> startSigningContractUseCaseProvider, Provider<com.webank.repo.account.changeoffer.ChangerOfferConsentSigningContractUseCase> consentSigningContractUseCaseProvider, Provider<com.webank.core.AppLiveChat> liveChatProvider, Provider<com.webank.utils.AppConfig> appConfigProvider, Provider<androidx.lifecycle.SavedStateHandle> savedStateHandleProvider, Provider<com.webank.analytics.core.AnalyticsTracker> analyticsTrackerProvider) {
    this.newContractUnsignedDocumentUriUseCaseProvider = newContractUnsignedDocumentUriUseCaseProvider;
    this.eSigningDocumentUriUseCaseProvider = eSigningDocumentUriUseCaseProvider;
    this.startSigningContractUseCaseProvider = startSigningContractUseCaseProvider;
    this.consentSigningContractUseCaseProvider = consentSigningContractUseCaseProvider;
    this.liveChatProvider = liveChatProvider;
    this.appConfigProvider = appConfigProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  // Provider calls run left to right. An exception from any of them aborts the call before the
  // view model is built and leaves the later providers unasked.
  @Override
  public ChangeOfferContractSignatureViewModel get() {
    return newInstance(newContractUnsignedDocumentUriUseCaseProvider.get(), eSigningDocumentUriUseCaseProvider.get(), startSigningContractUseCaseProvider.get(), consentSigningContractUseCaseProvider.get(), liveChatProvider.get(), appConfigProvider.get(), savedStateHandleProvider.get(), analyticsTrackerProvider.get());
  }

  // Static shorthand for the constructor, with no checks or resolution.
  public static ChangeOfferContractSignatureViewModel_Factory create(Provider<com.webank.repo.account.changeoffer.GetCustomerNewContractUnsignedDocumentUriUseCase> newContractUnsignedDocumentUriUseCaseProvider, Provider<com.webank.repo.account.changeoffer.GetCustomerESigningDocumentUriUseCase> eSigningDocumentUriUseCaseProvider, Provider<com.webank.repo.account.changeoffer.ChangerOfferStartSigningContractUseCase> startSigningContractUseCaseProvider, Provider<com.webank.repo.account.changeoffer.ChangerOfferConsentSigningContractUseCase> consentSigningContractUseCaseProvider, Provider<com.webank.core.AppLiveChat> liveChatProvider, Provider<com.webank.utils.AppConfig> appConfigProvider, Provider<androidx.lifecycle.SavedStateHandle> savedStateHandleProvider, Provider<com.webank.analytics.core.AnalyticsTracker> analyticsTrackerProvider) {
    return new ChangeOfferContractSignatureViewModel_Factory(newContractUnsignedDocumentUriUseCaseProvider, eSigningDocumentUriUseCaseProvider, startSigningContractUseCaseProvider, consentSigningContractUseCaseProvider, liveChatProvider, appConfigProvider, savedStateHandleProvider, analyticsTrackerProvider);
  }

  // Passes its eight arguments unchanged to the view model constructor. Changing that
  // constructor's parameters requires the same change here, in get(), in create and in the
  // constructor of this class.
  public static ChangeOfferContractSignatureViewModel newInstance(com.webank.repo.account.changeoffer.GetCustomerNewContractUnsignedDocumentUriUseCase newContractUnsignedDocumentUriUseCase, com.webank.repo.account.changeoffer.GetCustomerESigningDocumentUriUseCase eSigningDocumentUriUseCase, com.webank.repo.account.changeoffer.ChangerOfferStartSigningContractUseCase startSigningContractUseCase, com.webank.repo.account.changeoffer.ChangerOfferConsentSigningContractUseCase consentSigningContractUseCase, com.webank.core.AppLiveChat liveChat, com.webank.utils.AppConfig appConfig, androidx.lifecycle.SavedStateHandle savedStateHandle, com.webank.analytics.core.AnalyticsTracker analyticsTracker) {
    return new ChangeOfferContractSignatureViewModel(newContractUnsignedDocumentUriUseCase, eSigningDocumentUriUseCase, startSigningContractUseCase, consentSigningContractUseCase, liveChat, appConfig, savedStateHandle, analyticsTracker);
  }
}
