/*
 * Builds InboundMobilityViewModel instances from two providers: a mobility context use case and an
 * analytics tracker. The constructor and create only store the providers. Each get call resolves
 * both providers and passes the values to newInstance, which forwards them in the same order to
 * the view model constructor. newInstance can also be called directly with concrete dependencies,
 * bypassing the providers.
 */
package com.webank.ui.account.screen.inboundmobility;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InboundMobilityViewModel_Factory implements Factory<InboundMobilityViewModel> {
  private final Provider<com.webank.repo.account.detail.RetrieveMobilityContextUseCase> retrieveMobilityContextUseCaseProvider;

  private final Provider<com.webank.analytics.core.AnalyticsTracker> analyticsTrackerProvider;

  public InboundMobilityViewModel_Factory(Provider<com.webank.repo.account.detail.RetrieveMobilityContextUseCase> retrieveMobilityContextUseCaseProvider, Provider<com.webank.analytics.core.AnalyticsTracker> analyticsTrackerProvider) {
    this.retrieveMobilityContextUseCaseProvider = retrieveMobilityContextUseCaseProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public InboundMobilityViewModel get() {
    // Both providers are queried on every call, so each call yields a fresh view model even if the
    // dependencies themselves are shared.
    return newInstance(retrieveMobilityContextUseCaseProvider.get(), analyticsTrackerProvider.get());
  }

  public static InboundMobilityViewModel_Factory create(Provider<com.webank.repo.account.detail.RetrieveMobilityContextUseCase> retrieveMobilityContextUseCaseProvider, Provider<com.webank.analytics.core.AnalyticsTracker> analyticsTrackerProvider) {
    return new InboundMobilityViewModel_Factory(retrieveMobilityContextUseCaseProvider, analyticsTrackerProvider);
  }

  public static InboundMobilityViewModel newInstance(com.webank.repo.account.detail.RetrieveMobilityContextUseCase retrieveMobilityContextUseCase, com.webank.analytics.core.AnalyticsTracker analyticsTracker) {
    return new InboundMobilityViewModel(retrieveMobilityContextUseCase, analyticsTracker);
  }
}
