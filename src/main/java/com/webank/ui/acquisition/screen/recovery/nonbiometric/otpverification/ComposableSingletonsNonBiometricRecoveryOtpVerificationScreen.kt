package com.webank.ui.acquisition.screen.recovery.nonbiometric.otpverification

import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier


/**
 * One shared lambda that adds a spacer as tall as the navigation bar, so callers reuse the same
 * instance.
 */
internal val otpVerificationLambda: @Composable () -> Unit = { Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars)) }
