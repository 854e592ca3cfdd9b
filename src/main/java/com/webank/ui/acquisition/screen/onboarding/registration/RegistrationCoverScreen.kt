/*
 * Shows the registration cover screen and reports analytics for it. The overload that takes the
 * view model logs a screen view, tracks back presses before navigating away and sets light status
 * bar colors. It then hands off to the overload that takes only callbacks, which lays out
 * CoverDefaultContent inside a Scaffold. Because that overload needs no view model, the preview
 * can render it with empty lambdas.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview

import com.bforbank.android.R
import com.webank.analytics.core.model.event.EventTag
import com.webank.analytics.core.model.event.RegistrationEventTag
import com.webank.analytics.core.model.screen.AcquisitionRegistrationScreenTag
import com.webank.common_ui_compose.statusbar.setLightStatusBarColors
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.screen.CoverDefaultContent
import com.webank.ui.acquisition.utils.BackButtonHandler

@Composable
fun RegistrationCoverScreen(
    viewModel: RegistrationViewModel,
    startRegistration: () -> Unit,
    navigateBack: () -> Unit
) {
    // The constant key makes the screen view log once per entry into composition, not on each
    // recomposition.
    LaunchedEffect(true) {
        viewModel.trackScreenView(
            AcquisitionRegistrationScreenTag.RegistrationCover
        )
    }
    // The back event is tracked before navigateBack runs, while this screen is still the current
    // destination.
    val onNavigateBack = {
        viewModel.trackBackEvent(
            AcquisitionRegistrationScreenTag.RegistrationCover
        )

        navigateBack()
    }
    // The system back press goes through the same tracked callback.
    BackButtonHandler { onNavigateBack() }
    setLightStatusBarColors()
    RegistrationCoverScreen(
        startRegistration = startRegistration,
        trackEvent = { viewModel.trackEvent(it, null) }
    )
}

@Composable
fun RegistrationCoverScreen(startRegistration: () -> Unit, trackEvent: (EventTag) -> Unit) {
    // Only the bottom inset is applied to the content below.
    Scaffold(
        modifier = Modifier.background(color = BFBTheme.colors.background, shape = RectangleShape),
        bottomBar = {}
    ) { paddings ->
        Box(
            modifier = Modifier.padding(
                bottom = paddings.calculateBottomPadding()
            )
        ) {
            // Step 1 places this cover first in the registration sequence.
            CoverDefaultContent(
                step = 1,
                titleRes = R.string.registration_cover_title,
                subtitleRes = R.string.registration_cover_sub_title,
                animationRes = BFBTheme.animations.registration,
            ) {
                // The start event is logged before navigation, so it is recorded even if
                // startRegistration leaves the screen.
                trackEvent(RegistrationEventTag.CoverStart)
                startRegistration()
            }
        }
    }
}

@Preview(name = "Registration", showBackground = true, showSystemUi = true)
@Composable
fun RegistrationCoverScreenPreview() {
    // No-op callbacks let the layout render without a view model.
    RegistrationCoverScreen({}, {})
}
