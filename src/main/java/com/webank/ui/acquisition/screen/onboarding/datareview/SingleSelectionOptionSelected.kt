/*
 * Handles a tap on a single-choice option, but only a selection does anything, never a
 * deselection. A selection updates the shared index ref and the two Compose states. It then posts
 * the option's position in the full options list to the view model field that matches the sheet
 * type.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.MutableState
import com.webank.ui.acquisition.screen.common.LocalizedOption
import kotlin.jvm.internal.Ref

internal class SingleSelectionOptionSelected(
    private val selectedIndexRef: Ref.IntRef,
    private val selectedIndexState: MutableState<Int>,
    private val selectedOptionState: MutableState<LocalizedOption?>,
    private val options: List<LocalizedOption>,
    private val viewModel: DataReviewViewModel,
    private val editType: EditBottomSheetScreen
) : Function3<Int, Boolean, LocalizedOption, Unit> {
    override fun invoke(index: Int, isSelected: Boolean, option: LocalizedOption) {
        if (isSelected) {
            selectedIndexRef.element = index
            selectedIndexState.value = index
            selectedOptionState.value = option

            // The index is stored as given, while the view model gets the option's position in
            // options, which is -1 if the option is not there.
            val optionIndex = options.indexOf(option)

            // Sheet types other than these four post nothing to the view model.
            when (editType) {
                EditBottomSheetScreen.SheetCivility -> viewModel.civilityIndex.postValue(optionIndex)
                EditBottomSheetScreen.SheetUSPerson -> viewModel.usCitizenIndex.postValue(optionIndex)
                EditBottomSheetScreen.SheetEmploymentStatus -> viewModel.employmentStatusIndex.postValue(optionIndex)
                EditBottomSheetScreen.SheetActivitySector -> viewModel.activitySectorIndex.postValue(optionIndex)
                else -> Unit
            }
        }
    }
}
