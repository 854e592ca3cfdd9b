/*
 * Builds an onboarding screen that shows a title, a body paragraph and a continue button under a
 * shared additional-information top bar. The public entry point passes its navigation and tracking
 * callbacks to a private Scaffold-based layout. That layout hands the Scaffold's inner padding to
 * the content, so the text starts below the top bar. The button reports back only through the
 * onContinue callback.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.tooling.preview.Preview

import com.bforbank.android.R
import com.webank.common_ui_compose.ui.Layout
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.component.AdditionalInformationTopBar

/**
 * Public entry point: the caller owns navigation and supplies each callback, so this screen keeps
 * no state of its own.
 */
@Composable
fun AdditionalInformationReasonScreen(
    onNavigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit,
    onContinue: () -> Unit,
    trackScreen: (String) -> Unit,
    trackEvent: (String) -> Unit
) {
    // A key of true never changes, so this effect starts once when the screen enters composition
    // and is not restarted by recomposition.
    LaunchedEffect(key1 = true) {
    }

    ReasonScreen(
        onNavigateBack = onNavigateBack,
        onNavigateToClientService = onNavigateToClientService,
        onContinue = onContinue,
        trackEvent = trackEvent,
    )
}

@ExperimentalMaterialApi
@ExperimentalTextApi
@Composable
private fun ReasonScreen(
    onNavigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit,
    onContinue: () -> Unit,
    trackEvent: (String) -> Unit,
) {
    // The empty bottom bar means the inner padding only reserves room for the top bar.
    Scaffold(
        modifier = Modifier.background(color = BFBTheme.colors.background, shape = RectangleShape),
        topBar = {
            AdditionalInformationTopBar(
                onNavigateBack = onNavigateBack,
                onNavigateToClientService = onNavigateToClientService
            )
        },
        bottomBar = {}
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
            // The content gets only the continue and event callbacks, because back and
            // client-service navigation live in the top bar.
            DefaultContent(onContinue, trackEvent)
        }
    }
}

@Composable
private fun DefaultContent(onContinue: () -> Unit, trackEvent: (String) -> Unit) {
    // Fills the padded area and applies the shared horizontal padding from Layout, so the text and
    // button line up with the screen edges.
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Layout.getHorizontalPadding())
    ) {
        // Scrolling keeps long title or body text reachable on small screens.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.verticalScroll(state = rememberScrollState())
        ) {
            Text(
                text = stringResource(R.string.additional_information_reason_screen_title),
                color = BFBTheme.colors.titleText,
                style = BFBTheme.typography.title
            )
            // The top padding with paragraphSpacing separates the body from the title.
            Text(
                text = stringResource(R.string.additional_information_reason_screen_body),
                modifier = Modifier.padding(top = BFBTheme.spacing.paragraphSpacing),
                color = BFBTheme.colors.bodyText,
                style = BFBTheme.typography.body
            )
            PrimaryButton(
                text = stringResource(R.string.common_continue),
                // Takes the remaining height and keeps the button at the bottom
                modifier = Modifier
                    .weight(1f, true)
                    .wrapContentSize(Alignment.BottomStart),
                onClick = {
                    onContinue()
                }
            )
        }
    }
}

@Preview
@Composable
private fun ReasonScreenPreview() {
    // The four no-op lambdas map by position to onNavigateBack, onNavigateToClientService,
    // onContinue and trackEvent.
    ReasonScreen({}, {}, {}, { })
}
