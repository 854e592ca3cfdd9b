/*
 * Holds two composable button labels for a date picker dialog, each drawing localized text in the
 * theme's picker button color.
 */
package com.webank.common_ui_compose.ui.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

/**
 * Its RowScope receiver matches a Material 3 Button content slot.
 */
private val okButtonLambda: @Composable (RowScope.() -> Unit) = {
    Text(
        stringResource(R.string.common_ok),
        color = BFBTheme.colors.pickerButtonText()
    )
}

private val cancelButtonLambda: @Composable (RowScope.() -> Unit) = {
    Text(
        stringResource(R.string.common_cancel),
        color = BFBTheme.colors.pickerButtonText()
    )
}
