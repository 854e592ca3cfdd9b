/*
 * Renders a single Spacer padded by the navigation bar inset, so the screen shows only empty space
 * at the bottom.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.professionalsituation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Additional information -> Professional situation.
 */
@Composable
internal fun AdditionalInformationProfessionalSituationScreenContent() {
    Spacer(modifier = Modifier.navigationBarsPadding())
}
