/*
 * A Compose screen for the registration step where the user gives commercial consent, placed
 * inside a modal bottom sheet that offers a mock applicant option. RegistrationViewModel handles
 * screen tracking, errors, loading, the sheet trigger and disconnection, while
 * CommercialConsentViewModel drives the consent form shown in the body. Errors from the consent
 * form are posted into the registration view model's errorEvent, which the screen observes and
 * passes to onError, so both error sources leave through the same callback. When navigateHome
 * becomes true the sheet opens; accepting sets mockApplicantEnabled, and a MockApplicantSuccess
 * state triggers onDisconnect.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.webank.analytics.core.model.screen.AcquisitionRegistrationScreenTag
import com.webank.common_ui_compose.ui.Shapes
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.core.model.Error
import com.webank.design_system.component.button.GhostButton
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.component.CommercialOptInTopBar
import com.webank.ui.acquisition.screen.commercialconsent.CommercialConsentStateContents
import com.webank.ui.acquisition.screen.commercialconsent.CommercialConsentViewModel
import com.webank.ui.acquisition.utils.BackButtonHandler
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CommercialOptInScreen(
    viewModel: RegistrationViewModel,
    commercialConsentViewModel: CommercialConsentViewModel,
    navigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit,
    onDisconnect: () -> Unit,
    onContinue: () -> Unit,
    onError: (Exception) -> Unit,
) {
    // The key is a constant, so the screen view is tracked once when the screen enters
    // composition, not on each recomposition.
    LaunchedEffect(true) {
        viewModel.trackScreenView(AcquisitionRegistrationScreenTag.CommercialOptInSetup)
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer is remembered per onError, so each recomposition passes the same instance to
    // observe. LiveData ignores a repeat registration of that instance with the same owner.
    val errorObserver = remember(onError) {
        Observer { exception: Error -> onError(exception) }
    }
    viewModel.errorEvent.observe(lifecycleOwner, errorObserver)

    // System back is ignored on this screen
    BackButtonHandler {}
    // The sheet starts hidden and is shown only through openSheet.
    val modalSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val coroutineScope = rememberCoroutineScope()
    val navigateHome by viewModel.navigateHome.observeAsState()
    // show() and hide() are suspend functions, so they run in the composition's coroutine scope
    // rather than directly in composition.
    val openSheet: () -> Unit = {
        coroutineScope.launch {
            modalSheetState.show()
        }
    }
    // Only an exact true opens the sheet; the null value before the LiveData emits and false do
    // nothing.
    if (navigateHome == true) {
        LaunchedEffect(true) {
            openSheet()
        }
    }
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    // This effect starts only when the state turns MockApplicantSuccess. It does not restart on
    // recomposition while the state stays MockApplicantSuccess.
    if (uiState is State.MockApplicantSuccess) {
        LaunchedEffect(true) {
            onDisconnect()
        }
    }
    // The loading overlay is shown only while the state is Loading, and it is hidden for every
    // other state.
    LoadingView(uiState is State.Loading)

    // The sheet layout wraps the whole Scaffold, so the sheet appears over the screen's content.
    ModalBottomSheetLayout(
        sheetContent = {
            MockApplicantSheetContent(
                onAccept = { viewModel.mockApplicantEnabled = true },
                onRefuse = {
                    coroutineScope.launch {
                        modalSheetState.hide()
                    }
                },
            )
        },
        sheetState = modalSheetState,
        sheetShape = Shapes.topRoundedShape,
        sheetElevation = BFBTheme.current.medium,
    ) {
        Scaffold(
            modifier = Modifier.background(BFBTheme.colors.background),
            topBar = {
                CommercialOptInTopBar(onNavigateToClientService)
            },
            bottomBar = {},
        ) { innerPadding ->
            Box(modifier = Modifier.padding(bottom = innerPadding.calculateBottomPadding())) {
                // loadPreferences is false. Saving consent calls onContinue, and consent errors
                // are posted into errorEvent, so errorObserver passes them to onError.
                CommercialConsentStateContents(
                    viewModel = commercialConsentViewModel,
                    onConsentSaved = onContinue,
                    onNavigateBack = navigateBack,
                    onError = { viewModel.errorEvent.postValue(it) },
                    loadPreferences = false,
                )
            }
        }
    }
}

/**
 * Shows the mock applicant sheet as a title, a primary accept button and a full-width ghost refuse
 * button, and hands both clicks to the caller. It holds no state of its own.
 */
@Composable
fun MockApplicantSheetContent(
    onAccept: () -> Unit,
    onRefuse: () -> Unit,
) {
    // navigationBarsPadding keeps the buttons above the system navigation bar, and
    // wrapContentHeight lets the sheet take only the height of its content.
    Column(
        modifier = Modifier
            .padding(
                start = BFBTheme.current.large,
                top = BFBTheme.current.medium,
                end = BFBTheme.current.large,
                bottom = BFBTheme.current.large,
            )
            .navigationBarsPadding()
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.mock_modal_title),
            modifier = Modifier.padding(bottom = BFBTheme.current.small),
            style = MaterialTheme.typography.h6,
        )
        PrimaryButton(
            text = stringResource(id = R.string.mock_modal_button_accept),
            onClick = onAccept,
        )

        // Only this button fills the width. Its vertical padding also adds space below the
        // column's bottom padding.
        GhostButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = BFBTheme.current.large),
            text = stringResource(id = R.string.mock_modal_button_refuse),
            onClick = onRefuse,
        )
    }
}
