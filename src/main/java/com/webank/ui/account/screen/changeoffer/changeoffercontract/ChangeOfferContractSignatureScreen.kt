/*
 * Shows the contract-signing step of the change-offer flow by connecting view model state and
 * events to the shared documents content. Three launched effects start once when the screen enters
 * composition. The first records a screen view. The second calls onContinue for each success
 * event. The third sets a snackbar flag for each error event. The content's callbacks return to
 * the view model to start signing, send consent or open a document.
 */
package com.webank.ui.account.screen.changeoffer.changeoffercontract

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.bforbank.android.R
import com.webank.analytics.core.model.screen.AcquisitionNonBiometricScreenTag
import com.webank.common_ui_compose.model.TopBarAction
import com.webank.common_ui_compose.model.TopBarBackNavAction
import com.webank.common_ui_compose.ui.component.topbar.TopNavWithProgressBar
import com.webank.common_ui_compose.ui.screens.AlternativeBiometricsDocumentsContent
import com.webank.common_ui_compose.ui.screens.model.AlternativeBiometricDocumentType
import com.webank.design_system.foundation.BFBTheme

@Composable
@OptIn(ExperimentalTextApi::class)
@ExperimentalMaterialApi
fun ChangeOfferContractSignatureScreen(
    viewModel: ChangeOfferContractSignatureViewModel = hiltViewModel(),
    navigateBack: () -> Unit,
    onContinue: () -> Unit,
) {
    // Held locally, so it starts as false each time the screen enters composition. The
    // MutableState itself is passed to the content, so the content can read and write the same
    // flag.
    val signingFailed: MutableState<Boolean> = remember {
        mutableStateOf(false)
    }
    // Separate from signingFailed: this value comes from the view model and drives showError.
    val startSigningFailed = viewModel.startSigningFailed.collectAsStateWithLifecycle()

    LaunchedEffect(Unit){
        viewModel.trackScreen(AcquisitionNonBiometricScreenTag.ViewContracts)
    }

    // The Unit key keeps this collector running for the whole time the screen is in composition,
    // not restarted on recomposition.
    LaunchedEffect(Unit) {
        viewModel.successEvents.collect {
            onContinue()
        }
    }

    LaunchedEffect(Unit) {
        viewModel.errorEvents.collect {
            signingFailed.value = true
        }
    }

    AlternativeBiometricsDocumentsContent(
        uiState = viewModel.screenState.collectAsStateWithLifecycle().value,
        applicationId = viewModel.appConfigValue,
        snackbarVisible = signingFailed,
        showError = startSigningFailed.value,
        onContinue = { viewModel.sendConsentContractSigning() },
        onContractClicked = { viewModel.openDocument(AlternativeBiometricDocumentType.OpenContract) },
        onSigningConditionClicked = {
            viewModel.openDocument(AlternativeBiometricDocumentType.OpenSigningCondition)
        },
        onStartContractSigning = {
            viewModel.sendStartContractSigning()
        },
    ) {
        // The trailing lambda fills the content's top bar slot.
        CreateTopBar(navigateBack, viewModel::onLiveChatButtonClicked)
    }
}

@Composable
@ExperimentalTextApi
fun CreateTopBar(onNavigateBack: () -> Unit, onLiveChatOpen: () -> Unit) {
    TopNavWithProgressBar(
        title = stringResource(R.string.change_offer_title_screen),
        action = TopBarBackNavAction(
            onNavIconClicked = onNavigateBack
        ),
        list = listOf(TopBarAction(R.drawable.ic_chat, onLiveChatOpen)),
        progress = 3,
        maxProgress = 3,
        navColor = BFBTheme.colors.background,
    )
}
