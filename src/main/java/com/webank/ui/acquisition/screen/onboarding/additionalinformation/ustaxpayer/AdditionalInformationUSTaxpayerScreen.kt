/*
 * Shows the onboarding question of whether the user is a US taxpayer, as a no/yes single-choice
 * list with a Continue button. The entry composable holds the choice in the view model's
 * `mutableUiState` and rebuilds it whole on every change. It fills that state from two places: a
 * previously given answer passed in as `isUsCitizen`, and the user's taps. `ScreenScaffold`,
 * `DefaultContent` and `SelectOptions` only lay the choice out and pass the tapped index back up.
 * Continue hands the stored boolean to the caller, and analytics events go through the view
 * model's tracker.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.ustaxpayer

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.bforbank.android.R
import com.webank.analytics.core.model.event.AdditionalInformationEventTag
import com.webank.analytics.core.model.screen.AcquisitionInformationScreenTag
import com.webank.common_ui_compose.ui.Layout
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.component.display.SelectionCardViewData
import com.webank.design_system.component.display.SingleSelectionStaticList
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.component.AdditionalInformationTopBar
import com.webank.ui.acquisition.screen.common.LocalizedOption
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.noOption
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.yesOption

import kotlinx.coroutines.flow.update

/**
 * The options list is always `[noOption, yesOption]`, so index 0 means no and index 1 means yes
 * both here and in `SelectOptions`. `isUsCitizen` is a prior answer to pre-select, or null when
 * there is none.
 */
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@ExperimentalTextApi
@Composable
internal fun AdditionalInformationUSTaxpayerScreen(
    model: AdditionalInformationUSTaxpayerViewModel = hiltViewModel(),
    isUsCitizen: Boolean?,
    onNavigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit,
    onContinue: (isUsCitizen: Boolean) -> Unit,
) {
    // System back runs the same callback as the top bar's back arrow.
    BackHandler(onBack = onNavigateBack)

    // The key `true` never changes, so the screen view is tracked once each time this composable
    // enters composition, not on every recomposition.
    LaunchedEffect(true) {
        model.analyticsTracker.trackScreen(AcquisitionInformationScreenTag.AmericanCitizen)
    }

    // Runs again only when the passed-in answer changes. With null the state is left as the view
    // model holds it, so nothing is pre-selected by this effect.
    LaunchedEffect(isUsCitizen) {
        if (isUsCitizen != null) {
            model.mutableUiState.update {
                // Turns the boolean into its list position, for example `true` gives
                // `indexOf(yesOption)` = 1 and `false` gives 0. Continue is enabled at once
                // because an answer exists.
                UsTaxPayerUiModel(
                    taxPayerIndex = listOf(noOption, yesOption).indexOf(if (isUsCitizen) yesOption else noOption),
                    canContinue = true,
                    isUsCitizen = isUsCitizen
                )
            }
        }
    }

    // Reading `.value` here makes this composable recompose when the state changes, which also
    // rebuilds the `onContinue` lambda with the current `state.isUsCitizen`.
    val state = model.uiState.collectAsStateWithLifecycle().value
    ScreenScaffold(
        onNavigateBack = onNavigateBack,
        onNavigateToClientService = onNavigateToClientService,
        canContinue = state.canContinue,
        selectedIndex = state.taxPayerIndex,
        options = listOf(noOption, yesOption),
        onOptionSelected = { index, option ->
            model.appLogger.logInfo("Updating US taxpayer value: Index: %d - Value: %s".format(index, option))
            val selected = option == yesOption
            model.analyticsTracker.trackEvent(AdditionalInformationEventTag.AmericanCitizen(selected), null)
            model.mutableUiState.update {
                // A deselection arrives as index -1 with a null option. That gives `selected` =
                // false and `canContinue` = false, so Continue is disabled until an option is
                // picked again.
                UsTaxPayerUiModel(
                    taxPayerIndex = index,
                    canContinue = index != -1,
                    isUsCitizen = selected
                )
            }
        },
        onContinue = {
            model.analyticsTracker.trackEvent(AdditionalInformationEventTag.AmericanCitizenContinue, null)
            onContinue(state.isUsCitizen)
        }
    )
}

