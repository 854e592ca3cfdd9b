/*
 * Renders the proof-of-residence content in its idle state with a sample PDF already selected, and
 * wires every callback to an empty object so that interactions do nothing.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance

import androidx.compose.runtime.Composable
import com.webank.repo.acquisition.applicant.model.FileInformationDetails

internal class SelectedFilePreviewContent : @Composable () -> Unit {
  @Composable override fun invoke() {
    // Fixed sample details whose fileUrl is an empty byte array, so no file bytes are involved.
    val fileDetails = FileInformationDetails(
      id = 23,
      fileName = "fileName.pdf",
      fileUrl = (ByteArray(0)),
      documentType = "PDF",
    )
    // The idle state receives the sample details and null as its second argument.
    ProofOfResidenceStateContent(
      state = ProofOfResidenceUiState.ProofOfResidenceIdle(
        fileDetails,
        null,
      ),
      onFilePicked = SelectedFilePreviewOnFilePicked,
      onBackClick = SelectedFilePreviewOnBackClick,
      onRetryClick = SelectedFilePreviewOnRetryClick,
      onSubmitClick = SelectedFilePreviewOnSubmitClick,
      onFileDetailsChanged = SelectedFilePreviewOnFileDetailsChanged,
      onPickFileClick = SelectedFilePreviewOnPickFileClick,
      onRemoveFileClick = SelectedFilePreviewOnRemoveFileClick,
    )
  }
}
