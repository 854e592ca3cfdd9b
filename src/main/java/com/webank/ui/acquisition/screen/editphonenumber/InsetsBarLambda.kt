package com.webank.ui.acquisition.screen.editphonenumber

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.webank.androidapp.ui.component.addSpacerWithInsets

internal object InsetsBarLambda {
    /**
     * One shared instance, so every caller passes the same lambda reference.
     */
    val instance: @Composable () -> Unit = { WindowInsets.addSpacerWithInsets(WindowInsets, Modifier) }
}
