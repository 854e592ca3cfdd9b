/*
 * Shows the onboarding step where the user enters a job title, then passes that title onward.
 * AdditionalInformationJobTitleScreen collects state from the view model and seeds it with the
 * jobTitle argument. It also tracks back and continue events for analytics and connects callbacks
 * to DefaultContent. DefaultContent is stateless: it draws the title, body text, input field and
 * continue button from a JobTitleUiModel, and reports edits and clicks through its lambdas. Each
 * edit goes to updateJobTitle, and the resulting state comes back through the collected flow,
 * which triggers recomposition.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.jobtitle

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.bforbank.android.R
import com.webank.analytics.core.model.event.AdditionalInformationEventTag
import com.webank.analytics.core.model.event.BackEventTag
import com.webank.analytics.core.model.screen.AcquisitionInformationScreenTag
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.component.input.textFieldFromString
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.component.AdditionalInformationTopBar

@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@ExperimentalTextApi
@Composable
fun AdditionalInformationJobTitleScreen(
    model: AdditionalInformationJobTitleViewModel = hiltViewModel(),
    navigateBack: () -> Unit,
    jobTitle: String?,
    onNavigateToClientService: () -> Unit,
    onContinue: (String) -> Unit,
) {

    // Reading value here means every new state from the view model recomposes the screen, and
    // collection pauses while the lifecycle is below STARTED.
    val uiModel = model.state.collectAsStateWithLifecycle().value
    // with a LaunchedEffect we make sure to only update the jobTitle
    // during the very first composition
    LaunchedEffect(true) {
        // A null jobTitle is turned into an empty string, so the view model always receives a
        // non-null title. The constant key true keeps this effect from running again on
        // recomposition.
        model.updateJobTitle(jobTitle.orEmpty())
    }

    // One lambda serves both the system back press and the top bar's back action, so both paths
    // log the same back event before navigating.
    val onNavigateBack = {
        model.analyticsTracker.trackEvent(
            eventTag = BackEventTag.CAActionBackEventTag,
            screenTag = AcquisitionInformationScreenTag.JobTitle,
        )
        navigateBack()
    }
    // While this screen is composed, the system back press runs onNavigateBack instead of the
    // default back behaviour.
    BackHandler(onBack = onNavigateBack)

    Scaffold(
        topBar = {
            AdditionalInformationTopBar(
                onNavigateBack,
                onNavigateToClientService
            )
        },
        bottomBar = {},
        content = { innerPadding ->
            Box(modifier = Modifier.padding(innerPadding)) {
                // The continue lambda reads uiModel.jobTitle from the current composition, and
                // each state change recomposes the screen, so it sends the latest collected title.
                // This analytics event passes null as the screen tag, unlike the back event.
                DefaultContent(
                    uiModel = uiModel,
                    onValueChange = model::updateJobTitle,
                    onContinue = {
                        model.analyticsTracker.trackEvent(AdditionalInformationEventTag.JobTitleContinue(uiModel.jobTitle), null)
                        onContinue(uiModel.jobTitle)
                    },
                )
            }
        },
    )
}

@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
internal fun DefaultContent(
    uiModel: JobTitleUiModel,
    onValueChange: (String) -> Unit,
    onContinue: () -> Unit,
) {
    // The surface fills the available space inside the scaffold padding, with the theme's content
    // padding on all sides.
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .padding(all = BFBTheme.spacing.contentPadding),
        color = MaterialTheme.colors.surface,
        content = {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
            ) {
                Text(
                    text = stringResource(id = R.string.additional_information_job_title_screen_title),
                    color = BFBTheme.colors.textPrimary,
                    style = BFBTheme.typography.headline,
                )
                Text(
                    text = stringResource(id = R.string.additional_information_job_title_screen_body),
                    modifier = Modifier.padding(top = BFBTheme.spacing.textSpacing),
                    color = BFBTheme.colors.textSecondary,
                    style = BFBTheme.typography.body,
                )
                // The field is controlled: it shows uiModel.jobTitle and forwards each edit
                // through onValueChange, so the shown text updates only after the new state comes
                // back. The error styling follows displayErrorField, not isJobTitleValid.
                textFieldFromString(
                    textValue = uiModel.jobTitle,
                    keyboardType = KeyboardType.Text,
                    modifier = Modifier.padding(top = BFBTheme.spacing.fieldSpacing),
                    label = stringResource(id = R.string.data_review_screen_section_information_additional_job_title),
                    isError = uiModel.displayErrorField,
                    onValueChange = onValueChange,
                )
                // The button stays disabled until the model reports the title as valid. The weight
                // and wrapContentSize modifiers place it at the bottom-start of the space left in
                // the column.
                PrimaryButton(
                    text = stringResource(id = R.string.common_continue),
                    enabled = uiModel.isJobTitleValid,
                    onClick = onContinue,
                    modifier = Modifier
                        .weight(1f, true)
                        .wrapContentSize(Alignment.BottomStart),
                )
            }
        },
    )
}


/**
 * The preview feeds a fixed valid model and no-op callbacks, so it renders the enabled continue
 * button without a view model.
 */
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
@Preview
@Suppress("Unused", "UnusedPrivateMember")
private fun JobTitleScreenPreView() {
    // displayErrorField is left at its default here.
    DefaultContent(
        uiModel = JobTitleUiModel(
            jobTitle = "The Job",
            isJobTitleValid = true,
        ),
        onContinue = {},
        onValueChange = {},
    )
}
