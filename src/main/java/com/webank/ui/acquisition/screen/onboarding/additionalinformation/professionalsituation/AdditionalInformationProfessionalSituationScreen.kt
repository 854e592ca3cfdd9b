/*
 * Shows a single-choice list of employment statuses and lets the user continue once one is picked.
 * The caller's status seeds the view model's mutableState inside a LaunchedEffect. The screen
 * reads model.state back and passes the resulting ui model to DefaultContent. DefaultContent
 * reports taps by list index. The screen turns that index into an EmploymentStatus, logs an
 * analytics event and writes a fresh ui model. Continue forwards the selected enum to the caller.
 * System back and the top bar's back share one handler, so both log the same back event before
 * navigating.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.professionalsituation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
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
import com.webank.analytics.core.model.event.BackEventTag
import com.webank.analytics.core.model.screen.AcquisitionInformationScreenTag
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.component.display.SimpleSingleSelectionScrollableList
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.acquisition.applicant.enums.EmploymentStatus
import com.webank.ui.acquisition.component.AdditionalInformationTopBar
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.employmentStatusOptions
import kotlinx.coroutines.flow.update

/**
 * status is only the starting selection; later taps live in the view model state until status
 * changes again. onContinue receives the enum held in that state, not the status parameter.
 */
@ExperimentalMaterialApi
@Composable
@ExperimentalComposeUiApi
@ExperimentalTextApi
fun AdditionalInformationProfessionalSituationScreen(
    model: AdditionalInformationProfessionalSituationViewModel = hiltViewModel(),
    status: EmploymentStatus?,
    navigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit,
    onContinue: (EmploymentStatus) -> Unit
) {
    LaunchedEffect(status) {
        // Keyed on status, so this reruns whenever the caller passes a new status and replaces any
        // selection made on screen. Options are matched by comparing their value to the enum name;
        // with no match, indexOf(null) gives -1, so status null yields index -1 and
        // canContinue false.
        model.mutableState.update { current ->
            ProfessionalSituationUiModel(
                selectedProfessionalSituationIndex = employmentStatusOptions.indexOf(employmentStatusOptions.firstOrNull { it.value == status?.name }),
                selectedProfessionalSituation = status,
                canContinue = status != null,
                professionalSituationOptions = employmentStatusOptions
            )
        }
        // Because this sits inside the keyed effect, the screen view is logged on first
        // composition and again on each new status, not on every recomposition.
        model.analyticsTracker.trackScreen(AcquisitionInformationScreenTag.ProfessionSituation)
    }

    // The lambda is built once per composition and shared by BackHandler and the top bar, so
    // either back path logs CAActionBackEventTag before navigateBack runs.
    val onNavigateBack = {
        model.analyticsTracker.trackEvent(BackEventTag.CAActionBackEventTag, AcquisitionInformationScreenTag.ProfessionSituation)
        navigateBack.invoke()
    }

    // Reading .value here subscribes the composition, so every update to the state recomposes the
    // screen. Collection pauses while the lifecycle is below STARTED.
    val uiModel = model.state.collectAsStateWithLifecycle().value
    // Intercepts the system back press so it takes the same tracked path as the top bar arrow
    // instead of popping directly.
    BackHandler(onBack = onNavigateBack)
    Scaffold(
        topBar = {
            AdditionalInformationTopBar(
                onNavigateBack = onNavigateBack,
                onNavigateToClientService = onNavigateToClientService,
            )
        },
        bottomBar = { }
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding), contentAlignment = Alignment.TopCenter) {
            // Option values must be EmploymentStatus names: valueOf throws
            // IllegalArgumentException on anything else. An index outside the list gives a null
            // value, so no selection event is logged and selectedProfessionalSituation becomes null.
            DefaultContent(
                model = uiModel,
                onOptionSelected = { selectedIndex ->
                    val value = employmentStatusOptions.getOrNull(selectedIndex)
                        ?.value
                    val selected = value?.let { EmploymentStatus.valueOf(it) }
                    value?.let {
                        // The event carries the option's raw value string, which is the enum name
                        // that valueOf just parsed.
                        model.analyticsTracker.trackEvent(AdditionalInformationEventTag.ProfessionSituationSelection(it), null)
                    }
                    model.mutableState.update { current ->
                        ProfessionalSituationUiModel(
                            selectedProfessionalSituationIndex = selectedIndex,
                            selectedProfessionalSituation = selected,
                            canContinue = selectedIndex != -1,
                            professionalSituationOptions = current.professionalSituationOptions
                        )
                    }
                },
                onContinue = { selected ->
                    model.analyticsTracker.trackEvent(AdditionalInformationEventTag.ProfessionSituationContinue, null)
                    onContinue(selected)
                }
            )
        }
    }
}

/**
 * Stateless renderer. It draws whatever ui model it is given and reports list taps by index only,
 * which lets the preview use it without a view model.
 */
@ExperimentalMaterialApi
@Composable
fun DefaultContent(
    model: ProfessionalSituationUiModel,
    onOptionSelected: (Int) -> Unit,
    onContinue: (EmploymentStatus) -> Unit
) {
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .padding(BFBTheme.spacing.lg),
        color = BFBTheme.colors.background
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = stringResource(R.string.additional_information_professional_situation_screen_title),
                color = BFBTheme.colors.textPrimary,
                style = BFBTheme.typography.title
            )
            // Labels are mapped in the same order as professionalSituationOptions, so a list index
            // is also an index into the option list the screen resolves against. weight(1f) gives
            // the list the height left after the title, keeping the button below it.
            SimpleSingleSelectionScrollableList(
                modifier = Modifier
                    .weight(1f)
                    .padding(top = BFBTheme.spacing.md),
                values = model.professionalSituationOptions.map { stringResource(it.localizedValueResourceId) },
                selectedIndex = model.selectedProfessionalSituationIndex
            ) { selectedIndex, _ ->
                onOptionSelected(selectedIndex)
            }
            // A click does nothing while selectedProfessionalSituation is null, even if canContinue is true.
            PrimaryButton(
                modifier = Modifier
                    .wrapContentSize(Alignment.BottomCenter)
                    .padding(top = BFBTheme.spacing.lg),
                text = stringResource(R.string.common_continue),
                enabled = model.canContinue,
                onClick = {
                    model.selectedProfessionalSituation?.let(onContinue)
                }
            )
        }
    }
}

//region Preview
@OptIn(ExperimentalMaterialApi::class)
@Preview
@Composable
fun AdditionalInformationProfessionalSituationScreenPreview() {
    // Only the options are set. Every other field comes from ProfessionalSituationUiModel's
    // defaults, and both callbacks are no-ops.
    DefaultContent(
        model = ProfessionalSituationUiModel(
            professionalSituationOptions = employmentStatusOptions
        ),
        onOptionSelected = { },
        onContinue = { }
    )
}
//endregion
