/*
 * On invocation, reads the file details from the captured UI state and passes them to
 * onFileSelected.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance

import com.webank.repo.acquisition.applicant.model.FileInformationDetails

internal class ProofOfResidenceIdleSelectLambda(
    private val onFileSelected: (fileInformationDetails: FileInformationDetails?) -> Unit,
    private val uiState: ProofOfResidenceUiState,
) : () -> Unit {
    override fun invoke() {
        // The cast throws unless uiState is ProofOfResidenceIdle, and the state is the one given
        // at construction.
        val fileInformationDetails =
            (uiState as ProofOfResidenceUiState.ProofOfResidenceIdle).fileInformationDetails
        onFileSelected(fileInformationDetails)
    }

}
