package com.webank.ui.acquisition.screen.onboarding.additionalinformation.ustaxpayer

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.webank.androidapp.ui.component.addSpacerWithInsets

internal object ComposableSingletonsAdditionalInformationUSTaxpayerScreenKt {
    /**
     * Held in a singleton so every composition reuses this one lambda instance.
     */
    val insetsSpacer: @Composable () -> Unit = {
        addSpacerWithInsets(WindowInsets, Modifier)
    }
}
