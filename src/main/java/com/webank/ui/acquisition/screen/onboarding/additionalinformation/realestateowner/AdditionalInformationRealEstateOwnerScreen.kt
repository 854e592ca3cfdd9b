/*
 * Renders the onboarding step where the user says whether they own real estate and, if they do,
 * enters an estimated amount. The entry composable collects the view model's state and records
 * screen and back analytics. It turns each selection or amount edit into an updateRealEstate call
 * that carries both the choice index and the amount text. ScreenContent wraps the form in a
 * scaffold with the top bar and keeps a local text state for the amount field. DefaultContent lays
 * out the title, the option list, the amount section shown only for owners, and the continue
 * button.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.realestateowner

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.res.stringArrayResource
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
import com.webank.design_system.component.display.SelectionCardViewData
import com.webank.design_system.component.display.SingleSelectionStaticList
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.component.AdditionalInformationTopBar

/**
 * Connects the view model to the stateless ScreenContent, and supplies the navigation callbacks
 * and analytics calls that the inner composables do not know about.
 */
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@ExperimentalTextApi
@Composable
fun AdditionalInformationRealEstateOwnerScreen(
    model: AdditionalInformationRealEstateOwnerViewModel = hiltViewModel(),
    navigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit,
    onContinue: (RealEstateUiModel) -> Unit,
) {
    // The key true never changes, so the screen view is tracked once each time this composable
    // enters composition, not on every recomposition.
    LaunchedEffect(true) {
        model.analyticsTracker.trackScreen(AcquisitionInformationScreenTag.RealEstateOwner)
    }

    // The back action is tracked before navigating. The system back and the top bar both go
    // through it.
    val onNavigateBack = {
        model.analyticsTracker.trackEvent(BackEventTag.CAActionBackEventTag, AcquisitionInformationScreenTag.RealEstateOwner)
        navigateBack()
    }
    BackHandler(onBack = onNavigateBack)

    // Reading .value here makes every state emission recompose the screen. The lambdas below
    // capture this snapshot, so each callback pairs its new value with the other field as it stood
    // at the last recomposition.
    val state = model.state.collectAsStateWithLifecycle().value

    // A selection change sends the new index with the current amount text, and an amount edit
    // sends the current index with the new text. For example, picking index 1 while the state
    // holds "250000" calls updateRealEstate(1, "250000"). The continue event is tagged with
    // hasRealEstate, and the same state snapshot is then handed to onContinue.
    ScreenContent(
        navigateBack = onNavigateBack,
        onNavigateToClientService = onNavigateToClientService,
        realEstateData = state,
        onSelectionChanged = {
            model.updateRealEstate(it, state.realEstateEstimateText)
        },
        onContinue = {
            model.analyticsTracker.trackEvent(AdditionalInformationEventTag.RealEstateOwnerContinue(state.hasRealEstate), null)
            onContinue(state)
        },
        isAmountEnabled = state.hasRealEstate,
        onRealEstateEstimatesChanged = { amount -> model.updateRealEstate(state.realEstateChoiceIndex, amount) },
    )
}

@ExperimentalTextApi
@ExperimentalComposeUiApi
@ExperimentalMaterialApi
@Composable
fun ScreenContent(
    navigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit,
    realEstateData: RealEstateUiModel,
    onSelectionChanged: (Int) -> Unit,
    onContinue: () -> Unit,
    isAmountEnabled: Boolean,
    onRealEstateEstimatesChanged: (String) -> Unit,
) {
    // The bottom bar is empty, and the continue button sits inside the scrolling content instead.
    // The inner padding keeps that content clear of the top bar.
    Scaffold(
        topBar = {
            AdditionalInformationTopBar(
                onNavigateBack = navigateBack,
                onNavigateToClientService = onNavigateToClientService,
            )
        },
        bottomBar = {},
    ) { innerPadding ->
        Box(Modifier.padding(innerPadding)) {
            // Because remember has no keys, this text state is seeded once from the model's
            // estimate text at first composition. Later model changes to realEstateEstimateText do
            // not overwrite it. The field writes its edits here and reports them upward through
            // onAmountChanged.
            val realEstateAmountState =
                remember { mutableStateOf(realEstateData.realEstateEstimateText) }
            // isLoading receives hasRealEstate, so it decides whether the amount section is
            // visible. The continue button is gated separately by realEstateCanContinue.
            DefaultContent(
                isEnabled = realEstateData.realEstateCanContinue,
                isLoading = realEstateData.hasRealEstate,
                selectedIndex = realEstateData.realEstateChoiceIndex,
                onSelectionChanged = onSelectionChanged,
                onContinue = onContinue,
                amountState = realEstateAmountState,
                isAmountEnabled = isAmountEnabled,
                onAmountChanged = onRealEstateEstimatesChanged,
            )
        }
    }
}

