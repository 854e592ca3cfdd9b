/*
 * Composable scaffold body that places ActivateAccountDataReviewContent inside a Box, passing
 * through the dismiss and result callbacks the class was built with.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class DataReviewScaffoldContent(
    private val onDismiss: () -> Unit,
    private val onResult: (Boolean) -> Unit
) {

    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Box(
            modifier = Modifier.padding(bottom = innerPadding.calculateBottomPadding())
        ) {
            ActivateAccountDataReviewContent(
                onDismiss = onDismiss,
                onResult = onResult
            )
        }
    }
}
