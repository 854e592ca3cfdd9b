/*
 * Creates AccountTimelineViewModel objects for Dagger from six stored providers: a timeline events
 * use case, a feature flag use case, a date formatter, a ZoneOffset, a Locale and an analytics
 * tracker. Each get() resolves all six in that order and passes them to newInstance, which calls
 * the constructor; create() only builds the factory. That order appears in four places and must
 * stay aligned with the view model constructor.
 */
package com.webank.ui.commun.timeline;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountTimelineViewModel_Factory implements Factory<AccountTimelineViewModel> {
  private final Provider<com.webank.repo.account.timelineevents.RetrieveAccountTimelineEventsUseCase> rateucProvider;

  private final Provider<com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase> gffucProvider;

  private final Provider<com.webank.utils.datetime.WeBankDateFormatter> formatterProvider;

  /**
   * ZoneOffset and Locale are taken from the graph like any other dependency; the factory supplies
   * no default for either, so the component must bind both.
   */
  private final Provider<org.threeten.bp.ZoneOffset> offsetProvider;

  private final Provider<java.util.Locale> localeProvider;

  private final Provider<com.webank.analytics.core.AnalyticsTracker> analyticsTrackerProvider;

  public AccountTimelineViewModel_Factory(Provider<com.webank.repo.account.timelineevents.RetrieveAccountTimelineEventsUseCase> rateucProvider, Provider<com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase> gffucProvider, Provider<com.webank.utils.datetime.WeBankDateFormatter> formatterProvider, Provider<org.threeten.bp.ZoneOffset> offsetProvider, Provider<java.util.Locale> localeProvider, Provider<com.webank.analytics.core.AnalyticsTracker> analyticsTrackerProvider) {
    this.rateucProvider = rateucProvider;
    this.gffucProvider = gffucProvider;
    this.formatterProvider = formatterProvider;
    this.offsetProvider = offsetProvider;
    this.localeProvider = localeProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public AccountTimelineViewModel get() {
    // No value is checked here: whatever each provider returns goes straight to the constructor,
    // and an exception from any provider stops creation.
    return newInstance(rateucProvider.get(), gffucProvider.get(), formatterProvider.get(), offsetProvider.get(), localeProvider.get(), analyticsTrackerProvider.get());
  }

  public static AccountTimelineViewModel_Factory create(Provider<com.webank.repo.account.timelineevents.RetrieveAccountTimelineEventsUseCase> rateucProvider, Provider<com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase> gffucProvider, Provider<com.webank.utils.datetime.WeBankDateFormatter> formatterProvider, Provider<org.threeten.bp.ZoneOffset> offsetProvider, Provider<java.util.Locale> localeProvider, Provider<com.webank.analytics.core.AnalyticsTracker> analyticsTrackerProvider) {
    return new AccountTimelineViewModel_Factory(rateucProvider, gffucProvider, formatterProvider, offsetProvider, localeProvider, analyticsTrackerProvider);
  }

  /**
   * Arguments are passed by position, so their order here must match the constructor's; get()
   * sends every construction through this method.
   */
  public static AccountTimelineViewModel newInstance(com.webank.repo.account.timelineevents.RetrieveAccountTimelineEventsUseCase rateuc, com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase gffuc, com.webank.utils.datetime.WeBankDateFormatter formatter, org.threeten.bp.ZoneOffset offset, java.util.Locale locale, com.webank.analytics.core.AnalyticsTracker analyticsTracker) {
    return new AccountTimelineViewModel(rateuc, gffuc, formatter, offset, locale, analyticsTracker);
  }
}
