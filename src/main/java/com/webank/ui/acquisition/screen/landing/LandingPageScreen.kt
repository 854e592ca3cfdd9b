/*
 * Builds the landing screen where a user starts sign-up or login, driving it from the view model's
 * state flow and several LiveData streams. LandingPageScreen wires back handling, the
 * terms-signing redirect, the biometric prompt, a loading overlay and a legal-notice bottom sheet
 * around DefaultContent. DefaultContent picks the landing or login view from the current
 * LandingState. The logo animation in IconAnimationLoader reports progress, which reveals the
 * action links and the background fade in Background. The registered-user flag chooses which logo
 * animation plays.
 */
package com.webank.ui.acquisition.screen.landing

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.bforbank.android.R
import com.webank.analytics.core.model.event.BackEventTag
import com.webank.analytics.core.model.screen.AcquisitionLandingScreenTag
import com.webank.common_ui_compose.ui.Shapes
import com.webank.common_ui_compose.ui.component.BottomSheetWebView
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.design_system.foundation.BFBTheme
import com.webank.domain.core.model.ApplicationStatus
import kotlinx.coroutines.launch

/**
 * Main landing page view where the user can log in or sign up.
 */
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
fun LandingPageScreen(
    viewModel: LandingPageViewModel,
    navigateToSignup: () -> Unit,
    navigateToNewDeviceLogin: () -> Unit,
    navigateBack: () -> Unit,
    navigateToPasscodeRecovery: () -> Unit,
    navigateToDebugMenu: () -> Unit,
    navigateToCGU: () -> Unit,
    onError: (Exception) -> Unit,
    onOpposition: () -> Unit,
    onApplicationStatusLoaded: (Boolean, ApplicationStatus) -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED, so state changes made in the
    // background show up on return.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    // Saved across recreation so a launched biometric prompt keeps the opposition and legal-notice
    // links hidden after a configuration change.
    val isBiometricActive = rememberSaveable { mutableStateOf(false) }

    // Tracks the back action for analytics before calling the supplied back navigation.
    BackButtonHandler(
        onNavigateBack = navigateBack,
        onTrackBack = {
            viewModel.trackEvent(BackEventTag.CAActionBackEventTag, AcquisitionLandingScreenTag.Landing)
        }
    )
    // Keyed on Unit, so the view model is notified once per entry into composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.onLandingScreenCreated()
    }
    // Requires the screen to be hosted in a FragmentActivity; any other context makes this cast
    // throw.
    val activity = LocalContext.current as FragmentActivity
    // Back presses finish the hosting activity instead of navigating within the flow.
    BackHandler {
        activity.finish()
    }

    // Reruns only when the lifecycle object or the flag changes; the view model is told before
    // navigating to the terms screen.
    LaunchedEffect(LocalLifecycleOwner.current.lifecycle, state.value.shouldShowSignCgu) {
        if (state.value.shouldShowSignCgu) {
            viewModel.onNavigatedToCGU()
            navigateToCGU()
        }
    }

    // The biometric prompt is launched only when the emitted value is true. The observer is added
    // once while the screen is in composition, and removed by owner when it leaves.
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        viewModel.showBiometricsDialog.observe(lifecycleOwner) {
            if (it) {
                viewModel.launchBiometricAuthentication(
                    activity,
                    activity.resources.getString(R.string.biometric_screen_title),
                    activity.resources.getString(R.string.biometric_screen_use_button),
                    activity.resources.getString(R.string.biometric_screen_use_passcode)
                )
                // Marks the prompt as shown, which hides the opposition and legal-notice links in
                // DefaultContent.
                isBiometricActive.value = true
            }
        }
        onDispose { viewModel.showBiometricsDialog.removeObservers(lifecycleOwner) }
    }

    // Overlay is driven by the document-loading flag in the UI state.
    LoadingView(state.value.isDocumentLoading)

    // With half-expansion skipped, show goes straight from hidden to fully expanded.
    val bottomSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val coroutineScope = rememberCoroutineScope()

    // show and hide are suspend functions, so they run in a scope tied to this composition and are
    // cancelled when it leaves.
    val openSheet: () -> Unit = {
        coroutineScope.launch {
            bottomSheetState.show()
        }
    }

    val closeSheet: () -> Unit = {
        coroutineScope.launch {
            bottomSheetState.hide()
        }
    }

    val keyboardController = LocalSoftwareKeyboardController.current

    ModalBottomSheetLayout(
        sheetContent = {
            if (bottomSheetState.isVisible) {
                // The web view is composed only while the sheet is visible, so the page loads each
                // time the sheet opens.
                BottomSheetWebView(
                    modifier = Modifier.navigationBarsPadding(),
                    url = "https://www.company.example/mentions-legales",
                    title = stringResource(R.string.landing_page_legal_notice_title),
                    closeSheet = closeSheet
                )
            } else {
                // Empty placeholder keeps the sheet content non-empty while hidden.
                Box(modifier = Modifier.fillMaxSize())
            }
        },
        sheetState = bottomSheetState,
        sheetShape = Shapes.roundedShape,
        sheetElevation = BFBTheme.dimens.elevation
    ) {
        // Exposes test tags as resource ids so UI automation outside Compose can find elements
        // such as the debug button.
        Scaffold(
            modifier = Modifier.semantics { testTagsAsResourceId = true },
            bottomBar = {}
        ) {
            // Runs on every composition of the scaffold content, closing any keyboard left open by
            // earlier screens.
            keyboardController?.hide()
            DefaultContent(
                state = state.value.landingState,
                viewModel = viewModel,
                onAnimationCompleted = { viewModel.onAnimationCompleted(activity) },
                navigateToSignup = navigateToSignup,
                navigateToNewDeviceLogin = navigateToNewDeviceLogin,
                navigateToPasscodeRecovery = navigateToPasscodeRecovery,
                onError = onError,
                onOpposition = onOpposition,
                navigateToDebugMenu = navigateToDebugMenu,
                isBiometricActive = isBiometricActive,
                onApplicationStatusLoaded = onApplicationStatusLoaded,
                onLegalNoticeClicked = { openSheet() }
            )
        }
    }
}


