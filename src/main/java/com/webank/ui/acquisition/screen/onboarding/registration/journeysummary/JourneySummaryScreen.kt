/*
 * Compose UI for the registration journey summary: a title, four fixed steps drawn over a vertical
 * connecting line, and a begin button. JourneySummaryScreen wraps the view model's analytics and
 * back handling around JourneySummaryScaffold, which passes a click callback through
 * DefaultContent to the button. A click logs an event, then forwards the collected featureActive
 * value to onContinue. Both the step list and the line's height derive from journeySteps, so the
 * two change together when that list changes.
 */
package com.webank.ui.acquisition.screen.onboarding.registration.journeysummary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.bforbank.android.R
import com.webank.analytics.core.model.event.BackEventTag
import com.webank.analytics.core.model.event.RegistrationEventTag
import com.webank.analytics.core.model.screen.AcquisitionRegistrationScreenTag
import com.webank.common_ui_compose.model.ItemSummaryJourney
import com.webank.common_ui_compose.statusbar.setLightStatusBarColors
import com.webank.common_ui_compose.ui.Layout
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.screen.onboarding.registration.ItemJourneySummary
import com.webank.ui.acquisition.utils.BackButtonHandler

@Composable
@ExperimentalComposeUiApi
fun JourneySummaryScreen(
    viewModel: JourneySummaryViewModel,
    onContinue: (started: Boolean) -> Unit,
    navigateBack: () -> Unit
) {
    // Analytics: Summary Screen Displayed
    LaunchedEffect(true) {
        // LaunchedEffect keyed on a constant runs once when the screen enters composition, not on
        // every recomposition, so the screen view is tracked once per visit.
        viewModel.trackScreen(AcquisitionRegistrationScreenTag.Summary)
    }

    // Analytics: Press back
    BackButtonHandler {
        // The back event is tracked before navigateBack is called, so it is recorded while the
        // screen is still active.
        viewModel.trackEvent(
            eventTag = BackEventTag.CAActionBackEventTag,
            screenTag = AcquisitionRegistrationScreenTag.Summary
        )
        navigateBack()
    }

    // Called on each composition of this screen, so it reapplies the status bar colours whenever
    // the screen recomposes.
    setLightStatusBarColors()

    // The collected state stops updating while the lifecycle is below its active state. The value
    // passed to onContinue is whatever this state last held.
    val hasAcceptedTerms by viewModel.featureActive.collectAsStateWithLifecycle()

    // The begin event is sent with a null screen tag, unlike the back event, which names the
    // Summary screen.
    JourneySummaryScaffold(onContinue = {
        // Analytics: Begin Registration Button Clicked
        viewModel.trackEvent(
            eventTag = RegistrationEventTag.BeginButton,
            screenTag = null
        )

        onContinue(hasAcceptedTerms)
    })
}

@Composable
@ExperimentalComposeUiApi
internal fun JourneySummaryScaffold(onContinue: () -> Unit) {
    // The bottom bar is empty, and only the bottom inset from paddingValues is applied to the
    // content.
    Scaffold(
        modifier = Modifier.background(
            color = BFBTheme.colors.background,
            shape = RectangleShape
        ),
        bottomBar = {}
    ) { paddingValues ->
        Box(modifier = Modifier.padding(bottom = paddingValues.calculateBottomPadding())) {
            DefaultContent(onContinue)
        }
    }
}

// Vertical line connecting the journey steps
@Composable
internal fun ListLine() {
    Box(
        modifier = Modifier
            .height(BFBTheme.dimens.itemSpacing * (journeySteps.size - 1) + BFBTheme.dimens.iconSize * journeySteps.size)
            .padding(start = (BFBTheme.dimens.iconSize / 2 + Layout.getHorizontalPadding()))
            .width(BFBTheme.dimens.lineWidth)
            .background(
                color = BFBTheme.colors.separator,
                shape = RectangleShape
            )
    )
}

@Composable
internal fun DefaultContent(onContinue: () -> Unit) {

    Surface(
        modifier = Modifier
            .fillMaxSize()
            .padding(BFBTheme.dimens.screenPadding)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                modifier = Modifier.padding(top = BFBTheme.dimens.titleSpacing),
                text = stringResource(R.string.journey_summary_screen_title),
                color = BFBTheme.colors.textPrimary,
                style = BFBTheme.typography.title,
            )
            Box(
                modifier = Modifier
                    .wrapContentSize(Alignment.CenterStart)
                    .padding(top = BFBTheme.dimens.itemSpacing)
            ) {
                // The line and the step column share this Box without arrangement, so they overlap
                // instead of stacking.
                ItemsListJourneySummary()
            }
            Spacer(modifier = Modifier.weight(1f, true))
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .wrapContentSize(Alignment.BottomStart)
                    .padding(top = BFBTheme.dimens.buttonSpacing),
                text = stringResource(R.string.journey_summary_screen_beginning_button_label),
                onClick = { onContinue() }
            )
        }
    }

}

@Composable
internal fun ItemsListJourneySummary() {
    // The line is emitted first, so it is drawn beneath the step items that follow it in the same
    // Box.
    ListLine()
    JourneyStepsList()
}

@Composable
internal fun JourneyStepsList() {
    Column(
        modifier = Modifier.wrapContentSize(),
        verticalArrangement = Arrangement.spacedBy(BFBTheme.dimens.itemSpacing)
    ) {
        // Steps render in list order, each from resource ids only, so adding a step needs a
        // drawable and two strings.
        journeySteps.forEach { item ->
            ItemJourneySummary(
                iconRes = item.icon,
                titleRes = item.title,
                subtitleRes = item.subtitle
            )
        }
    }
}

/**
 * Adding or removing an entry also changes ListLine's height, because that height is computed from
 * this list's size.
 */
private val journeySteps = listOf(
    ItemSummaryJourney(
        icon = R.drawable.ic_filled_shield,
        title = R.string.journey_summary_screen_registration_title,
        subtitle = R.string.journey_summary_screen_registration_subtitle
    ),
    ItemSummaryJourney(
        icon = R.drawable.ic_filled_id_card_verified,
        title = R.string.journey_summary_screen_verify_identity_title,
        subtitle = R.string.journey_summary_screen_verify_identity_subtitle
    ),
    ItemSummaryJourney(
        icon = R.drawable.ic_filled_document,
        title = R.string.journey_summary_screen_financial_information_title,
        subtitle = R.string.journey_summary_screen_financial_information_subtitle
    ),
    ItemSummaryJourney(
        icon = R.drawable.ic_filled_clipboard_check,
        title = R.string.journey_summary_screen_finish_registration_title,
        subtitle = R.string.journey_summary_screen_finish_registration_subtitle
    )
)

@Preview
@Composable
@ExperimentalComposeUiApi
private fun JourneySummaryScreenPreview() {
    // The preview renders the scaffold alone, so no view model, analytics or back handling is
    // involved.
    JourneySummaryScaffold(
        onContinue = {}
    )
}
