/*
 * A closed set of two document kinds, so a when over it needs no else branch.
 */
package com.webank.common_ui_compose.ui.screens.model

sealed class AlternativeBiometricDocumentType {
    object OpenContract : AlternativeBiometricDocumentType()
    object OpenSigningCondition : AlternativeBiometricDocumentType()
}
