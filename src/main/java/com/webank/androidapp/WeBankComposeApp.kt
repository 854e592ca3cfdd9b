/*
 * Composables that set up the app's root screen and turn view-model output into navigation and
 * bottom-sheet actions. WeBankComposeApp wraps the content in the theme and a full-size
 * transparent Surface. DefaultContent collects the force-upgrade and service-availability states,
 * creates the NavHostController and the sheet state, and registers LiveData observers on
 * HomeViewModel events that show or hide the auth sheet, start biometric registration or navigate.
 * EventListener and NavigationEventListener route state changes, string events and a
 * NavigationEvent flow into the same NavHostController. RootedDeviceContent is a static screen
 * with an animation, a title and a description.
 */
package com.webank.androidapp

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.Observer
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.bforbank.android.R
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.webank.androidapp.ui.screen.forceupdate.ForceUpgradeState
import com.webank.androidapp.ui.screen.forceupdate.ForceUpgradeViewModel
import com.webank.androidapp.ui.screen.serviceavailability.ServiceAvailabilityState
import com.webank.androidapp.ui.screen.serviceavailability.ServiceAvailabilityViewModel
import com.webank.common_ui_compose.statusbar.setLightStatusBarColors
import com.webank.common_ui_compose.ui.Layout
import com.webank.common_ui_compose.ui.Shapes
import com.webank.common_ui_compose.ui.auth.ScreenSheetOption
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.core.NavigationEvent
import com.webank.design_system.foundation.BFBTheme
import com.webank.utils.SingleLiveEvent
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Collects navigation events only while the lifecycle is at least STARTED, because
 * flowWithLifecycle cancels collection below that state and restarts it on return. collectLatest
 * cancels a still-running handler when a newer event arrives.
 */
@Composable
fun NavigationEventListener(
    flow: Flow<NavigationEvent>,
    navController: NavHostController,
    onClose: () -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on flow alone, so passing a new navController or onClose does not restart the effect;
    // the running collector keeps the instances it first captured.
    LaunchedEffect(key1 = flow) {
        flow
            .flowWithLifecycle(lifecycleOwner.lifecycle)
            .collectLatest {
                handleNavigationEvent(it, navController, onClose)
            }
    }
}

