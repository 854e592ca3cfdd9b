/*
 * Holds one ready-made Spacer with no size of its own, so its size comes only from the system bar
 * insets that systemBarsPadding adds.
 */
package com.webank.ui.acquisition.screen.common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComposableSingletonsConsentScreenKt {

    @JvmField
    val systemBarsSpacer: @Composable () -> Unit = {
        Spacer(
            modifier = Modifier.systemBarsPadding()
        )
    }
}
