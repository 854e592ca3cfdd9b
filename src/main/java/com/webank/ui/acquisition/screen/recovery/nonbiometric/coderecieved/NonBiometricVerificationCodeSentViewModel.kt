/*
 * Hilt-injected view model with no state or logic of its own; it only holds the analytics tracker,
 * readable within this module.
 */
package com.webank.ui.acquisition.screen.recovery.nonbiometric.coderecieved

import androidx.lifecycle.ViewModel
import com.webank.analytics.core.AnalyticsTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NonBiometricVerificationCodeSentViewModel @Inject constructor(
    internal val analyticsTracker: AnalyticsTracker
): ViewModel() {}