@Preview
@Composable
fun RootedDeviceContent() {
    val horizontalPadding = Layout.getHorizontalPadding()
    val titleColor = BFBTheme.colors.textPrimary
    val descriptionColor = BFBTheme.colors.textSecondary
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(
            BFBTheme.animations.rootedDevice
        )
    )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = horizontalPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LottieAnimation(
            composition = composition,
            modifier = Modifier.padding(
                top = BFBTheme.spacing.xLarge
            )
        )
        Text(
            text = stringResource(id = R.string.rooted_screen_title_label),
            modifier = Modifier.padding(top = BFBTheme.spacing.large),
            color = titleColor,
            style = BFBTheme.typography.title,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(id = R.string.rooted_screen_description_label),
            modifier = Modifier.padding(top = BFBTheme.spacing.medium),
            color = descriptionColor,
            style = BFBTheme.typography.body,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Passes showDeviceCheck through unchanged to the content inside the theme and the Surface.
 */
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalPermissionsApi
@ExperimentalComposeUiApi
@ExperimentalTextApi
@ExperimentalSnapperApi
@Composable
internal fun WeBankComposeApp(showDeviceCheck: Boolean) {
    BFBTheme {
        Surface(
            modifier = Modifier
                .fillMaxSize(),
            color = Color.Transparent,
        ) {
            WeBankComposeAppContent(showDeviceCheck)
        }
    }
}

/**
 * Each view model defaults to hiltViewModel(), so it is obtained from the current
 * ViewModelStoreOwner rather than created anew on every call.
 */
@Composable
fun DefaultContent(
    viewModel: HomeViewModel = hiltViewModel(),
    forceUpgradeViewModel: ForceUpgradeViewModel = hiltViewModel(),
    serviceAvailabilityViewModel: ServiceAvailabilityViewModel = hiltViewModel()
) {
    val forceUpgradeState = forceUpgradeViewModel.state.collectAsStateWithLifecycle()
    val serviceAvailabilityState = serviceAvailabilityViewModel.state.collectAsStateWithLifecycle()
    val navController = rememberNavController()
    setLightStatusBarColors()
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    // skipHalfExpanded makes show() open the sheet fully expanded, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // This one MutableState is passed to every result handler and to the sheet content, so all of
    // them read and write a single shared sheet option. It starts as None.
    val sheetOption = remember { mutableStateOf(ScreenSheetOption.None) }

    // These lambdas are not remembered, so every composition creates new instances. They are keys
    // of the remember calls below, which therefore rebuild their observers on each recomposition.
    // All three openers call the same sheetState.show().
    val closeAuthSheet: () -> Unit = { coroutineScope.launch { sheetState.hide() } }
    val openAuthSheet: () -> Unit = { coroutineScope.launch { sheetState.show() } }
    val openAuthErrorSheet: () -> Unit = { coroutineScope.launch { sheetState.show() } }
    val openAuthBlockedErrorSheet: () -> Unit = { coroutineScope.launch { sheetState.show() } }

    val lifecycleOwner = LocalLifecycleOwner.current
    // The cast throws ClassCastException unless the composition is hosted in a FragmentActivity.
    val context = LocalContext.current as FragmentActivity

    // The strings are resolved here because stringResource is composable and cannot be called
    // inside the LiveData callback.
    val title = stringResource(id = R.string.biometric_screen_title)
    val useBiometricButtonLabel = stringResource(id = R.string.biometric_screen_use_button)
    val usePasscodeLabel = stringResource(id = R.string.biometric_screen_use_passcode)

    // remember makes the observe call run only when one of the keys changes, not on every
    // recomposition. LiveData drops the observer when lifecycleOwner is destroyed.
    remember(viewModel, lifecycleOwner, context, title, useBiometricButtonLabel, usePasscodeLabel) {
        viewModel.passcodeAuthEvent.observe(lifecycleOwner) {
            // Builds a BiometricRegistrationResult from the captured values and calls it with each
            // emitted value.
            BiometricRegistrationResult(viewModel, context, title, useBiometricButtonLabel, usePasscodeLabel)(it)
        }
    }

    val authSheetObserver = remember(sheetOption, openAuthSheet, closeAuthSheet) {
        Observer<Boolean> {
            SheetOptionResultHandler(sheetOption, openAuthSheet, closeAuthSheet)(it)
        }
    }
    // observe is called on every composition, but LiveData ignores a repeat registration of the
    // same observer instance with the same owner. A new instance from the remember above adds
    // another observer.
    viewModel.biometricAuthEvent.observe(lifecycleOwner, authSheetObserver)

    val authBlockedErrorObserver = remember(sheetOption, openAuthBlockedErrorSheet) {
        Observer<Boolean> {
            ScaErrorResultHandler(sheetOption, openAuthBlockedErrorSheet)(it)
        }
    }
    viewModel.registrationEvent.observe(lifecycleOwner, authBlockedErrorObserver)

    val authErrorObserver = remember(sheetOption, openAuthErrorSheet) {
        Observer<Boolean> {
            ScaWarningResultHandler(sheetOption, openAuthErrorSheet)(it)
        }
    }
    viewModel.authFailedEvent.observe(lifecycleOwner, authErrorObserver)

    // Each value emitted by authenticateEvent is passed directly to navController.navigate.
    remember(viewModel, lifecycleOwner, navController) {
        viewModel.authenticateEvent.observe(lifecycleOwner) {
            navController.navigate(it)
        }
    }

    // The system-bar paddings keep both the sheet and the screen content clear of the status and
    // navigation bars. The sheet content is called with the ColumnScope receiver that the sheet
    // provides.
    ModalBottomSheetLayout(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding(),
        sheetState = sheetState,
        sheetShape = Shapes.topRoundedShape,
        sheetElevation = BFBTheme.spacing.xLarge,
        sheetContent = {
            LegacyAuthSheetContent(sheetOption, sheetState, viewModel)(this)
        }
    ) {
        // MainContent(...) returns a callable, which is invoked here to emit the screen body.
        MainContent(navController, viewModel, serviceAvailabilityState, forceUpgradeState)()
    }

    // A null value, before the first authenticate() call, counts as not loading.
    LoadingView(
        visible = viewModel.stateAlias.observeAsState().value is HomeViewModel.State.Loading
    )
}

/**
 * Each LaunchedEffect restarts whenever its state key changes by equality, cancelling the previous
 * handler's coroutine before starting a new one.
 */
@Composable
fun EventListener(
    serviceAvailabilityState: ServiceAvailabilityState,
    forceUpgradeState: ForceUpgradeState,
    flow: Flow<NavigationEvent>,
    event: SingleLiveEvent<String>,
    navController: NavHostController,
    onClose: () -> Unit
) {
    LaunchedEffect(serviceAvailabilityState) {
        ServiceAvailabilityEventHandler(serviceAvailabilityState, navController)()
    }
    LaunchedEffect(forceUpgradeState) {
        ForceUpgradeEventHandler(forceUpgradeState, navController)()
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Registers the route observer once per key set. Each emitted string is handed to a
    // RouteNavigator built on the same navController.
    remember(event, lifecycleOwner, navController) {
        event.observe(lifecycleOwner) { event ->
            RouteNavigator(navController)(event)
        }
    }
    // The NavigationEvent flow is handled by the same controller and the same onClose callback as
    // the other event sources above.
    NavigationEventListener(
        flow = flow,
        navController = navController,
        onClose = onClose,
    )
}
