/*
 * Lays out the data review screen as one vertical column: title, body text, optional applicant
 * info, then personal, address, work status and work sections, ending with a continue button.
 * Every section that takes dataReviewInfo gets the same applicant data state object, so a new
 * value reaches each of them. The address and work sections share sheetScreen, and only the
 * address section also gets showButtons. The caller's callbacks are passed down rather than
 * handled here.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.foundation.BFBTheme

@Composable
internal fun DefaultContent(
    showApplicantInfo: State<Boolean>,
    dataReviewInfo: State<ApplicantData>,
    sheetScreen: MutableState<EditBottomSheetScreen?>,
    viewModel: DataReviewViewModel,
    onSheetChange: (sheetScreen: EditBottomSheetScreen?, showButtons: Boolean) -> Unit,
    showButtons: MutableState<Boolean>,
    onShowNext: () -> Unit,
    onEditClick: () -> Unit,
) {
    Column {
        Text(
            modifier = Modifier.padding(top = BFBTheme.spacing.xxl),
            text = stringResource(R.string.data_review_screen_title),
            style = BFBTheme.typography.h1,
            color = BFBTheme.colors.link,
        )
        Text(
            modifier = Modifier.padding(top = BFBTheme.spacing.l),
            text = stringResource(R.string.data_review_screen_body),
            style = BFBTheme.typography.body1,
            color = BFBTheme.colors.textPrimary,
        )
        // Reading showApplicantInfo.value here makes this composable recompose when the flag
        // changes. When it is false, the section is left out of the column, not hidden.
        if (showApplicantInfo.value) {
            ApplicantInfoSection(
                offerType = dataReviewInfo.value.offerType,
            )
        }
        PersonalInfoSection(
            dataReviewInfo = dataReviewInfo,
            onEditClick = onEditClick,
        )
        // remember keyed on onSheetChange keeps one wrapper instance across recompositions. It
        // builds a new one only when the caller passes a different lambda.
        AddressInfoSection(
            dataReviewInfo = dataReviewInfo,
            sheetScreen = sheetScreen,
            onSheetChange = remember(onSheetChange) { SheetChangeCallback(onSheetChange) },
            viewModel = viewModel,
            showButtons = showButtons,
        )
        WorkStatusInfoSection(
            dataReviewInfo = dataReviewInfo,
            viewModel = viewModel,
        )
        // This is a separate remembered wrapper over the same onSheetChange. onShowNext reaches
        // the screen only through this section's continue callback.
        WorkInfoSection(
            sheetScreen = sheetScreen,
            onSheetChange = remember(onSheetChange) { SheetDismissCallback(onSheetChange) },
            onContinueClick = onShowNext,
            viewModel = viewModel,
        )
        // ContinueClickAction is created on every recomposition, unlike the remembered sheet
        // wrappers above.
        PrimaryButton(
            text = stringResource(R.string.data_review_screen_section_continue),
            onClick = ContinueClickAction(viewModel),
            modifier =
                Modifier
                    .padding(top = BFBTheme.spacing.m)
                    .fillMaxWidth()
                    .wrapContentSize(Alignment.BottomCenter),
        )
    }
}
