/*
 * Declares a Hilt-provided view model with no members of its own, whose only job is handing the
 * injected analytics tracker to BaseViewModel.
 */
package com.webank.ui.acquisition.screen.recovery.forgotpasscode.viewmodel

import com.webank.analytics.core.AnalyticsTracker
import com.webank.ui.core.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ForgotPasscodeViewModel @Inject constructor(
    analyticsTracker: AnalyticsTracker
) : BaseViewModel(analyticsTracker)
