/*
 * Renders a snackbar as the design system's success snackbar, showing the message from the
 * SnackbarData with the theme's horizontal padding; the data's action label and duration are not
 * used here.
 */
package com.webank.ui.account.screen.confirmation

import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.webank.design_system.component.snackbar.SuccessSnackBar
import com.webank.design_system.foundation.BFBTheme

internal object SnackbarContent {
    @Composable
    operator fun invoke(data: SnackbarData) {
        SuccessSnackBar(
            modifier = Modifier
                .padding(horizontal = BFBTheme.spacing.horizontalPadding),
            text = data.message,
        )
    }
}
