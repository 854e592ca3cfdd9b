/*
 * Holds which of the two document kinds a sheet was opened for.
 */
package com.webank.common_ui_compose.ui.screens.model

data class AlternativeBiometricDocumentSheetState(val type: AlternativeBiometricDocumentType)
