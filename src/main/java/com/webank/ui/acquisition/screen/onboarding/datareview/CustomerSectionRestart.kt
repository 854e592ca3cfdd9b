package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags

// Re-runs the section when Compose restarts its group.
internal class CustomerSectionRestart(
    private val applicantData: State<ApplicantData?>,
    private val sheetState: MutableState<EditBottomSheetScreen>,
    private val onSelected: (EditBottomSheetScreen, Boolean) -> Unit,
    private val viewModel: DataReviewViewModel,
    private val isExpanded: MutableState<Boolean>,
    private val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Ignores changed and re-runs CustomerSection with flags whose lowest bit is set, reusing
        // the state holders captured at creation.
        CustomerSection(applicantData, sheetState, onSelected, viewModel, isExpanded, composer, updateChangedFlags(flags or 1))
    }
}
