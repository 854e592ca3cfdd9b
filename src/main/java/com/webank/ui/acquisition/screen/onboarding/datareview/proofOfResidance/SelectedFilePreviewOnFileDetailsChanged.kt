/*
 * No-op file-details callback for the selected-file preview; the details passed in are ignored and
 * no state changes.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance

import com.webank.repo.acquisition.applicant.model.FileInformationDetails

internal object SelectedFilePreviewOnFileDetailsChanged : (FileInformationDetails) -> Unit {
  override fun invoke(details: FileInformationDetails) {
  }
}
