/*
 * Supplies a reusable composable lambda that places a Spacer padded by the navigation bar insets,
 * so screen content ends above the system navigation bar.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.yearlyincome

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletonsAdditionalInformationYearlyIncomeScreenKt {
    val insetsPaddingSpacer: @Composable () -> Unit = {
        Spacer(Modifier.navigationBarsPadding())
    }
}
