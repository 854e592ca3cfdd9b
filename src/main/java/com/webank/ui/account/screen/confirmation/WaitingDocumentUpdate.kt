/*
 * Binds the document selection, analytics event and dismiss callbacks once and renders
 * WaitingDocument with them when invoked; WaitingDocument receives the dismiss callback as its
 * timeout handler.
 */
package com.webank.ui.account.screen.confirmation

import androidx.compose.runtime.Composable
import com.webank.analytics.core.model.event.EventTag
import com.webank.core.model.DocumentType

internal class WaitingDocumentUpdate(
    private val onDocumentSelected: (documentType: DocumentType) -> Unit,
    private val onEvent: (EventTag) -> Unit,
    private val onDismiss: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        WaitingDocument(
            onDocumentSelected = onDocumentSelected,
            onEvent = onEvent,
            onTimeout = onDismiss,
        )
    }
}