/**
 * Frames the content with the shared top bar and an empty bottom bar. It holds no state and only
 * forwards its arguments.
 */
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@ExperimentalTextApi
@Composable
private fun ScreenScaffold(
    onNavigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit,
    canContinue: Boolean,
    selectedIndex: Int,
    options: List<LocalizedOption>,
    onOptionSelected: (Int, LocalizedOption?) -> Unit,
    onContinue: () -> Unit
) {
    Scaffold(
        topBar = { AdditionalInformationTopBar(onNavigateBack, onNavigateToClientService) },
        bottomBar = {},
        content = { innerPadding ->
            Box(modifier = Modifier.padding(innerPadding)) {
                // The `Box` applies the scaffold's inner padding so the content is not drawn under
                // the top bar.
                DefaultContent(
                    canContinue = canContinue,
                    selectedIndex = selectedIndex,
                    options = options,
                    onOptionSelected = onOptionSelected,
                    onContinue = onContinue
                )
            }
        }
    )
}

/**
 * Lays out the title, the body text, the option list and the Continue button in one scrollable
 * column. `canContinue` only enables or disables the button.
 */
@Composable
private fun DefaultContent(
    canContinue: Boolean,
    selectedIndex: Int,
    options: List<LocalizedOption>,
    onOptionSelected: (Int, LocalizedOption?) -> Unit,
    onContinue: () -> Unit,
) {
        Surface(
            modifier = Layout.run {
                // `Layout.run` is needed so `getHorizontalPadding()` is called with `Layout` as
                // its receiver.
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = Layout.getHorizontalPadding())
            }
        ) {
            Column(verticalArrangement = Arrangement.Top) {
                Text(
                    text = stringResource(id = R.string.additional_information_us_taxpayer_screen_title),
                    color = BFBTheme.colors.textPrimary,
                    style = BFBTheme.typography.title
                )

                Text(
                    modifier = Modifier.padding(top = BFBTheme.spacing.textSpacing),
                    text = stringResource(id = R.string.additional_information_us_taxpayer_screen_body),
                    color = BFBTheme.colors.textSecondary,
                    style = BFBTheme.typography.body
                )

                SelectOptions(
                    selectedIndex = selectedIndex,
                    modifier = Modifier.padding(top = BFBTheme.spacing.contentSpacing),
                    options = options,
                    onOptionSelected = onOptionSelected
                )

                Spacer(modifier = Modifier.weight(1f))

                // When `canContinue` is false the button is disabled.
                PrimaryButton(
                    modifier = Modifier
                        .wrapContentWidth(Alignment.CenterHorizontally)
                        .padding(top = BFBTheme.spacing.buttonSpacing),
                    text = stringResource(id = R.string.common_continue),
                    enabled = canContinue,
                    onClick = onContinue
                )
            }
        }
    }

/**
 * Turns each option's string resource into a card label in the same order as `options`. Because
 * the order matches, an index reported by the list can be used directly as `options[index]`.
 */
@Composable
private fun SelectOptions(
    selectedIndex: Int,
    modifier: Modifier,
    options: List<LocalizedOption>,
    onOptionSelected: (Int, LocalizedOption?) -> Unit,
) {
    // `stringResource` is a composable call, so labels are resolved during composition and follow
    // the current locale.
    val labels = options.map { stringResource(id = it.localizedValueResourceId) }
    // The list's own second callback argument is ignored. Only the index is used to look up the
    // option.
    SingleSelectionStaticList(
        modifier = modifier,
        selectedIndex = selectedIndex,
        data = labels.map { SelectionCardViewData(label = it) },
        onSelectionChanged = { index, _ ->
            // An index of -1 means nothing is selected
            onOptionSelected(index, if (index == -1) null else options[index])
        }
    )
}

/**
 * Previews the screen with nothing selected (index -1) but Continue enabled. The trailing lambda
 * fills `onContinue`.
 */
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@ExperimentalTextApi
@Preview
@Composable
private fun FinancialInformationUSTaxpayerScreenPreview() {
    ScreenScaffold(
        {}, {}, true, -1, listOf(noOption, yesOption), { _, _ -> }
    ) {}
}
