/*
 * Declares a Hilt-injected view model that hands each of its six constructor dependencies
 * unchanged to TimelineViewModel and adds no members or behaviour of its own.
 */
package com.webank.ui.commun.timeline

import com.webank.analytics.core.AnalyticsTracker
import com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase
import com.webank.repo.account.timelineevents.RetrieveAccountTimelineEventsUseCase
import com.webank.utils.datetime.WeBankDateFormatter
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import org.threeten.bp.ZoneOffset

/**
 * The ZoneOffset parameter is nullable and is passed on as received, so a null offset reaches the
 * base class unchanged.
 */
@HiltViewModel
class AccountTimelineViewModel @Inject constructor(
    rateuc: RetrieveAccountTimelineEventsUseCase,
    gffuc: GetFeatureFlagUseCase,
    formatter: WeBankDateFormatter,
    offset: ZoneOffset?,
    locale: Locale,
    analyticsTracker: AnalyticsTracker
) : TimelineViewModel(rateuc, gffuc, formatter, offset, locale, analyticsTracker)
