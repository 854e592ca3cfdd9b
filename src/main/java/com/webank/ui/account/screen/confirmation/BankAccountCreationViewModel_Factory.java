/*
 * Builds BankAccountCreationViewModel instances from nine dependency providers. The constructor,
 * reached directly or through create, stores the providers without resolving them. Each get() call
 * resolves all nine in field order and passes the values to newInstance, which hands them in the
 * same order to the view model constructor. A fresh view model comes back from every get(), and it
 * shares dependencies with earlier ones only where a provider returns the same object.
 */
package com.webank.ui.account.screen.confirmation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Implements Factory so it can be used as a Provider of BankAccountCreationViewModel. The scope
 * and qualifier annotations carry no values, and nothing in the class keeps a built view model.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class BankAccountCreationViewModel_Factory implements Factory<BankAccountCreationViewModel> {
  // AppConfig is the first parameter here, whereas the other factories above that take AppConfig
  // place it after their use cases. Every parameter list and the get() call in this class follow
  // this file's order.
  private final Provider<com.webank.utils.AppConfig> appConfigProvider;

  private final Provider<com.webank.domain.core.RetrieveCurrentAccountUseCase> retrieveCurrentAccountUseCaseProvider;

  private final Provider<com.webank.repo.account.account.StoreIbanDiscoverButtonClickActionUseCase> storeIbanDiscoverButtonClickActionUseCaseProvider;

  private final Provider<com.webank.domain.core.GetApplicantSummaryUseCase> getApplicantSummaryUseCaseProvider;

  // DownloadDocumentsManager is resolved once per get() call like the use cases, so each view
  // model receives whatever instance its provider yields at that moment.
  private final Provider<com.webank.domain.core.downloaddocuments.DownloadDocumentsManager> downloadDocumentsManagerProvider;

  // Holds a Provider of AppLiveChat; newInstance receives the resolved AppLiveChat under the
  // parameter name liveChatProvider.
  private final Provider<com.webank.core.AppLiveChat> liveChatProviderProvider;

  private final Provider<com.webank.domain.core.GetDocumentUploadedUseCase> getDocumentUploadedUseCaseProvider;

  private final Provider<com.webank.repo.account.account.ForceRefreshTokenUseCase> forceRefreshTokenUseCaseProvider;

  private final Provider<com.webank.analytics.core.AnalyticsTracker> analyticsTrackerProvider;

  // Assigns the nine references only. No null check is made, so a missing provider shows up as a
  // NullPointerException when get() first runs.
  public BankAccountCreationViewModel_Factory(Provider<com.webank.utils.AppConfig> appConfigProvider, Provider<com.webank.domain.core.RetrieveCurrentAccountUseCase> retrieveCurrentAccountUseCaseProvider, Provider<com.webank.repo.account.account.StoreIbanDiscoverButtonClickActionUseCase> storeIbanDiscoverButtonClickActionUseCaseProvider, Provider<com.webank.domain.core.GetApplicantSummaryUseCase> getApplicantSummaryUseCaseProvider, Provider<com.webank.domain.core.downloaddocuments.DownloadDocumentsManager> downloadDocumentsManagerProvider, Provider<com.webank.core.AppLiveChat> liveChatProviderProvider, Provider<com.webank.domain.core.GetDocumentUploadedUseCase> getDocumentUploadedUseCaseProvider, Provider<com.webank.repo.account.account.ForceRefreshTokenUseCase> forceRefreshTokenUseCaseProvider, Provider<com.webank.analytics.core.AnalyticsTracker> analyticsTrackerProvider) {
    this.appConfigProvider = appConfigProvider;
    this.retrieveCurrentAccountUseCaseProvider = retrieveCurrentAccountUseCaseProvider;
    this.storeIbanDiscoverButtonClickActionUseCaseProvider = storeIbanDiscoverButtonClickActionUseCaseProvider;
    this.getApplicantSummaryUseCaseProvider = getApplicantSummaryUseCaseProvider;
    this.downloadDocumentsManagerProvider = downloadDocumentsManagerProvider;
    this.liveChatProviderProvider = liveChatProviderProvider;
    this.getDocumentUploadedUseCaseProvider = getDocumentUploadedUseCaseProvider;
    this.forceRefreshTokenUseCaseProvider = forceRefreshTokenUseCaseProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  // The nine provider calls run left to right before the constructor; if any throws, the later
  // ones are skipped and no view model is created.
  @Override
  public BankAccountCreationViewModel get() {
    return newInstance(appConfigProvider.get(), retrieveCurrentAccountUseCaseProvider.get(), storeIbanDiscoverButtonClickActionUseCaseProvider.get(), getApplicantSummaryUseCaseProvider.get(), downloadDocumentsManagerProvider.get(), liveChatProviderProvider.get(), getDocumentUploadedUseCaseProvider.get(), forceRefreshTokenUseCaseProvider.get(), analyticsTrackerProvider.get());
  }

  // Static shorthand for the constructor, doing no checks or resolution.
  public static BankAccountCreationViewModel_Factory create(Provider<com.webank.utils.AppConfig> appConfigProvider, Provider<com.webank.domain.core.RetrieveCurrentAccountUseCase> retrieveCurrentAccountUseCaseProvider, Provider<com.webank.repo.account.account.StoreIbanDiscoverButtonClickActionUseCase> storeIbanDiscoverButtonClickActionUseCaseProvider, Provider<com.webank.domain.core.GetApplicantSummaryUseCase> getApplicantSummaryUseCaseProvider, Provider<com.webank.domain.core.downloaddocuments.DownloadDocumentsManager> downloadDocumentsManagerProvider, Provider<com.webank.core.AppLiveChat> liveChatProviderProvider, Provider<com.webank.domain.core.GetDocumentUploadedUseCase> getDocumentUploadedUseCaseProvider, Provider<com.webank.repo.account.account.ForceRefreshTokenUseCase> forceRefreshTokenUseCaseProvider, Provider<com.webank.analytics.core.AnalyticsTracker> analyticsTrackerProvider) {
    return new BankAccountCreationViewModel_Factory(appConfigProvider, retrieveCurrentAccountUseCaseProvider, storeIbanDiscoverButtonClickActionUseCaseProvider, getApplicantSummaryUseCaseProvider, downloadDocumentsManagerProvider, liveChatProviderProvider, getDocumentUploadedUseCaseProvider, forceRefreshTokenUseCaseProvider, analyticsTrackerProvider);
  }

  // Forwards its nine arguments unchanged to the view model constructor and uses no provider, so
  // it can build the view model from objects supplied directly. A change to that constructor's
  // parameters must be mirrored here, in get(), in create and in the constructor.
  public static BankAccountCreationViewModel newInstance(com.webank.utils.AppConfig appConfig, com.webank.domain.core.RetrieveCurrentAccountUseCase retrieveCurrentAccountUseCase, com.webank.repo.account.account.StoreIbanDiscoverButtonClickActionUseCase storeIbanDiscoverButtonClickActionUseCase, com.webank.domain.core.GetApplicantSummaryUseCase getApplicantSummaryUseCase, com.webank.domain.core.downloaddocuments.DownloadDocumentsManager downloadDocumentsManager, com.webank.core.AppLiveChat liveChatProvider, com.webank.domain.core.GetDocumentUploadedUseCase getDocumentUploadedUseCase, com.webank.repo.account.account.ForceRefreshTokenUseCase forceRefreshTokenUseCase, com.webank.analytics.core.AnalyticsTracker analyticsTracker) {
    return new BankAccountCreationViewModel(appConfig, retrieveCurrentAccountUseCase, storeIbanDiscoverButtonClickActionUseCase, getApplicantSummaryUseCase, downloadDocumentsManager, liveChatProvider, getDocumentUploadedUseCase, forceRefreshTokenUseCase, analyticsTracker);
  }
}
