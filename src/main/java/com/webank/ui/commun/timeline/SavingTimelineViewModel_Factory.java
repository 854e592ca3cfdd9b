/*
 * Produces SavingTimelineViewModel objects for Dagger with the same shape as the account timeline
 * factory, except that the first dependency is the savings timeline events use case. The
 * constructor stores six providers; each get() resolves all of them in order and hands the results
 * to newInstance, which calls the view model constructor. create() builds the factory without
 * resolving anything, so the dependencies are first touched when get() runs.
 */
package com.webank.ui.commun.timeline;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, so every get() yields a new view model rather than a cached one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SavingTimelineViewModel_Factory implements Factory<SavingTimelineViewModel> {
  /**
   * This is the only provider whose type differs from the account timeline factory; the other five
   * dependencies have identical types there.
   */
  private final Provider<com.webank.repo.account.timelineevents.RetrieveSavingsTimelineEventsUseCase> retrieveSavingsTimelineEventsUseCaseProvider;

  private final Provider<com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase> getFeatureFlagUseCaseProvider;

  private final Provider<com.webank.utils.datetime.WeBankDateFormatter> weBankDateFormatterProvider;

  private final Provider<org.threeten.bp.ZoneOffset> offsetProvider;

  private final Provider<java.util.Locale> localeProvider;

  private final Provider<com.webank.analytics.core.AnalyticsTracker> analyticsTrackerProvider;

  public SavingTimelineViewModel_Factory(Provider<com.webank.repo.account.timelineevents.RetrieveSavingsTimelineEventsUseCase> retrieveSavingsTimelineEventsUseCaseProvider, Provider<com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase> getFeatureFlagUseCaseProvider, Provider<com.webank.utils.datetime.WeBankDateFormatter> weBankDateFormatterProvider, Provider<org.threeten.bp.ZoneOffset> offsetProvider, Provider<java.util.Locale> localeProvider, Provider<com.webank.analytics.core.AnalyticsTracker> analyticsTrackerProvider) {
    this.retrieveSavingsTimelineEventsUseCaseProvider = retrieveSavingsTimelineEventsUseCaseProvider;
    this.getFeatureFlagUseCaseProvider = getFeatureFlagUseCaseProvider;
    this.weBankDateFormatterProvider = weBankDateFormatterProvider;
    this.offsetProvider = offsetProvider;
    this.localeProvider = localeProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public SavingTimelineViewModel get() {
    // Arguments are resolved left to right in constructor order; a failing provider stops the call
    // before construction and leaves the later providers uncalled.
    return newInstance(retrieveSavingsTimelineEventsUseCaseProvider.get(), getFeatureFlagUseCaseProvider.get(), weBankDateFormatterProvider.get(), offsetProvider.get(), localeProvider.get(), analyticsTrackerProvider.get());
  }

  /**
   * Static builder for the factory; it stores the providers and resolves none of them.
   */
  public static SavingTimelineViewModel_Factory create(Provider<com.webank.repo.account.timelineevents.RetrieveSavingsTimelineEventsUseCase> retrieveSavingsTimelineEventsUseCaseProvider, Provider<com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase> getFeatureFlagUseCaseProvider, Provider<com.webank.utils.datetime.WeBankDateFormatter> weBankDateFormatterProvider, Provider<org.threeten.bp.ZoneOffset> offsetProvider, Provider<java.util.Locale> localeProvider, Provider<com.webank.analytics.core.AnalyticsTracker> analyticsTrackerProvider) {
    return new SavingTimelineViewModel_Factory(retrieveSavingsTimelineEventsUseCaseProvider, getFeatureFlagUseCaseProvider, weBankDateFormatterProvider, offsetProvider, localeProvider, analyticsTrackerProvider);
  }

  /**
   * This is the direct construction path used by get(); values go in by position, so this order
   * must match the SavingTimelineViewModel constructor exactly.
   */
  public static SavingTimelineViewModel newInstance(com.webank.repo.account.timelineevents.RetrieveSavingsTimelineEventsUseCase retrieveSavingsTimelineEventsUseCase, com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase getFeatureFlagUseCase, com.webank.utils.datetime.WeBankDateFormatter weBankDateFormatter, org.threeten.bp.ZoneOffset offset, java.util.Locale locale, com.webank.analytics.core.AnalyticsTracker analyticsTracker) {
    return new SavingTimelineViewModel(retrieveSavingsTimelineEventsUseCase, getFeatureFlagUseCase, weBankDateFormatter, offset, locale, analyticsTracker);
  }
}
