/*
 * Packages the inputs of the proof-of-residence restart screen into a composable function object,
 * so the screen can be passed around as a plain content lambda and drawn later.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance

import android.net.Uri
import androidx.compose.runtime.Composable
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.repo.acquisition.applicant.model.FileInformationDetails

/**
 * Holds the nullable status text resource and file details, the top bar config and seven
 * callbacks, all fixed at construction and never changed afterwards.
 */
internal class DataReviewProofOfResidenceRestart(
  private val statusTextRes: Int?,
  private val fileDetails: FileInformationDetails?,
  private val onFilePicked: (Uri?) -> Unit,
  private val topBarConfig: TopBarConfig,
  private val onBackClick: () -> Unit,
  private val onRetryClick: () -> Unit,
  private val onSubmitClick: () -> Unit,
  private val onPickFileClick: () -> Unit,
  private val onRemoveFileClick: () -> Unit,
  private val onCloseClick: () -> Unit,
) : @Composable () -> Unit {
  @Composable override fun invoke() {
    // Forwards every stored value by name, unchanged, to DataReviewProofOfResidenceStates; this
    // class adds no logic of its own.
    DataReviewProofOfResidenceStates(
      statusTextRes = statusTextRes,
      fileDetails = fileDetails,
      onFilePicked = onFilePicked,
      topBarConfig = topBarConfig,
      onBackClick = onBackClick,
      onRetryClick = onRetryClick,
      onSubmitClick = onSubmitClick,
      onPickFileClick = onPickFileClick,
      onRemoveFileClick = onRemoveFileClick,
      onCloseClick = onCloseClick,
    )
  }
}
