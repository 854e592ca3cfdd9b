/*
 * Shows the outcome of checking an email verification token during registration. The stateful
 * VerifiedEmailScreen tracks the screen view once, may start the resend timer, asks the view model
 * to verify the token, then collects registrationState. It passes that state to the stateless
 * overload. There, isEmailVerified is mapped to two flags, verified (VALID) and link expired
 * (INVALID), which pick the headline, animation and button drawn by DefaultContent and
 * ButtonContent. While the status is DEFAULT, neither flag is set and only the loading view is
 * visible.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import com.bforbank.android.R
import com.webank.analytics.core.model.event.BackEventTag
import com.webank.analytics.core.model.event.EventTag
import com.webank.analytics.core.model.event.RegistrationEventTag
import com.webank.analytics.core.model.screen.AcquisitionRegistrationScreenTag
import com.webank.analytics.core.model.screen.ScreenTag
import com.webank.common_ui_compose.ui.component.LottieImage
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.component.button.SecondaryButton
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.component.RegistrationTopBar
import com.webank.ui.acquisition.screen.onboarding.registration.models.InputFieldStatus
import com.webank.ui.acquisition.screen.onboarding.registration.models.RegistrationState

/**
 * Entry point wired to the view model. The token is handed to verifyUserToken unchanged and may be
 * null.
 */
@Composable
fun VerifiedEmailScreen(
    viewModel: RegistrationViewModel = hiltViewModel(),
    onNavigateToClientService: () -> Unit,
    navigateBack: () -> Unit,
    onPassCodeOpen: () -> Unit,
    onResetEmailClicked: () -> Unit,
    token: String? = null
) {
    // The constant key makes this block run once when the screen enters composition. It does not
    // rerun on recomposition.
    LaunchedEffect(true) {
        viewModel.trackScreenView(AcquisitionRegistrationScreenTag.CheckEmail)
        // The timer starts only when resendCount reads -1. Any other value leaves the timer alone,
        // so returning to the screen does not restart a timer that is already counting.
        if (viewModel.resendCount.value == -1) {
            viewModel.startResendTimer()
        }

        // Verification runs after tracking and the timer check, inside the same one-time effect.
        // Its result reaches this screen only through registrationState.
        viewModel.verifyUserToken(token, true)
    }
    val state by viewModel.registrationState.collectAsState()
    val isLinkExpired = state.isEmailVerified == InputFieldStatus.INVALID
    // Back is acted on only when the link has expired. In that case it logs the back event against
    // the LinkExpired screen and then navigates. In any other status, this lambda does nothing.
    val onBackNavigation: () -> Unit = {
        if (isLinkExpired) {
            viewModel.analyticsTracker.trackEvent(
                BackEventTag.CAActionBackEventTag,
                AcquisitionRegistrationScreenTag.LinkExpired
            )
            navigateBack()
        }
    }

    // Covers the screen until verification moves the status away from DEFAULT.
    LoadingView(state.isEmailVerified == InputFieldStatus.DEFAULT)
    // Passing false as enabled means this handler does not intercept system back presses. The top
    // bar's onBack is the path that invokes onBackNavigation.
    BackHandler(false, onBackNavigation)

    // Delegates to the stateless overload. Event tracking is adapted to a one-argument lambda by
    // passing null as the second argument to trackEvent.
    VerifiedEmailScreen(
        state = state,
        onBack = onBackNavigation,
        onNavigateToClientService = onNavigateToClientService,
        onPassCodeOpen = onPassCodeOpen,
        onResetEmailClicked = onResetEmailClicked,
        trackScreen = viewModel::trackScreenView,
        trackEvent = { viewModel.trackEvent(it, null) }
    )
}

