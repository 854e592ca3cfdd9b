/*
 * Supplies AccountClosureViewModel instances to Dagger, combining three dependencies: a
 * RetrieveRemoteConfigUseCase, an AppConfig and an AnalyticsTracker, each held as a provider.
 * get() resolves all three and passes them to newInstance, the only place the view model
 * constructor is called; create builds the factory from the three providers.
 */
package com.webank.ui.account.screen.accountclosure;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccountClosureViewModel_Factory implements Factory<AccountClosureViewModel> {
  // One provider per constructor parameter, each stored unresolved until get() runs.
  private final Provider<com.webank.repo.account.information.RetrieveRemoteConfigUseCase> retrieveRemoteConfigUseCaseProvider;

  private final Provider<com.webank.utils.AppConfig> appConfigProvider;

  private final Provider<com.webank.analytics.core.AnalyticsTracker> analyticsTrackerProvider;

  public AccountClosureViewModel_Factory(Provider<com.webank.repo.account.information.RetrieveRemoteConfigUseCase> retrieveRemoteConfigUseCaseProvider, Provider<com.webank.utils.AppConfig> appConfigProvider, Provider<com.webank.analytics.core.AnalyticsTracker> analyticsTrackerProvider) {
    this.retrieveRemoteConfigUseCaseProvider = retrieveRemoteConfigUseCaseProvider;
    this.appConfigProvider = appConfigProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public AccountClosureViewModel get() {
    // Providers are resolved left to right in constructor parameter order; if one throws, the
    // later ones are not consulted and no view model is created.
    return newInstance(retrieveRemoteConfigUseCaseProvider.get(), appConfigProvider.get(), analyticsTrackerProvider.get());
  }

  public static AccountClosureViewModel_Factory create(Provider<com.webank.repo.account.information.RetrieveRemoteConfigUseCase> retrieveRemoteConfigUseCaseProvider, Provider<com.webank.utils.AppConfig> appConfigProvider, Provider<com.webank.analytics.core.AnalyticsTracker> analyticsTrackerProvider) {
    return new AccountClosureViewModel_Factory(retrieveRemoteConfigUseCaseProvider, appConfigProvider, analyticsTrackerProvider);
  }

  // Parameters follow the constructor's order, and get() relies on that order when passing the
  // resolved values.
  public static AccountClosureViewModel newInstance(com.webank.repo.account.information.RetrieveRemoteConfigUseCase retrieveRemoteConfigUseCase, com.webank.utils.AppConfig appConfig, com.webank.analytics.core.AnalyticsTracker analyticsTracker) {
    return new AccountClosureViewModel(retrieveRemoteConfigUseCase, appConfig, analyticsTracker);
  }
}
