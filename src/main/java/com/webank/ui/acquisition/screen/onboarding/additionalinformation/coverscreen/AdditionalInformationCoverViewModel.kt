/*
 * Provides the cover screen's Hilt-injected view model. It declares no members of its own and
 * hands the injected analytics tracker to BaseViewModel.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.coverscreen

import com.webank.analytics.core.AnalyticsTracker
import com.webank.ui.core.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AdditionalInformationCoverViewModel @Inject constructor(
    analyticsTracker: AnalyticsTracker
) : BaseViewModel(analyticsTracker)
