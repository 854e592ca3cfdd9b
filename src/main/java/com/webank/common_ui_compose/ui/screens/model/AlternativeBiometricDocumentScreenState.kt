/*
 * Holds the document screen state, starting as loading with no document open.
 */
package com.webank.common_ui_compose.ui.screens.model

data class AlternativeBiometricDocumentScreenState(
    val isLoading: Boolean = true,
    val currentDocumentState: CurrentDocumentState = CurrentDocumentState.None
)
