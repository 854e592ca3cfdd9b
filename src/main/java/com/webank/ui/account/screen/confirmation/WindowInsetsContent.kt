/*
 * Calls addSpacerWithInsets on WindowInsets with a default Modifier, wrapped in an object so it
 * can be invoked like a composable function.
 */
package com.webank.ui.account.screen.confirmation

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.webank.androidapp.ui.component.addSpacerWithInsets

internal object WindowInsetsContent {
    @Composable
    operator fun invoke() {
        WindowInsets
            .addSpacerWithInsets(Modifier)
    }
}
