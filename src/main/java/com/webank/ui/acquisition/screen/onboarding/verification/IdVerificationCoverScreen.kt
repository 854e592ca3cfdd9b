/*
 * Shows the cover page for step 2 of onboarding, identity verification: a scaffold with the theme
 * background wraps the shared cover content with its title, subtitle and animation. The
 * screen-view tracking callback fires when the screen enters composition. The cover's action calls
 * startVerification first and then trackCoverStart.
 */
package com.webank.ui.acquisition.screen.onboarding.verification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.screen.CoverDefaultContent

@Composable
fun IdVerificationCoverScreen(
    startVerification: () -> Unit,
    trackCoverScreen: () -> Unit,
    trackCoverStart: () -> Unit,
) {
    // The key is a constant, so this runs on first composition only, not on recomposition; it runs
    // again only if the screen leaves composition and returns.
    LaunchedEffect(true) {
        trackCoverScreen()
    }

    Scaffold(
        modifier = Modifier
            .background(
                BFBTheme.colors.background
            ),
        bottomBar = {}
    ) {
        Box(
            modifier = Modifier
                .padding(bottom = it.calculateBottomPadding())
        ) {

            CoverDefaultContent(
                step = 2,
                titleRes = R.string.id_verification_cover_title,
                subtitleRes = R.string.id_verification_cover_sub_title,
                animationRes = BFBTheme.animations.verifyIdentity,
            ) {
                // Verification is started before the start event is tracked.
                startVerification()
                trackCoverStart()
            }

        }
    }

}
