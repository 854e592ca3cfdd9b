/*
 * Renders the step where the user's phone number is shown, a one-time SMS code is requested and
 * entered, and documents are signed with that code. IdVerificationPhoneNumberOTPScreen binds the
 * view model: it collects its state, forwards each user action as a PhoneNumberOTPEvent, and turns
 * one-shot state events into navigation or error callbacks. PhoneNumberOTPContent adds the
 * scaffold and top bar, and DefaultContent draws the form from state alone, keeping no state of
 * its own. The buttonState, either SendSMS or SignElectronically, decides the main button's label,
 * action and enabled flag, the OTP field's styling, and whether the resend button and the error
 * text appear.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.otp

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.bforbank.android.R
import com.webank.analytics.core.model.event.BackEventTag
import com.webank.analytics.core.model.screen.AcquisitionNonBiometricScreenTag
import com.webank.common_ui_compose.events.EventEffect
import com.webank.common_ui_compose.events.EventEffectWithContent
import com.webank.common_ui_compose.ui.Layout
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.common_ui_compose.ui.component.ibanTextField.StatefulTextInput
import com.webank.common_ui_compose.ui.component.ibanTextField.StatefulTextInputState
import com.webank.design_system.component.ColorState
import com.webank.design_system.component.button.GhostButton
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.component.input.textFieldFromString
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.component.RegistrationTopBar
import com.webank.ui.acquisition.screen.onboarding.registration.models.InputFieldStatus

/**
 * Navigation is left to the caller. This function only decides when each callback fires: from back
 * presses, state events or button taps.
 */
@Composable
@ExperimentalComposeUiApi
@ExperimentalTextApi
internal fun IdVerificationPhoneNumberOTPScreen(
    viewModel: IdVerificationPhoneNumberOTPViewModel,
    navigateBack: () -> Unit,
    onContinue: () -> Unit,
    onEditPhoneNumberClicked: () -> Unit,
    onNavigateToClientService: () -> Unit,
    onError: (Exception) -> Unit
) {
    // The constant key makes this block run once when the screen enters composition, not on each
    // recomposition. The screen view is therefore tracked, and the phone number fetched, once per
    // visit.
    LaunchedEffect(key1 = true) {
        viewModel.trackScreen(screenTag = AcquisitionNonBiometricScreenTag.OtpEntry)
        viewModel.retrieveUserPhoneNumber()
    }
    // The system back gesture and the top bar's back action share this lambda, so both paths log
    // the same back event before navigating.
    val onNavigateBack: () -> Unit = {
        viewModel.trackEvent(eventTag = BackEventTag.CAActionBackEventTag, screenTag = AcquisitionNonBiometricScreenTag.OtpEntry)
        navigateBack()
    }
    BackHandler {
        onNavigateBack()
    }
    // With the default minimum lifecycle state, collection pauses while the screen is below
    // STARTED, so the events below are not consumed in the background.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Both one-shot events report consumption to clearEvents.
    EventEffect(event = state.signDocumentsEventEffect, onConsumed = viewModel::clearEvents) {
        onContinue()
    }
    EventEffectWithContent(
        event = state.onError, onConsumed = viewModel::clearEvents,
        content = { onError(it) }
    )
    // The overlay is shown only while loadingState is Loading. The form is still composed
    // alongside it.
    LoadingView(visible = state.loadingState is LoadingState.Loading)
    // Each UI action becomes one PhoneNumberOTPEvent, and every keystroke sends EditOTPEvent with
    // the field's new text.
    PhoneNumberOTPContent(
        state = state,
        onNavigateBack = onNavigateBack,
        sendSMS = { viewModel.onEvent(phoneNumberOTPEvent = PhoneNumberOTPEvent.RequestOTP) },
        resendSMS = { viewModel.onEvent(phoneNumberOTPEvent = PhoneNumberOTPEvent.ResendOTPEvent) },
        onOtpChanged = { viewModel.onEvent(phoneNumberOTPEvent = PhoneNumberOTPEvent.EditOTPEvent(it)) },
        signDocuments = { viewModel.onEvent(phoneNumberOTPEvent = PhoneNumberOTPEvent.SignDocumentsEvent(it)) },
        onEditPhoneNumberClicked = onEditPhoneNumberClicked,
        onNavigateToClientService = onNavigateToClientService
    )
}