@Composable
fun DefaultContent(
    isEnabled: Boolean,
    isLoading: Boolean,
    selectedIndex: Int,
    onSelectionChanged: (Int) -> Unit,
    onContinue: () -> Unit,
    amountState: MutableState<String>,
    isAmountEnabled: Boolean,
    onAmountChanged: (String) -> Unit,
) {
    // The navigation bar and IME insets are applied before verticalScroll. This keeps the
    // scrollable area above the keyboard while the amount field is being edited.
    Surface(
        modifier = (Modifier
                .fillMaxSize()
                .navigationBarsPadding()
                .imePadding()
                .verticalScroll(rememberScrollState())).padding(horizontal = Layout.getHorizontalPadding()),
        color = MaterialTheme.colors.surface,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.additional_information_real_estate_owner_screen_title),
                color = BFBTheme.colors.textPrimary,
                style = BFBTheme.typography.title,
            )
            Text(
                text = stringResource(R.string.additional_information_real_estate_owner_screen_body),
                modifier = Modifier.padding(top = BFBTheme.spacing.titleSpacing),
                color = BFBTheme.colors.textSecondary,
                style = BFBTheme.typography.body,
            )
            // The options are built from a string array resource, in resource order. Only the
            // tapped index is forwarded, and the list's second callback argument is dropped. The
            // highlighted row always follows the model's realEstateChoiceIndex.
            SingleSelectionStaticList(
                modifier = Modifier.padding(top = BFBTheme.spacing.sectionSpacing),
                data = stringArrayResource(
                    R.array.additional_information_real_estate_owner_screen_radio_card_values,
                ).map { SelectionCardViewData(label = it) },
                selectedIndex = selectedIndex,
                onSelectionChanged = { index, _ ->
                    onSelectionChanged(index)
                },
            )

            // The amount section animates in and out with hasRealEstate. When it is hidden,
            // AmountTextInput leaves composition. The typed text survives a hide and show, because
            // amountState is held in ScreenContent.
            AnimatedVisibility(visible = isLoading) {
                Column(
                    modifier = Modifier.wrapContentSize(Alignment.TopStart),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(R.string.additional_information_real_estate_owner_screen_amount_title),
                        modifier = Modifier.padding(top = BFBTheme.spacing.sectionSpacing),
                        color = BFBTheme.colors.textPrimary,
                        style = BFBTheme.typography.subtitle,
                    )
                    Text(
                        text = stringResource(R.string.additional_information_real_estate_owner_screen_amount_subtitle),
                        modifier = Modifier.padding(top = BFBTheme.spacing.labelSpacing),
                        color = BFBTheme.colors.textSecondary,
                        style = BFBTheme.typography.body,
                    )
                    // Visibility and the enabled flag come from different parameters. The entry
                    // screen passes hasRealEstate for both, but other callers may pass different
                    // values.
                    AmountTextInput(
                        modifier = Modifier.padding(top = BFBTheme.spacing.fieldSpacing),
                        amountValue = amountState,
                        onValueChanged = onAmountChanged,
                        label = stringResource(R.string.additional_information_real_estate_owner_screen_input_text_label),
                        enabled = isAmountEnabled,
                    )
                }
            }

            Spacer(modifier = Modifier.weight(1f))
            // The click only runs onContinue. In the entry screen, that logs the continue event
            // and passes the current state on to the next step.
            PrimaryButton(
                modifier = Modifier
                    .padding(top = BFBTheme.spacing.fieldSpacing)
                    .wrapContentSize(Alignment.BottomStart),
                text = stringResource(R.string.common_continue),
                onClick = onContinue,
                enabled = isEnabled,
            )
        }
    }
}

@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class, ExperimentalTextApi::class)
@Preview
@Composable
fun AdditionalInformationRealEstateOwnerScreenPreview() {
    // A default RealEstateUiModel with isAmountEnabled set to false shows the form in its initial
    // state. All callbacks are no-ops, so interactions change nothing in the preview.
    ScreenContent(
        navigateBack = {},
        onNavigateToClientService = {},
        realEstateData = RealEstateUiModel(),
        onSelectionChanged = {},
        onContinue = {},
        isAmountEnabled = false,
        onRealEstateEstimatesChanged = {},
    )
}
