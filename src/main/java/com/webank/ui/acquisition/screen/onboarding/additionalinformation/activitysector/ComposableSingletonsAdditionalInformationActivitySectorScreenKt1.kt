/*
 * Holds one reusable composable that adds empty space matching the navigation bar inset.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.activitysector

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Exposes a single shared lambda as a static field through JvmField.
 */
internal object ComposableSingletonsAdditionalInformationActivitySectorScreenKt1 {
    // Spacer sized by the window insets padding
    @JvmField
    val instance: @Composable (() -> Unit) = { Spacer(modifier = Modifier.navigationBarsPadding()) }
}