/**
 * This stateless layer needs only a PhoneNumberOTPState and callbacks, which lets the preview
 * render it without a view model.
 */
@Composable
@ExperimentalComposeUiApi
@ExperimentalTextApi
internal fun PhoneNumberOTPContent(
    state: PhoneNumberOTPState,
    onNavigateBack: () -> Unit,
    sendSMS: () -> Unit,
    resendSMS: () -> Unit,
    onOtpChanged: (String) -> Unit,
    signDocuments: (String) -> Unit,
    onEditPhoneNumberClicked: () -> Unit,
    onNavigateToClientService: () -> Unit
) {
    Scaffold(
        topBar = { RegistrationTopBar(onNavigateBack = onNavigateBack, onNavigateToClientService = onNavigateToClientService) },
        bottomBar = {},
        backgroundColor = BFBTheme.colors.background,
        content = { innerPadding ->
            Box(modifier = Modifier.padding(bottom = innerPadding.calculateBottomPadding())) {
                DefaultContent(
                    state = state,
                    onEditPhoneNumberClicked = onEditPhoneNumberClicked,
                    sendSMS = sendSMS,
                    resendSMS = resendSMS,
                    onOtpChanged = onOtpChanged,
                    onSignDocuments = signDocuments
                )
            }
        }
    )
}

/**
 * Draws the whole form from state. Every cast to SignElectronically below is reached only after an
 * is check or after isSendSmsState is false.
 */
