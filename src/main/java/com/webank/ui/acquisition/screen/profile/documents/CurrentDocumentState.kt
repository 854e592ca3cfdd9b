/*
 * Which document the screen currently targets; None, the default, means neither.
 */
package com.webank.ui.acquisition.screen.profile.documents

sealed class CurrentDocumentState {
    object None : CurrentDocumentState()

    object ContractDocument : CurrentDocumentState()

    object TaxSelfCertificate : CurrentDocumentState()
}
