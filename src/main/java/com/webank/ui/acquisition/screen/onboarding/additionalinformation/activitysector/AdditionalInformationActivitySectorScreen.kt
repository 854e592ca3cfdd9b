/*
 * Lets an onboarding applicant pick an activity sector from a scrollable list. The public screen
 * seeds the view model's mutable UI state from the optional sector and employment-status
 * arguments, tracks the screen view, and renders whatever `uiState` emits. DefaultContent holds no
 * state: it draws the title, an optional employment-status card, the list and a continue button,
 * and reports taps through callbacks. A tapped index comes back to the screen, which turns it into
 * an `ActivitySector`, logs it and replaces the UI model. The system back, the top-bar back and
 * the card's close icon all share one lambda that logs a back event before navigating.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.activitysector

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.webank.analytics.core.model.event.AdditionalInformationEventTag
import com.webank.analytics.core.model.event.BackEventTag
import com.webank.analytics.core.model.screen.AcquisitionInformationScreenTag
import com.webank.core.extensions.truncateWithEllipsis
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.component.container.CardText
import com.webank.design_system.component.display.SimpleSingleSelectionScrollableList
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.acquisition.applicant.enums.ActivitySector
import com.webank.repo.acquisition.applicant.enums.EmploymentStatus
import com.webank.ui.acquisition.component.AdditionalInformationTopBar
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.activitySectorOptions
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.employmentStatusOptions
import com.bforbank.android.R
import kotlinx.coroutines.flow.update

/**
 * `sector` and `status` are the values to restore when the view model has no selection yet.
 * `onContinue` receives the chosen sector only when one is set.
 */
@Composable
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@ExperimentalTextApi
fun AdditionalInformationActivitySectorScreen(
    viewModel: AdditionalInformationActivitySectorViewModel = hiltViewModel(),
    sector: ActivitySector? = null,
    status: EmploymentStatus? = null,
    navigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit,
    onContinue: (ActivitySector) -> Unit
) {
    // Keyed on a constant, so this runs each time the screen enters composition; the selection is
    // taken from the navigation arguments only while the view model holds no selection yet.
    LaunchedEffect(key1 = true) {
        // An option is matched by comparing its `value` with the enum constant's name. The
        // employment-status match only supplies the card title below.
        val previousEmploymentStatus =
            employmentStatusOptions.firstOrNull { it.value == status?.name }
        val previousActivitySector =
            activitySectorOptions.firstOrNull { it.value == sector?.name }

        viewModel.mutableUiState.update {
            // Returning the current state keeps a choice the user already made, so re-entering
            // composition does not reset it to the navigation argument.
            if (it.selectedActivitySector != null) return@update it
            // With `sector` null, `previousActivitySector` is normally null and `indexOf` yields
            // -1, so the list shows no selection and continue is disabled.
            // `selectedActivitySector` is copied from `sector` even when no option matches it.
            ActivitySectorUiModel(
                selectedActivitySector = sector,
                activitySectorOptions = activitySectorOptions,
                selectedActivitySectorIndex = activitySectorOptions.indexOf(
                    previousActivitySector
                ),
                canContinue = sector != null,
                titleId = previousEmploymentStatus?.localizedValueResourceId
            )
        }

        // Tracked inside the effect, so a screen view is logged once per entry into composition,
        // not on every recomposition.
        viewModel.analyticsTracker.trackScreen(AcquisitionInformationScreenTag.ProfessionSector)
    }
    // Reading `.value` here makes the screen recompose on each new UI model, and collection pauses
    // while the lifecycle is below started.
    val uiModel = viewModel.uiState.collectAsStateWithLifecycle().value

    // This is the single back path, so every way of leaving is logged with the same event and
    // screen tag before `navigateBack` runs.
    val onNavigateBack = {
        viewModel.analyticsTracker.trackEvent(
            BackEventTag.CAActionBackEventTag,
            AcquisitionInformationScreenTag.ProfessionSector
        )
        navigateBack()
    }

    // Intercepts the system back gesture so it goes through the logged path too.
    BackHandler(
        onBack = onNavigateBack
    )

    Scaffold(
        topBar = {
            AdditionalInformationTopBar(
                onNavigateBack = onNavigateBack,
                onNavigateToClientService = onNavigateToClientService
            )
        },
        bottomBar = {}
    ) { innerPadding ->
        Box(
            modifier = Modifier.padding(innerPadding)
        ) {
            // The continue event is logged before the null check. With no selected sector,
            // `return@DefaultContent` exits the lambda without navigating.
            DefaultContent(
                uiModel = uiModel,
                onContinue = {
                    viewModel.analyticsTracker.trackEvent(
                        AdditionalInformationEventTag.ProfessionSectorContinue,
                        null
                    )
                    onContinue(uiModel.selectedActivitySector ?: return@DefaultContent)
                },
                onNavigateBack = onNavigateBack,
                onSelect = { index ->
                    val selectedOption = activitySectorOptions.getOrNull(index)
                    val selectedActivitySector = selectedOption?.value?.let {
                        // `valueOf` throws if the option's value is not the name of an
                        // `ActivitySector` constant. An index outside the options gives a null
                        // option and a null sector instead.
                        ActivitySector.valueOf(it)
                    }
                    selectedOption?.value?.let {
                        // The selection event carries the raw option value passed through
                        // `truncateWithEllipsis`, not the localized label.
                        viewModel.analyticsTracker.trackEvent(
                            AdditionalInformationEventTag.ProfessionSectorSelection(
                                it.truncateWithEllipsis()
                            ),
                            null
                        )
                    }
                    viewModel.mutableUiState.update {
                        // A fresh model replaces the old one, carrying over only the options and
                        // `titleId`. `canContinue` depends on the index alone, so tapping index 3
                        // enables continue, while -1 disables it.
                        ActivitySectorUiModel(
                            selectedActivitySector = selectedActivitySector,
                            activitySectorOptions = it.activitySectorOptions,
                            selectedActivitySectorIndex = index,
                            canContinue = index != -1,
                            titleId = it.titleId
                        )
                    }
                }
            )
        }
    }
}

