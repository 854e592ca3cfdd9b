/*
 * Holds one shared composable lambda that adds empty space at the bottom, as tall as the
 * navigation bar inset, so content above it is not drawn under the system bar.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidencecity

import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier


internal object `ComposableSingletons$AdditionalInformationTaxResidenceCityScreenKt` {
    val insetsSpacer: @Composable () -> Unit = {
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
    }
}
