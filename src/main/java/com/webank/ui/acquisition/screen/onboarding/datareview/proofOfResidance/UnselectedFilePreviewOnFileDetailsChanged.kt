/*
 * No-op file-details callback; the details passed in are ignored, and calling it has no effect on
 * any state.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance

import com.webank.repo.acquisition.applicant.model.FileInformationDetails

internal object UnselectedFilePreviewOnFileDetailsChanged : (FileInformationDetails) -> Unit {
  override fun invoke(details: FileInformationDetails) {
  }
}
