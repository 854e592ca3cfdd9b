package com.webank.ui.acquisition.screen.onboarding.registration

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

import com.webank.androidapp.ui.component.addSpacerWithInsets

/**
 * ComposableSingletons for [ConfirmPassCodeScreen].
 */
object `ComposableSingletons$ConfirmPassCodeScreenKt` {
    /**
     * Built once and shared, because it reads no values from the calling screen.
     */
    val `lambda-1`: @Composable () -> Unit = {
        addSpacerWithInsets(WindowInsets, Modifier)
    }
}
