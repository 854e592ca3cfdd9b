/*
 * Gives the shared timeline view model a savings events use case by passing all six constructor
 * dependencies unchanged, and in the same order, to TimelineViewModel; it adds no members of its
 * own.
 */
package com.webank.ui.commun.timeline

import com.webank.analytics.core.AnalyticsTracker
import com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase
import com.webank.repo.account.timelineevents.RetrieveSavingsTimelineEventsUseCase
import com.webank.utils.datetime.WeBankDateFormatter
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import org.threeten.bp.ZoneOffset

/**
 * Hilt builds this view model through the injected constructor; the nullable offset is forwarded
 * as received.
 */
@HiltViewModel
class SavingTimelineViewModel @Inject constructor(
    retrieveSavingsTimelineEventsUseCase: RetrieveSavingsTimelineEventsUseCase,
    getFeatureFlagUseCase: GetFeatureFlagUseCase,
    weBankDateFormatter: WeBankDateFormatter,
    offset: ZoneOffset?,
    locale: Locale,
    analyticsTracker: AnalyticsTracker
) : TimelineViewModel(
    retrieveSavingsTimelineEventsUseCase,
    getFeatureFlagUseCase,
    weBankDateFormatter,
    offset,
    locale,
    analyticsTracker
)
