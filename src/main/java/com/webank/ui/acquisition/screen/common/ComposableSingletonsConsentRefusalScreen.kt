package com.webank.ui.acquisition.screen.common

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.webank.androidapp.ui.component.addSpacerWithInsets

object ComposableSingletonsConsentRefusalScreenKt {

    /**
     * Passes the WindowInsets companion itself and an empty Modifier, adding no extra layout
     * constraints.
     */
    @JvmField
    val insetsSpacer: @Composable () -> Unit = {
        addSpacerWithInsets(WindowInsets, Modifier)
    }
}