@Composable
fun VerifiedEmailScreen(
    state: RegistrationState,
    onBack: () -> Unit,
    onNavigateToClientService: () -> Unit,
    onPassCodeOpen: () -> Unit,
    onResetEmailClicked: () -> Unit,
    trackScreen: (ScreenTag) -> Unit,
    trackEvent: (EventTag) -> Unit
) {
    // The two flags are mutually exclusive for a single status value. DEFAULT, or any other
    // status, leaves both false.
    val isVerified = state.isEmailVerified == InputFieldStatus.VALID
    val isLinkExpired = state.isEmailVerified == InputFieldStatus.INVALID
    // Keyed on both flags, so a move from DEFAULT to VALID or to INVALID relaunches the effect
    // and tracks the matching screen.
    LaunchedEffect(isVerified, isLinkExpired) {
        // A screen view is tracked only after a result arrives. The pending state sends no screen
        // tag.
        if (isVerified) {
            trackScreen(AcquisitionRegistrationScreenTag.EmailVerificationCode)
        } else if (isLinkExpired) {
            trackScreen(AcquisitionRegistrationScreenTag.LinkExpired)
        }
    }

    Scaffold(
        modifier = Modifier.background(
            color = BFBTheme.colors.background,
            shape = RectangleShape
        ),
        topBar = { RegistrationTopBar(onBack, onNavigateToClientService) },
        bottomBar = {
        }
    ) { innerPadding ->
        Box(
            modifier = Modifier.padding(bottom = innerPadding.calculateBottomPadding())
        ) {
            // This loader follows state.isLoading and is separate from the DEFAULT-status loader
            // in the stateful overload.
            LoadingView(state.isLoading)
            Surface(
                modifier = Modifier
                    .fillMaxSize(1f)
                    .padding(BFBTheme.spacing.large),
                color = MaterialTheme.colors.surface
            ) {
                // The verified flag feeds the Continue button, which opens the passcode step. The
                // expired flag feeds the resend button, which calls onResetEmailClicked.
                DefaultContent(isVerified, isLinkExpired)
                ButtonContent(isVerified, isLinkExpired, onPassCodeOpen, onResetEmailClicked, trackEvent)
            }
        }
    }
}

@Composable
fun ButtonContent(
    showContinue: Boolean,
    showResend: Boolean,
    onContinue: () -> Unit,
    onResend: () -> Unit,
    trackEvent: (EventTag) -> Unit
) {
    // Continue takes priority. If both flags are true, only Continue is shown, and if both are
    // false, no button is drawn.
    if (showContinue) {
        PrimaryButton(
            modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally),
            text = stringResource(id = R.string.common_continue),
            onClick = {
                trackEvent(RegistrationEventTag.ActionContinue)
                onContinue()
            }
        )
    } else if (showResend) {
        // The resend event is tracked before onResend runs, so it is logged even if the callback
        // navigates away.
        SecondaryButton(
            modifier = Modifier
                .wrapContentWidth(Alignment.CenterHorizontally)
                .padding(bottom = BFBTheme.spacing.large),
            text = stringResource(id = R.string.retry_button_label),
            onClick = {
                trackEvent(RegistrationEventTag.ActionResendEmail)
                onResend()
            }
        )
    }
}

@Composable
fun DefaultContent(showVerified: Boolean, showLinkExpired: Boolean) {
    // The first matching case wins. Verified gives the success animation. Expired and not verified
    // gives the error animation. Neither gives null, and then no animation is drawn.
    val icon = BFBTheme.animations.success.takeIf { showVerified } ?: BFBTheme.animations.error.takeIf { showLinkExpired }

    Box(modifier = Modifier.fillMaxWidth(fraction = 1f)) {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(fraction = 1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The verified headline sits above the animation, while the expired texts come after
            // it in the column.
            if (showVerified) {
                Text(
                    text = stringResource(id = R.string.verified_email_screen_title),
                    modifier = Modifier.padding(top = BFBTheme.spacing.medium),
                    color = BFBTheme.colors.textPrimary,
                    style = BFBTheme.typography.headline
                )
            }

            icon?.let {
                LottieImage(
                    modifier = Modifier.padding(
                        horizontal = BFBTheme.spacing.medium,
                        vertical = BFBTheme.spacing.small
                    ),
                    rawRes = it,
                    "",
                )
            }

            // The expired case adds a headline plus a centered secondary subtitle, with extra
            // bottom spacing between them.
            if (showLinkExpired) {
                Text(
                    text = stringResource(id = R.string.check_email_screen_title_expired_link),
                    modifier = Modifier.padding(
                        top = BFBTheme.spacing.medium,
                        bottom = BFBTheme.spacing.xLarge
                    ),
                    color = BFBTheme.colors.textPrimary,
                    style = BFBTheme.typography.headline
                )
                Text(
                    text = stringResource(id = R.string.check_email_screen_subtitle_expired_link),
                    color = BFBTheme.colors.textSecondary,
                    style = BFBTheme.typography.body,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