/**
 * Shows the animated logo, the background, the top links and either the landing actions or the
 * login view, depending on state and on how far the logo animation has run.
 */
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
fun DefaultContent(
    state: LandingState?,
    viewModel: LandingPageViewModel,
    onAnimationCompleted: () -> Unit,
    navigateToSignup: () -> Unit,
    navigateToNewDeviceLogin: () -> Unit,
    navigateToPasscodeRecovery: () -> Unit,
    onError: (Exception) -> Unit,
    onOpposition: () -> Unit,
    navigateToDebugMenu: () -> Unit,
    isBiometricActive: MutableState<Boolean>,
    onApplicationStatusLoaded: (Boolean, ApplicationStatus) -> Unit,
    onLegalNoticeClicked: () -> Unit
) {
    // Holds null until the LiveData emits; IconAnimationLoader treats null like false and plays
    // the first-time animation.
    val hasRegisteredUser = viewModel.isUserRegistered.observeAsState()
    val showActionsBackground = rememberSaveable { mutableStateOf(false) }
    // Read on every recomposition; a stored local user means the device already has a registered
    // user.
    val user = viewModel.getLocalUserUseCase.repository.getLocalUser()
    // LiveData value is set from composition, which runs on the main thread as setValue requires.
    viewModel.isUserRegistered.value = user != null

    // The observers are added once while the content is in composition, and removed by owner when
    // it leaves.
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        // Errors are forwarded to the caller; the navigation event pair is unpacked into its two
        // arguments below.
        viewModel.errorEvent.observe(lifecycleOwner) {
            onError(it)
        }

        viewModel.navigationEvent.observe(lifecycleOwner) {
            onApplicationStatusLoaded(it.first, it.second)
        }
        onDispose {
            viewModel.errorEvent.removeObservers(lifecycleOwner)
            viewModel.navigationEvent.removeObservers(lifecycleOwner)
        }
    }
    
    // Set by the logo animation progress; gates the login view.
    val showActionsView = rememberSaveable { mutableStateOf(false) }

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = BFBTheme.colors.primary,
    ) {
        // The shaped background is shown only for the landing state; every other state gets a
        // plain primary-colored box.
        BackgroundContent(
            isVisible = state is LandingState.SuccessLanding,
            state = showActionsBackground
        )
        // Links appear once the logo animation has started and no biometric prompt has been
        // launched.
        if (showActionsBackground.value && !isBiometricActive.value) {
            Text(
                modifier = Modifier
                    .wrapContentSize(Alignment.TopStart)
                    .padding(start = BFBTheme.dimens.start, top = BFBTheme.dimens.top)
                    .clickable { onOpposition() },
                color = BFBTheme.colors.onPrimary,
                text = stringResource(id = R.string.landing_page_opposition_button_text),
                style = BFBTheme.typography.caption
            )
            Text(
                modifier = Modifier
                    .wrapContentSize(Alignment.TopEnd)
                    .padding(top = BFBTheme.dimens.top, end = BFBTheme.dimens.start)
                    .clickable { onLegalNoticeClicked() },
                color = BFBTheme.colors.onPrimary,
                text = stringResource(id = R.string.landing_page_legal_notice_button_text),
                style = BFBTheme.typography.caption
            )
        }

        Column(
            modifier = Modifier.wrapContentSize(Alignment.BottomStart)
        ) {
            // Landing actions need both the landing state and a started animation, so they appear
            // together with the background fade.
            if (state is LandingState.SuccessLanding) {
                if (showActionsBackground.value) {
                    LandingView(
                        enabled = state.isContentEnabled,
                        navigateToLogin = { navigateToNewDeviceLogin() },
                        navigateToSignup = navigateToSignup,
                        trackScreen = { viewModel.analyticsTracker.trackScreen(AcquisitionLandingScreenTag.Landing) },
                        onCreateAccount = { viewModel.onSignupClicked() },
                        onLogin = { viewModel.onLoginClicked() },
                    )
                }
            } else if (state is LandingState.SuccessLogin ||
                state is LandingState.FailureLogin ||
                state is LandingState.FailureAccountStatusLogin ||
                state is LandingState.LoadingLogin) {
                if (showActionsView.value) {
                    // weight(1f) comes from the Column scope, letting the login view take the
                    // remaining height above the version text.
                    LoginView(
                        modifier = Modifier.weight(1f),
                        viewModel = viewModel,
                        isLoading = state is LandingState.LoadingLogin,
                        hasUnknownError = state is LandingState.FailureLogin,
                        navigateToPasscodeRecovery = { navigateToPasscodeRecovery() },
                        isBlocked = state is LandingState.FailureAccountStatusLogin
                    )
                }
            }

            val appConfig = viewModel.appConfig
            // Formats as code, dash, name; versionCode 42 and versionName "3.1" give "42-3.1".
            AppVersion(
                "${appConfig.versionCode}-${appConfig.versionName}"
            ) {
                // Tapping the version text opens the debug menu.
                navigateToDebugMenu()
            }
        }

        // Any progress above zero sets both flags, so the background and actions appear on the
        // first animated frame rather than at the end.
        IconAnimationLoader(
            onProgress = { progress ->
                showActionsBackground.value = progress > 0f
                showActionsView.value = progress > 0f
            },
            onFinished = { onAnimationCompleted() },
            state = hasRegisteredUser
        )
    }
}

