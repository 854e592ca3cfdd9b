/*
 * Renders an onboarding step that asks for a yearly income, seeds the view model with an earlier
 * value and hands the entered amount on when the user continues. The screen composable connects
 * the view model's ui state, analytics tracking and navigation callbacks to DefaultContent, which
 * lays out a title, a body text, an amount input and a continue button. Each edit goes to the view
 * model, and its uiState sends back the stored income and a validity flag that enables the button.
 * System back and the top bar's back share one handler that logs a back event before navigating.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.yearlyincome

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.webank.analytics.core.model.event.AdditionalInformationEventTag
import com.webank.analytics.core.model.event.BackEventTag
import com.webank.analytics.core.model.screen.AcquisitionInformationScreenTag
import com.webank.common_ui_compose.ui.Layout
import com.webank.common_ui_compose.ui.component.AmountTextInput
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.component.AdditionalInformationTopBar

@Composable
fun AdditionalInformationYearlyIncomeScreen(
    model: AdditionalInformationYearlyIncomeViewModel = hiltViewModel(),
    yearlyIncome: String?,
    navigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit,
    onContinue: (yearlyIncome: String) -> Unit,
) {

    // The constant key means this runs once each time the screen enters composition, not on
    // recomposition. A null income is seeded as an empty string, and the screen view is recorded
    // at the same time.
    LaunchedEffect(true) {
        model.updateYearlyIncome(yearlyIncome.orEmpty())
        model.analyticsTracker.trackScreen(AcquisitionInformationScreenTag.AnnualIncome)
    }

    // The BackHandler and the top bar both use this lambda, so either back path logs the same
    // event before navigateBack is called.
    val onNavigateBack: () -> Unit = {
        model.analyticsTracker
            .trackEvent(
                eventTag = BackEventTag.CAActionBackEventTag,
                screenTag = AcquisitionInformationScreenTag.AnnualIncome
            )

        navigateBack()
    }

    // Each emission of uiState recomposes the screen. Collection is tied to the lifecycle, so it
    // pauses while the lifecycle is below started.
    val uiModel = model.uiState.collectAsStateWithLifecycle().value

    BackHandler(onBack = onNavigateBack)

    Scaffold(
        topBar = {
            AdditionalInformationTopBar(
                onNavigateBack = onNavigateBack,
                onNavigateToClientService = onNavigateToClientService
            )
        },
        bottomBar = {}
    ) {
        Box(modifier = Modifier.padding(it)) {
            // On continue, the callback passes uiModel.yearlyIncome from the latest collected ui
            // state rather than reading the text field directly. The value therefore depends on
            // the view model having already received the edit.
            DefaultContent(
                model = uiModel,
                onYearlyIncomeChange = { income -> model.updateYearlyIncome(income) },
                onContinue = {
                    model.analyticsTracker.trackEvent(AdditionalInformationEventTag.AnnualIncomeContinue, null)
                    onContinue(uiModel.yearlyIncome)
                },
            )
        }
    }
}

/**
 * Takes the ui model and callbacks and holds only view-local state: the scroll position and the
 * text field's state holder.
 */
@Composable
fun DefaultContent(
    model: YearlyIncomeUiModel,
    onYearlyIncomeChange: (String) -> Unit,
    onContinue: () -> Unit,
) {
    val scrollState = rememberScrollState()

    Surface(
        modifier = Modifier.fillMaxSize().padding(horizontal = Layout.getHorizontalPadding()),
        color = MaterialTheme.colors.primary
    ) {

        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .wrapContentSize(Alignment.TopStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = stringResource(R.string.additional_information_yearly_income_screen_title),
                color = BFBTheme.colors.titleText,
                style = BFBTheme.typography.title
            )

            Text(
                modifier = Modifier.padding(top = BFBTheme.spacing.textGap),
                text = stringResource(R.string.additional_information_yearly_income_screen_body),
                color = BFBTheme.colors.bodyText,
                style = BFBTheme.typography.body
            )

            // Remembered without a key, so it starts from the value of model.yearlyIncome in the
            // first composition. Later ui state changes, including the seeding above, are copied
            // into this field when they differ from it.
            val input = remember { mutableStateOf(model.yearlyIncome) }

            // This effect reruns whenever the stored income changes. The inequality check leaves
            // the field alone when it already matches. For example, typing "330" sends "330" to
            // the view model, the effect sees equal values and does nothing. A seeded "33000"
            // arriving after the first composition does replace an empty field.
            LaunchedEffect(model.yearlyIncome) {
                if (input.value != model.yearlyIncome) {
                    input.value = model.yearlyIncome
                }
            }

            // The field is given the same state holder that the effect above updates, and it
            // reports edits through onValueChanged to the view model.
            AmountTextInput(
                modifier = Modifier.padding(top = BFBTheme.spacing.inputGap),
                amountValue = input,
                onValueChanged = onYearlyIncomeChange,
                label = stringResource(R.string.additional_information_yearly_income_screen_input_text_label)
            )
        }

        // Outside the scrolling column, so the button stays at the bottom of the surface
        val onContinueCallback = remember(onContinue) { { onContinue() } }

        // The button stays disabled until the view model marks the income as valid.
        PrimaryButton(
            modifier = Modifier.wrapContentSize(Alignment.BottomStart),
            text = stringResource(R.string.common_continue),
            onClick = onContinueCallback,
            enabled = model.isYearlyIncomeValid
        )
    }
}

// region PREVIEWS

@Preview(showBackground = true)
@Composable
fun AdditionalInformationYearlyIncomeScreenPreview() {
    // The preview shows "33000" with the validity flag false, so the field is filled while the
    // continue button appears disabled.
    DefaultContent(
        model = YearlyIncomeUiModel(
            yearlyIncome = "33000",
            isYearlyIncomeValid = false,
            displayErrorField = false,
        ),
        onYearlyIncomeChange = {},
        onContinue = {},
    )
}

// endregion
