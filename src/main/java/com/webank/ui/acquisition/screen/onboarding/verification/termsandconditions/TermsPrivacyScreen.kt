/*
 * Renders the terms-and-privacy step of onboarding verification. TermsPrivacyScreen connects the
 * view model's events and UI state to the navigation callbacks, then picks a view for the current
 * state. In the loaded state, TermsPrivacyScreenDisplay places the content inside a modal bottom
 * sheet. Tapping either card records which document to show, opens the sheet with that document's
 * web page and reports the tap to the view model. Continue stays disabled until the checkbox is
 * ticked, and the hosting activity must reach the view model before identification can start.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.termsandconditions

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch

import com.webank.analytics.core.model.event.BackEventTag
import com.webank.androidapp.HomeActivity
import com.webank.analytics.core.model.screen.AcquisitionVerificationScreenTag
import com.webank.common_ui_compose.ui.Shapes
import com.webank.common_ui_compose.ui.component.BottomSheetWebView
import com.webank.common_ui_compose.ui.component.LinkifiedText
import com.webank.common_ui_compose.ui.component.dialog.LoadingScreen
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.component.container.CardText
import com.webank.design_system.component.selection.CheckBoxText
import com.webank.design_system.foundation.BFBTheme
import com.bforbank.android.R

@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@ExperimentalTextApi
@Composable
fun TermsPrivacyScreen(
    viewModel: TermsPrivacyViewModel,
    topBar: @Composable (
        navigateBack: () -> Unit,
        onNavigateToClientService: () -> Unit,
    ) -> Unit,
    navigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit,
    onContinue: () -> Unit,
    onError: (e: Exception?) -> Unit,
) {
    // Keyed on Unit, so the screen view is tracked once when this composable enters composition,
    // not on every recomposition.
    LaunchedEffect(key1 = Unit) {
        viewModel.analyticsTracker.trackScreen(AcquisitionVerificationScreenTag.TsAndCs)
    }

    // The identity SDK needs the hosting activity before an identification can start.
    val activity = LocalContext.current as HomeActivity
    // Re-runs only if a different activity instance is supplied. The cast above throws
    // ClassCastException when the context is any other type, so this screen can only be hosted by
    // that activity.
    LaunchedEffect(activity) { viewModel.initialize(activity) }

    // The observer is remembered per onContinue, so recompositions pass the same Observer with the
    // same owner, and LiveData treats that as an existing registration. Any emitted value, true or
    // false, calls onContinue.
    viewModel.identificationFinished.observe(
        LocalLifecycleOwner.current,
        remember(onContinue) { Observer<Boolean> { onContinue() } },
    )

    // Same pattern as above: each posted exception is forwarded to onError through one remembered
    // observer.
    viewModel.errorEvent.observe(
        LocalLifecycleOwner.current,
        remember(onError) { Observer<Exception?> { error -> onError(error!!) } },
    )

    // Collects only while the lifecycle is at least STARTED, so state changes in the background
    // are applied on return.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Shared by the system back button and the top bar's back action, so both log the same back
    // event before navigating.
    val onNavigateBack = {
        viewModel.analyticsTracker.trackEvent(
            BackEventTag.CAActionBackEventTag,
            AcquisitionVerificationScreenTag.TsAndCs,
        )
        navigateBack()
    }

    BackHandler(onBack = onNavigateBack)

    when (uiState) {
        is TermsPrivacyScreenState.Failure -> {
            // Keyed on the state value, so onError(null) fires once per distinct Failure rather
            // than on each recomposition. The failure's contents are not passed on.
            LaunchedEffect(uiState) {
                uiState as TermsPrivacyScreenState.Failure
                onError(null)
            }
        }

        TermsPrivacyScreenState.IdNowWaitingScreen -> IdVerificationWaitingScreen()

        TermsPrivacyScreenState.Loaded -> {
            // Continue and card taps go straight to the view model, while back goes through the
            // tracking wrapper defined above.
            TermsPrivacyScreenDisplay(
                topBar = topBar,
                onContinue = viewModel::onContinue,
                onTermsAndConditionsButtonClick = viewModel::onTermsAndConditionsButtonClick,
                onPrivacyPolicyButtonClick = viewModel::onPrivacyPolicyButtonClick,
                onNavigateBack = onNavigateBack,
                onNavigateToClientService = onNavigateToClientService,
            )
        }

        TermsPrivacyScreenState.Loading -> LoadingScreen()

        else -> Unit
    }
}

@Composable
fun TermsPrivacyScreenDisplay(
    topBar: @Composable (
        navigateBack: () -> Unit,
        onNavigateToClientService: () -> Unit,
    ) -> Unit,
    onContinue: () -> Unit,
    onTermsAndConditionsButtonClick: () -> Unit,
    onPrivacyPolicyButtonClick: () -> Unit,
    onNavigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Starts on the terms sheet, but openSheet overwrites it before every show, so the sheet
    // always matches the card that was tapped.
    val selectedSheet = remember { mutableStateOf<BottomSheetScreen>(BottomSheetScreen.SheetTerms) }
    // With skipHalfExpanded, the sheet moves directly between hidden and fully expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )

    // The selection is set synchronously before show() is launched, so the first visible frame
    // already renders the chosen document.
    val openSheet: (BottomSheetScreen) -> Unit = { sheet: BottomSheetScreen ->
        selectedSheet.value = sheet
        scope.launch {
            sheetState.show()
        }
    }
    ModalBottomSheetLayout(
        sheetContent = {
            if (sheetState.isVisible) {
                SheetContent(
                    onDismiss = { scope.launch { sheetState.hide() } },
                    screen = selectedSheet.value,
                )
            } else {
                Box(Modifier.fillMaxSize()) // Placeholder for delete WebView
            }
        },
        sheetState = sheetState,
        sheetShape = Shapes.topRoundedShape,
        sheetElevation = BFBTheme.dimens.spacingXLarge,
    ) {
        // Only the bottom inset is applied to the content.
        Scaffold(
            topBar = {
                topBar(
                    onNavigateBack,
                    onNavigateToClientService,
                )
            },
            content = { innerPadding ->
                TermsPrivacyContent(
                    modifier = Modifier.padding(bottom = innerPadding.calculateBottomPadding()),
                    onContinue = onContinue,
                    onTermsClick = {
                        openSheet(BottomSheetScreen.SheetTerms)
                        onTermsAndConditionsButtonClick()
                    },
                    onPrivacyClick = {
                        openSheet(BottomSheetScreen.SheetConfidentiality)
                        onPrivacyPolicyButtonClick()
                    },
                )
            },
        )
    }
}

@Preview
@Composable
fun TermsPrivacyScreenDisplayPreview() {
    // With every callback a no-op, the preview shows the loaded layout with the sheet hidden.
    TermsPrivacyScreenDisplay(
        topBar = { _, _ -> },
        onContinue = {},
        onTermsAndConditionsButtonClick = {},
        onPrivacyPolicyButtonClick = {},
        onNavigateBack = {},
        onNavigateToClientService = {},
    )
}

@Composable
private fun HeaderContent() {
    Text(
        modifier = Modifier.padding(top = BFBTheme.dimens.spacingXXLarge),
        text = stringResource(id = R.string.id_verification_terms_privacy_screen_title),
        style = BFBTheme.typography.title,
        color = BFBTheme.colors.primary,
    )

    // The header text is drawn in the body style with the span text in bold. Tapping the span has
    // no effect here.
    LinkifiedText(
        modifier = Modifier.padding(top = BFBTheme.dimens.spacingLarge),
        text = stringResource(id = R.string.id_verification_terms_privacy_screen_header),
        linkText = stringResource(id = R.string.id_verification_terms_privacy_screen_header_span),
        textStyle = BFBTheme.typography.body.toSpanStyle().copy(color = BFBTheme.colors.secondary),
        linkStyle = BFBTheme.typography.bodyBold.toSpanStyle().copy(color = BFBTheme.colors.secondary),
        onLinkClick = {},
    )
}

@Composable
private fun ButtonContent(
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
) {
    // The first card gets a smaller top gap than the second, which separates the two cards from
    // each other.
    CardText(
        modifier = Modifier.padding(top = BFBTheme.dimens.spacingSmall),
        title = stringResource(id = R.string.id_verification_terms_privacy_screen_sheet_terms_title),
        showChevron = true,
        onClick = onTermsClick,
    )

    CardText(
        modifier = Modifier.padding(top = BFBTheme.dimens.spacingXLarge),
        title = stringResource(id = R.string.id_verification_terms_privacy_screen_sheet_confidentiality_title),
        showChevron = true,
        onClick = onPrivacyClick,
    )
}

@Composable
private fun SheetContent(
    onDismiss: () -> Unit,
    screen: BottomSheetScreen,
) {
    // This keeps the sheet's web view and close action above the system navigation bar.
    val modifier = Modifier.navigationBarsPadding()
    // The when expression has no else branch, so it compiles only while these two cases cover
    // every BottomSheetScreen value. Adding a new sheet therefore requires a URL here.
    val url = when (screen) {
        BottomSheetScreen.SheetTerms -> "https://go.valvidex.de/terms/fr"
        BottomSheetScreen.SheetConfidentiality -> "https://go.valvidex.de/privacy/fr"
    }

    BottomSheetWebView(
        url = url,
        modifier = modifier,
        closeSheet = onDismiss,
    )
}

@Composable
private fun TermsPrivacyContent(
    modifier: Modifier = Modifier,
    onContinue: () -> Unit,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
) {
    // The checkbox state lives only in this composable, so it resets to unchecked whenever the
    // content leaves composition, for example after a state change away from Loaded.
    val checkedState = remember { mutableStateOf(false) }

    Surface(
        modifier = modifier
            .background(
                color = BFBTheme.colors.background,
                shape = RectangleShape,
            )
            .fillMaxSize(1f)
            .padding(BFBTheme.dimens.spacingMedium),
    ) {
        Column(
            modifier = Modifier.wrapContentSize(Alignment.TopStart),
        ) {
            HeaderContent()

            ButtonContent(
                onTermsClick = onTermsClick,
                onPrivacyClick = onPrivacyClick,
            )

            CheckBoxText(
                modifier = Modifier.padding(top = BFBTheme.dimens.spacingMedium),
                text = stringResource(id = R.string.id_verification_terms_privacy_screen_checkbox),
                onCheckedChange = { isChecked -> checkedState.value = isChecked },
            )
        }

        // The Column and the button are siblings inside the full-size Surface.
        // wrapContentSize(BottomStart) pins the button to the bottom-left, overlaying the content,
        // and enabled mirrors checkedState, so Continue works only after the box is ticked.
        PrimaryButton(
            text = stringResource(id = R.string.common_continue),
            onClick = onContinue,
            enabled = checkedState.value,
            modifier = Modifier
                .wrapContentSize(Alignment.BottomStart)
                .padding(
                    start = BFBTheme.dimens.spacingXLarge,
                    end = BFBTheme.dimens.spacingXLarge,
                    bottom = BFBTheme.dimens.spacingMedium,
                ),
        )
    }
}