@Composable
fun BackButtonHandler(onNavigateBack: () -> Unit, onTrackBack: () -> Unit) {
    // Tracking runs before navigation, so the event is recorded while this screen is still
    // current.
    BackHandler {
        onTrackBack()
        onNavigateBack()
    }
}

@Composable
fun AppVersion(
    version: String,
    onClick: () -> Unit,
) {
    // The version string is passed as the format argument of the version resource.
    val appVersion = stringResource(id = R.string.version, version)
    Text(
        text = appVersion,
        modifier = Modifier
            .fillMaxWidth()
            // Click without ripple feedback
            .composed {
                // composed gives the modifier its own composition context, so remember keeps one
                // interaction source across recompositions.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onClick() }
            }
            .padding(BFBTheme.dimens.padding)
            .testTag("Debug_Button"),
        color = BFBTheme.colors.onPrimary,
        textAlign = TextAlign.Center,
        style = BFBTheme.typography.body


    )
}

@Composable
fun BackgroundContent(
    isVisible: Boolean,
    state: MutableState<Boolean>
) {
    // Arguments are passed in Background's order, state before visibility.
    Background(state, isVisible)
}

@Composable
fun Background(
    state: MutableState<Boolean>,
    isVisible: Boolean
) {
    // Saved across recreation; once it is 1, a restored screen starts fully opaque instead of
    // fading in again.
    val animationTarget = rememberSaveable { mutableStateOf(0f) }
    // Alpha moves linearly toward the target over 3000 ms, so the shape fades in over three
    // seconds after the flag turns true.
    val animatedAlpha by animateFloatAsState(targetValue = animationTarget.value, animationSpec = tween(durationMillis = 3000))

    if (isVisible) {
        Box(
            Modifier
                .fillMaxSize()
                .wrapContentSize(Alignment.BottomStart)
        ) {
            Image(
                modifier = Modifier.fillMaxWidth(),
                painter = painterResource(id = R.drawable.bg_landing_shape),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                alpha = animatedAlpha,
                colorFilter = ColorFilter.tint(BFBTheme.colors.primary)
            )
        }
    } else {
        Box(modifier = Modifier
            .fillMaxSize()
            .background(BFBTheme.colors.primary, RectangleShape))
    }

    // Setting the target during composition triggers a recomposition that starts the fade; it
    // never goes back to 0.
    if (state.value) {
        animationTarget.value = 1f
    }
}

