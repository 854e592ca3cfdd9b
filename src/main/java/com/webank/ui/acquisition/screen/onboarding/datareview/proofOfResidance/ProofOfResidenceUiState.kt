/*
 * Screen state. Idle holds an optional selected file and an optional string-resource error id.
 * Uploading carries no data while an upload runs.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance

import com.webank.repo.acquisition.applicant.model.FileInformationDetails

sealed class ProofOfResidenceUiState {

    data class ProofOfResidenceIdle(
        val fileInformationDetails: FileInformationDetails? = null,
        val fileError: Int? = null
    ) : ProofOfResidenceUiState()

    data object ProofOfResidenceUploading : ProofOfResidenceUiState()
}
