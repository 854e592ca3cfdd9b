/*
 * Shows a full-screen upgrade prompt: a looping animation, a title, a message and one button that
 * opens the upgrade link. ForceUpgradeScreen reads the ForceUpgradeViewModel state with lifecycle
 * awareness and passes upgrade details down to the stateless ForceUpgradeContent. Any state other
 * than Success falls back to a default UpgradeDetailsUi. Pressing back finishes the hosting
 * Activity instead of navigating within the app.
 */
package com.webank.androidapp.ui.screen.forceupdate

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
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
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.bforbank.android.R
import com.webank.androidapp.ui.screen.forceupdate.model.UpgradeDetailsUi
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.foundation.BFBTheme
import com.webank.utils.IntentUtils

/**
 * Stateless layout that draws only the given details, so it can be shown without a ViewModel.
 */
@Composable
internal fun ForceUpgradeContent(upgradeDetails: UpgradeDetailsUi) {
    // The illustration comes from a bundled raw resource, and composition stays null until that
    // resource has loaded.
    val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.illustration_animated_success))
    // IterateForever makes progress cycle from 0 to 1 repeatedly, so the illustration loops for as
    // long as the screen is visible.
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever,
    )
    // The context is captured during composition because the onClick lambda runs later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    // Surface lays out its children like a Box, so the two Columns overlap: the first stacks
    // content from the top, and the second positions itself by its own modifier.
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .padding(BFBTheme.spacing.screenPadding),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(BFBTheme.spacing.sectionSpacing))
            LottieAnimation(
                composition = composition,
                progress = progress,
                modifier = Modifier.padding(top = BFBTheme.spacing.verticalPadding),
                enableMergePaths = true,
            )
            Spacer(Modifier.height(BFBTheme.spacing.sectionSpacing))
            Text(
                text = upgradeDetails.title,
                color = BFBTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = BFBTheme.typography.title,
            )
            Spacer(Modifier.height(BFBTheme.spacing.textSpacing))
            Text(
                text = upgradeDetails.message,
                color = BFBTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = BFBTheme.typography.body,
            )
        }
        // Keeps the action button pinned to the bottom of the surface
        Column(
            modifier = Modifier.wrapContentSize(align = Alignment.BottomCenter),
        ) {
            // A tap passes redirectUrl to IntentUtils.openUrl with the captured context; nothing
            // here dismisses the screen or navigates away.
            PrimaryButton(
                text = upgradeDetails.actionTitle,
                onClick = { IntentUtils.openUrl(context, upgradeDetails.redirectUrl) },
                modifier = Modifier
                    .wrapContentSize(Alignment.BottomStart)
                    .padding(bottom = BFBTheme.spacing.verticalPadding),
            )
        }
    }
}

/**
 * Entry point that connects the ViewModel's state and the back behaviour to ForceUpgradeContent.
 */
@Composable
internal fun ForceUpgradeScreen(
    model: ForceUpgradeViewModel = hiltViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED, so state emitted in the background
    // is picked up once the screen is visible again.
    val uiState by model.state.collectAsStateWithLifecycle()
    // The hosting context must itself be an Activity, because this hard cast throws
    // ClassCastException otherwise.
    val activity = LocalContext.current as Activity
    // Back closes the whole Activity rather than popping the back stack, so earlier screens cannot
    // be reached from here.
    BackHandler {
        activity.finish()
    }
    // Loading and Error make the as? cast yield null, and the elvis operator then supplies
    // UpgradeDetailsUi() with its default values.
    ForceUpgradeContent(
        upgradeDetails = (uiState as? ForceUpgradeState.Success)?.upgradeDetails
            ?: UpgradeDetailsUi(),
    )
}
