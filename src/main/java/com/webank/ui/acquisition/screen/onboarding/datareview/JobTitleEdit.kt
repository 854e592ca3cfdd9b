/*
 * Handles job-title text input by writing it to the view model and tracking a JOB_TITLE edit
 * event.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

class JobTitleEdit(
    private val viewModel: DataReviewViewModel,
    private val editType: EditBottomSheetScreen,
) : Function1<String, Unit> {
    override fun invoke(input: String) {
        // Input arriving for any other sheet type is ignored.
        if (editType is EditBottomSheetScreen.SheetJobTitle) {
            viewModel.jobTitleInput.value = input
            viewModel.trackEditField(ReviewField.JOB_TITLE)
        }

    }
}