/**
 * Renders only the given model. Every user action is forwarded to the caller, which owns the state
 * updates.
 */
@Composable
@ExperimentalMaterialApi
private fun DefaultContent(
    uiModel: ActivitySectorUiModel,
    onContinue: () -> Unit,
    onNavigateBack: () -> Unit,
    onSelect: (Int) -> Unit
) {
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .padding(BFBTheme.spacing.large),
        color = BFBTheme.colors.background
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.financial_information_activity_sector_screen_title),
                color = BFBTheme.colors.textPrimary,
                style = BFBTheme.typography.body
            )
            // The card and its divider appear only when `titleId` is set, which the screen does
            // when `status` matched an employment-status option. Its close icon leaves the screen
            // through `onNavigateBack`.
            uiModel.titleId?.let { titleId ->
                CardText(
                    modifier = Modifier.padding(top = BFBTheme.spacing.medium),
                    title = stringResource(id = titleId),
                    trailingIcon = {
                        IconButton(
                            onClick = onNavigateBack,
                            content = {
                                Icon(imageVector = Icons.Default.Close, contentDescription = null)
                            }
                        )
                    }
                )
                Divider(
                    modifier = Modifier
                        .padding(top = BFBTheme.spacing.large)
                        .fillMaxWidth(fraction = 1f)
                        .height(1.dp)
                        .background(
                            color = BFBTheme.colors.dividerColor,
                            shape = RectangleShape
                        )
                )
            }

            // `weight(1f)` gives the list the height left in the Column, keeping the button below
            // it. Labels are resolved in option order, so list indices line up with
            // `activitySectorOptions`.
            SimpleSingleSelectionScrollableList(
                modifier = Modifier
                    .padding(top = BFBTheme.spacing.large)
                    .weight(1f),
                values = uiModel.activitySectorOptions.map { stringResource(it.localizedValueResourceId) }.toList(),
                selectedIndex = uiModel.selectedActivitySectorIndex,
                onSelectionChanged = { index, _ -> onSelect(index) }
            )
            // The button's enabled state mirrors `canContinue`, so `onContinue` is reachable only
            // after a selection or a restored sector.
            PrimaryButton(
                modifier = Modifier
                    .wrapContentSize(Alignment.BottomStart)
                    .padding(top = BFBTheme.spacing.large),
                text = stringResource(R.string.common_continue),
                enabled = uiModel.canContinue,
                onClick = onContinue
            )
        }
    }
}

/**
 * Renders DefaultContent directly with no view model. Fields not passed here take
 * `ActivitySectorUiModel`'s defaults, and the callbacks do nothing.
 */
@Composable
@ExperimentalMaterialApi
private fun AdditionalInformationActivitySectorScreenPreview() {
    DefaultContent(
        uiModel = ActivitySectorUiModel(
            activitySectorOptions = activitySectorOptions,
            titleId = R.string.financial_information_job_households_as_employers
        ),
        onContinue = {},
        onNavigateBack = {},
        onSelect = {}
    )
}
