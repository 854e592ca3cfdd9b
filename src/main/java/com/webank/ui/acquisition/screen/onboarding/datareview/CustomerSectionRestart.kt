/*
 * Holds every argument CustomerSection takes, so that invoking this object during composition
 * draws the section again with the same applicant data, sheet state, selection callback, view
 * model and nullable expansion state.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// Re-runs the section when Compose restarts its group.
internal class CustomerSectionRestart(
    private val applicantData: State<ApplicantData?>,
    private val sheetState: MutableState<EditBottomSheetScreen>,
    private val onSelected: (EditBottomSheetScreen, Boolean) -> Unit,
    private val viewModel: DataReviewViewModel,
    private val isExpanded: MutableState<Boolean?>,
) {
    @Composable
    operator fun invoke() {
        CustomerSection(applicantData, sheetState, onSelected, viewModel, isExpanded)
    }
}
