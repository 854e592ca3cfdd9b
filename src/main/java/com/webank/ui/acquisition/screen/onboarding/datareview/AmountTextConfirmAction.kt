package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.MutableState
import kotlin.Unit

class AmountTextConfirmAction(
    private val viewModel: DataReviewViewModel,
    private val valueState: MutableState<String>,
    private val editType: EditBottomSheetScreen,
    private val onDismiss: Function0<Unit>
) : Function0<Unit> {
    override fun invoke() {
        val value = valueState.value
        // Only yearly income is reported through trackEditField. Financial assets are stored
        // without it, and any other editType stores nothing.
        when (editType) {
            EditBottomSheetScreen.FinancialAssets ->
                viewModel.financialAssets.value = value
            EditBottomSheetScreen.SheetYearlyIncome -> {
                viewModel.yearlyIncome.value = value
                viewModel.trackEditField(ReviewField.ANNUAL_REVENUE)
            }
            else -> {}
        }
        // Runs for every editType, including ones that store nothing.
        onDismiss.invoke()
    }
}
