package com.webank.ui.acquisition.screen.onboarding.registration

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

import com.webank.androidapp.ui.component.addSpacerWithInsets

/**
 * ComposableSingletons for [CheckEmailScreen].
 */
object `ComposableSingletons$CheckEmailScreenKt` {
    /**
     * Created once and reused on each composition, since the lambda holds no per-call state.
     */
    val `lambda-1`: @Composable () -> Unit = {
        addSpacerWithInsets(WindowInsets, Modifier)
    }
}