@Composable
fun IconAnimationLoader(
    onProgress: (Float) -> Unit,
    onFinished: () -> Unit,
    state: State<Boolean?>
) {
    val animationFinished = rememberSaveable { mutableStateOf(false) }
    // Once finished, a restarted animation, such as after recreation or a change of resource, runs
    // at 100x speed and jumps almost at once to its end.
    val animationSpeed = if (animationFinished.value) 100f else 1f
    // Null and false both pick the first-time animation; only a confirmed registered user gets the
    // other one.
    val lottieAnimationResource = if (state.value != true) {
        R.raw.animation_logo_first_time
    } else {
        R.raw.animation_logo_registred
    }
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(lottieAnimationResource)
    )
    // Plays one iteration; progress climbs from 0f to 1f and stays at 1f when done.
    val lottieAnimationProgress by animateLottieCompositionAsState(
        composition = composition,
        iterations = 1,
        speed = animationSpeed
    )

    val dynamicProperties = rememberLottieDynamicProperties()

    LottieAnimation(
        composition = composition,
        progress = lottieAnimationProgress,
        modifier = Modifier.padding(top = BFBTheme.dimens.top),
        dynamicProperties = dynamicProperties
    )
    // The saved flag makes sure onFinished runs only once, even though progress stays at 1f over
    // later recompositions.
    if (lottieAnimationProgress == 1f && !animationFinished.value) {
        animationFinished.value = true
        onFinished.invoke()
    }
    // Called on every composition with the current progress, so the callers' flags follow the
    // animation frame by frame.
    onProgress(lottieAnimationProgress)
}