@Composable
private fun DefaultContent(
    state: PhoneNumberOTPState,
    onEditPhoneNumberClicked: () -> Unit,
    sendSMS: () -> Unit,
    resendSMS: () -> Unit,
    onOtpChanged: (String) -> Unit,
    onSignDocuments: (String) -> Unit
) {
    // The column scrolls and pads for the navigation bar and the keyboard, so the buttons can
    // remain reachable while the OTP field has focus.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(Layout.getHorizontalPadding())
            .navigationBarsPadding()
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.id_verification_alternative_biometric_phone_number_title),
            color = BFBTheme.colors.textPrimary,
            style = BFBTheme.typography.titleLarge
        )
        Text(
            text = stringResource(id = R.string.id_verification_alternative_biometric_phone_number_body),
            modifier = Modifier.padding(top = BFBTheme.dimens.small),
            color = BFBTheme.colors.textSecondary,
            style = BFBTheme.typography.bodyMedium
        )
        // Read-only phone number field; the trailing icon opens the phone number edition
        textFieldFromString(
            textValue = state.phoneNumber,
            keyboardType = KeyboardType.Text,
            modifier = Modifier.padding(top = BFBTheme.dimens.xLarge),
            placeholder = stringResource(R.string.id_verification_alternative_biometric_phone_number_placeholder),
            enabled = false,
            label = "",
            isError = false,
            textStyle = BFBTheme.typography.bodyLarge,
            colorsA = ColorState(
                active = BFBTheme.colors.textPrimary,
                disabled = BFBTheme.colors.textTertiary.copy(alpha = BFBTheme.alpha.disabled)
            ),
            colorsB = ColorState(active = BFBTheme.colors.textSecondary),
            trailingIcon = {
                IconButton(
                    onClick = { onEditPhoneNumberClicked() },
                    modifier = Modifier.padding(end = BFBTheme.dimens.xxSmall)
                ) {
                    Icon(imageVector = Icons.Filled.Edit, contentDescription = null)
                }
            }
        )
        Text(
            text = stringResource(id = R.string.id_verification_alternative_biometric_otp_title),
            modifier = Modifier.padding(top = BFBTheme.dimens.xLarge),
            color = BFBTheme.colors.textPrimary,
            style = BFBTheme.typography.titleSmall
        )
        Text(
            text = stringResource(id = R.string.id_verification_alternative_biometric_otp_body),
            modifier = Modifier.padding(top = BFBTheme.dimens.xSmall),
            color = BFBTheme.colors.textSecondary,
            style = BFBTheme.typography.bodyMedium
        )

        // The casts that follow treat any buttonState that is not SendSMS as SignElectronically.
        val isSendSmsState = state.buttonState is ButtonState.SendSMS
        // Maps the view model's validation status to field styling. SendSMS always gives DEFAULT;
        // SignElectronically gives SUCCESS for VALID and ERROR for INVALID. For example,
        // SignElectronically(INVALID, false) draws the field in its error style.
        val otpStatus = if (isSendSmsState) {
            StatefulTextInputState.DEFAULT
        } else when ((state.buttonState as ButtonState.SignElectronically).inputStatus) {
            InputFieldStatus.DEFAULT -> StatefulTextInputState.DEFAULT
            InputFieldStatus.VALID -> StatefulTextInputState.SUCCESS
            InputFieldStatus.INVALID -> StatefulTextInputState.ERROR
        }
        // The field shows state.otpCode rather than local text, so typed input appears only after
        // onOtpChanged round-trips through the view model. Whether the field accepts input comes
        // from isOtpCodeFieldEnabled, independently of buttonState.
        StatefulTextInput(
            textValue = state.otpCode,
            keyboardType = KeyboardType.Number,
            modifier = Modifier.padding(top = BFBTheme.dimens.medium),
            placeholder = stringResource(R.string.id_verification_alternative_biometric_otp_placeholder),
            label = "",
            state = otpStatus,
            enabled = state.isOtpCodeFieldEnabled,
            onValueChange = onOtpChanged
        )
        // True only in SignElectronically mode; it gates both the error text and the resend
        // button.
        val isOtpEntered = state.buttonState is ButtonState.SignElectronically
        // The message appears only for SignElectronically with INVALID status, and animates in and
        // out as that status changes.
        AnimatedVisibility(visible = isOtpEntered && (state.buttonState as ButtonState.SignElectronically).inputStatus == InputFieldStatus.INVALID) {
            Text(text = stringResource(id = R.string.id_verification_alternative_biometric_otp_placeholder))
        }
        // The label follows the same mode: the send label before a code is requested, the sign
        // label afterwards.
        val sendSmsOrSignBtnString = if (isSendSmsState) {
            stringResource(id = R.string.id_verification_alternative_biometric_send_sms_button)
        } else stringResource(id = R.string.id_verification_alternative_biometric_sign_button)
        // Reads state.otpCode from this composition. Each recomposition rebuilds the lambda, so a
        // click submits the OTP currently shown.
        val signDocumentsEvent = { onSignDocuments(state.otpCode) }
        // In SendSMS mode the button requests the code; otherwise it submits the current otpCode
        // for signing.
        val btnClicked = if (isSendSmsState) sendSMS else signDocumentsEvent
        // SendSMS is always clickable. Signing is enabled only for VALID status, so both DEFAULT
        // and INVALID block submission.
        val isBtnEnabled = if (isSendSmsState) true else {
            (state.buttonState as ButtonState.SignElectronically).inputStatus == InputFieldStatus.VALID
        }
        Spacer(modifier = Modifier.weight(1f, true))
        PrimaryButton(
            modifier = Modifier
                .wrapContentSize(Alignment.BottomStart)
                .padding(top = BFBTheme.dimens.large),
            text = sendSmsOrSignBtnString,
            onClick = btnClicked,
            enabled = isBtnEnabled
        )
        // Resend is offered only in SignElectronically mode. Whether it is clickable depends on
        // isResendOTPEnabled.
        AnimatedVisibility(visible = isOtpEntered) {
            // Read into a local so the is check below can smart-cast it. During its exit
            // animation, AnimatedVisibility still composes this content, so buttonState may
            // already be SendSMS; the fallback then keeps resend disabled.
            val buttonState = state.buttonState
            GhostButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                text = stringResource(id = R.string.id_verification_alternative_biometric_resend_sms_button),
                enabled = if (buttonState is ButtonState.SignElectronically) buttonState.isResendOTPEnabled else false,
                onClick = resendSMS
            )
        }
    }
}

/**
 * Renders the content in SignElectronically mode with INVALID status and resend off. The field
 * uses error styling, the message is shown, the sign button is disabled, and resend is visible but
 * not clickable.
 */
@Composable
private fun IdVerificationPhoneNumberOTPScreenPreview() {
    PhoneNumberOTPContent(
        state = PhoneNumberOTPState(
            buttonState = ButtonState.SignElectronically(InputFieldStatus.INVALID, false),
            isOtpCodeFieldEnabled = true
        ),
        onNavigateBack = {},
        sendSMS = {},
        resendSMS = {},
        onOtpChanged = {},
        signDocuments = {},
        onEditPhoneNumberClicked = {},
        onNavigateToClientService = {}
    )
}
