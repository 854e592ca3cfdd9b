/*
 * Renders the service availability screen as a looping error animation above a centred title and
 * message. ServiceAvailabilityScreen reads state from the view model and hands it to
 * ServiceAvailabilityContent, which only draws. Any state other than Success is swapped for a
 * default-constructed details object. The system back press closes the whole activity instead of
 * going back to an earlier destination.
 */
package com.webank.androidapp.ui.screen.serviceavailability

import android.app.Activity

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.bforbank.android.R
import com.webank.androidapp.ui.screen.serviceavailability.model.ServiceAvailabilityDetailsUi
import com.webank.design_system.foundation.BFBTheme

/**
 * Stateless layout that shows only the title and message of the given details, stacked top-down
 * and centred horizontally.
 */
@Composable
fun ServiceAvailabilityContent(details: ServiceAvailabilityDetailsUi) {
    // The composition loads asynchronously, so it is null at first and the animation draws nothing
    // until the raw resource has been parsed.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.illustration_animated_error),
    )
    // Progress runs from 0 to 1 and restarts with no end, so the illustration loops for as long as
    // this composable stays in the tree.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever,
    )
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .padding(all = BFBTheme.spacing.contentPadding),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(BFBTheme.spacing.sectionSpacing))
            // Lottie leaves merge paths off by default; turning them on lets shapes that use merge
            // paths in this animation render.
            LottieAnimation(
                composition = composition,
                progress = progress,
                modifier = Modifier.padding(top = BFBTheme.spacing.illustrationTopPadding),
                enableMergePaths = true,
            )
            Spacer(modifier = Modifier.height(BFBTheme.spacing.sectionSpacing))
            Text(
                text = details.title,
                color = BFBTheme.colors.titleText,
                textAlign = TextAlign.Center,
                style = BFBTheme.typography.title,
            )
            Spacer(modifier = Modifier.height(BFBTheme.spacing.textSpacing))
            Text(
                text = details.message,
                color = BFBTheme.colors.bodyText,
                textAlign = TextAlign.Center,
                style = BFBTheme.typography.body,
            )
        }
    }
}

@Composable
fun ServiceAvailabilityScreen(viewModel: ServiceAvailabilityViewModel = hiltViewModel()) {
    // Collected with lifecycle awareness, so updates pause while the screen is below the started
    // state and resume with the latest value.
    val uiState = viewModel.state.collectAsStateWithLifecycle()
    // The cast expects the composition to be hosted directly in an Activity context; a wrapped
    // context would throw ClassCastException here.
    val activity = LocalContext.current as Activity
    // Back always finishes the activity, so the user leaves the app from this screen instead of
    // returning to an earlier destination.
    BackHandler {
        activity.finish()
    }
    // Loading and Error both fall back to a default details object, so the layout draws that
    // object's default text until a Success arrives.
    ServiceAvailabilityContent(
        when (val state = uiState.value) {
            is ServiceAvailabilityState.Success -> state.serviceAvailabilityDetailsUi
            else -> ServiceAvailabilityDetailsUi()
        },
    )
}
