/*
 * Draws the alternative-biometrics documents screen and connects it to its view model in both
 * directions. Taps on continue and on the two document links go to the view model. Results come
 * back as events: consent success calls onContinue, and each error calls onError. System back and
 * top-bar back both log the same back event before leaving.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.documents

import androidx.activity.compose.BackHandler
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.webank.analytics.core.model.event.BackEventTag
import com.webank.analytics.core.model.screen.AcquisitionNonBiometricScreenTag
import com.webank.common_ui_compose.ui.screens.AlternativeBiometricsDocumentsContent
import com.webank.common_ui_compose.ui.screens.model.AlternativeBiometricDocumentType
import com.webank.ui.acquisition.component.IdVerificationWithChatTopBar
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest

@ExperimentalMaterialApi
@Composable
fun AlternativeBiometricsDocumentsScreen(
    viewModel: AlternativeBiometricsDocumentsViewModel,
    navigateBack: () -> Unit,
    onContinue: () -> Unit,
    onNavigateToClientService: () -> Unit,
    onError: (error: Exception) -> Unit
) {
    // Keyed on Unit, so the view is tracked once each time the composable enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.trackScreen(AcquisitionNonBiometricScreenTag.ViewContracts)
    }

    // collectLatest cancels an onError call that is still running if a newer error arrives.
    // Collection stops when the screen leaves composition.
    LaunchedEffect(Unit) {
        viewModel
            .errorEvents
            .asSharedFlow()
            .collectLatest { error ->
                onError(error)
            }
    }

    LaunchedEffect(Unit) {
        viewModel
            .consentSuccessEvents
            .asSharedFlow()
            .collectLatest {
                // The screen moves forward only after the view model reports consent success, not
                // directly on the continue tap.
                onContinue()
            }
    }
    // BackHandler and the top bar both use this lambda, so both back paths record the same
    // analytics event.
    val onNavigateBack = {
        viewModel
            .trackEvent(
                BackEventTag.CAActionBackEventTag,
                AcquisitionNonBiometricScreenTag.ViewContracts
            )
        navigateBack()
    }
    BackHandler {
        onNavigateBack()
    }

    AlternativeBiometricsDocumentsContent(
        uiState = viewModel.screenState.collectAsStateWithLifecycle().value,
        applicationId = viewModel.configValue,
        onContinue = {
            viewModel.onContinueClicked()
        },
        onContractClicked = {
            viewModel
                .openDocument(event = AlternativeBiometricDocumentType.OpenContract)
        },
        onSigningConditionClicked = {
            viewModel
                .openDocument(event = AlternativeBiometricDocumentType.OpenSigningCondition)
        },
        onStartContractSigning = {
            // No action on starting the signing here
        },
    ) {
        IdVerificationWithChatTopBar(
            onNavigateBack = onNavigateBack,
            onNavigateToClientService = onNavigateToClientService
        )
    }
}
