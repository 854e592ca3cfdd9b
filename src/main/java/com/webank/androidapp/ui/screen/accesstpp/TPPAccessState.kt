/*
 * Loading, failed, or loaded consent, the last carrying the TPPConsentUi to display.
 */
package com.webank.androidapp.ui.screen.accesstpp

sealed interface TPPAccessState{
    data class Success(
        val tppConsent: TPPConsentUi
    ): TPPAccessState

    object Loading: TPPAccessState

    object Error: TPPAccessState
}
