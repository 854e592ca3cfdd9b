/*
 * Holds one shared composable lambda that takes a snackbar's data and shows its message as a
 * success snackbar, padded horizontally by the theme's spacing, so it can serve as a snackbar
 * slot.
 */
package com.webank.ui.savings.creation.notice

import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.webank.design_system.component.snackbar.SuccessSnackBar
import com.webank.design_system.foundation.BFBTheme

object ComposableSingletonsSavingsLegalNotice {

    val noticeLambda: @Composable (SnackbarData) -> Unit = {
        SuccessSnackBar(
            modifier = Modifier
                .padding(horizontal = BFBTheme.spacing.horizontalPadding),
            text = it.message,
        )
    }
}
