package com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.otp

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.lifecycle.Observer
import com.bforbank.android.R
import com.webank.core.model.Error
import com.webank.ui.acquisition.component.IdVerificationTopEditOTPPhoneBar
import com.webank.ui.acquisition.screen.editphonenumber.InputPhoneScreen
import com.webank.ui.acquisition.screen.editphonenumber.InputPhoneViewModel
import com.webank.ui.acquisition.screen.onboarding.verification.IdVerificationViewModel
import com.webank.ui.acquisition.screen.onboarding.verification.events.IdVerificationScreenEvent

@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@ExperimentalTextApi
@Composable
fun IdVerificationPhoneNumberOTPEditScreen(
    sharedViewModel: IdVerificationViewModel,
    viewModel: InputPhoneViewModel,
    navigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit,
    onContinue: () -> Unit,
    onError: (Error) -> Unit
) {

    //observe event and navigate to next screen if necessary
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on onContinue, so a new callback builds a new observer instead of keeping a stale one.
    val observer = remember(onContinue) {
        Observer<IdVerificationScreenEvent> {
            // Every event, whatever its type, leads to onContinue.
            when (it) {
                else -> {
                    onContinue()
                }

            }
        }
    }

    // Observes while this screen is in composition; a new observer from a changed onContinue
    // replaces the old one instead of being added alongside it.
    DisposableEffect(sharedViewModel, lifecycleOwner, observer) {
        sharedViewModel.screenEvents.observe(lifecycleOwner, observer)
        onDispose { sharedViewModel.screenEvents.removeObserver(observer) }
    }

    // Moving on is driven by the shared view model's events: InputPhoneScreen's onContinue only
    // hands the entered number to the shared view model.
    InputPhoneScreen(
        viewModel = viewModel,
        title = stringResource(R.string.id_verification_alternative_biometric_edit_phone_number_title),
        buttonText = stringResource(R.string.common_confirm),
        topBar = {
            IdVerificationTopEditOTPPhoneBar(
                title = stringResource(R.string.id_verification_alternative_biometric_edit_phone_number_top_bar_title),
                onNavigateBack = navigateBack,
                onNavigateToClientService = onNavigateToClientService
            )
        },
        trackOnLaunchEvent = {},
        trackBackEvent = {},
        onNavigateBack = navigateBack,
        onError = onError,
        onContinue = { phoneNumber, countryCode ->
            sharedViewModel.updateApplicantPhoneNumber(phoneNumber, countryCode)
        }
    )
}
