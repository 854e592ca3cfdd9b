/*
 * Composable callable that passes the screen's state holder and close callback to
 * TopBarWithProgressBar, so it can be used where content is expected.
 */
package com.webank.ui.payment.transfer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class TopBarContent(
    private val uiState: State<FillTransferInformationState>,
    private val onClose: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        TopBarWithProgressBar(
            uiState = uiState,
            onClose = onClose,
        )
    }
}
