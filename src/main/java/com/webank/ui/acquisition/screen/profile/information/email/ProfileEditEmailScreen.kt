/*
 * Renders the profile screen for editing the email address and connects it to two view models. The
 * edit view model supplies loading and validation state, plus one-shot success and exception
 * events. The shared profile view model supplies the stored email. Each keystroke is classified
 * against the pending email and the platform email pattern, then written into the edit state. The
 * content reads that state back to flag errors and to enable the submit button, which calls
 * showSCA with the authentication controller.
 */
package com.webank.ui.acquisition.screen.profile.information.email

import android.util.Patterns
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.webank.analytics.core.model.event.BackEventTag
import com.webank.analytics.core.model.screen.AcquisitionProfileScreenTag
import com.webank.common_ui_compose.statusbar.setDarkStatusBarColors
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.component.input.textFieldCore
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.component.SimpleProfileTopBar
import com.webank.ui.acquisition.screen.onboarding.registration.models.InputFieldStatus
import com.webank.ui.acquisition.screen.profile.information.ProfileInformationViewModel
import com.webank.ui.acquisition.utils.BackButtonHandler
import com.webank.utils.authentication.AuthenticationController
import kotlinx.coroutines.flow.update

@Composable
fun ProfileEditEmailScreen(
    authenticationController: AuthenticationController,
    sharedViewModel: ProfileInformationViewModel,
    viewModel: ProfileEditEmailViewModel,
    navigateBack: () -> Unit,
    openEditSuccessScreen: () -> Unit,
    onError: (Exception) -> Unit,
) {
    setDarkStatusBarColors()
    // The top bar and the system back press both go through this lambda, so the back event is
    // tracked before navigating.
    val navigateBackWithTracking = {
        viewModel.trackEvent(BackEventTag.CAActionBackEventTag, AcquisitionProfileScreenTag.ProfileEditEmail)
        navigateBack()
    }
    // Routes system back presses through the same tracked navigation that the top bar uses.
    BackButtonHandler(remember(navigateBackWithTracking) { { navigateBackWithTracking() } })
    val lifecycleOwner = LocalLifecycleOwner.current
    // observe runs again on every recomposition, so the observer is remembered per onError.
    // LiveData ignores a repeat registration of the same observer instance with the same owner, so
    // this avoids adding duplicate observers.
    viewModel.exceptionEvent.observe(
        lifecycleOwner,
        remember(onError) { Observer<Exception> { exception -> onError(exception) } },
    )
    viewModel.successEvent.observe(
        lifecycleOwner,
        remember(openEditSuccessScreen) {
            // Only a true value opens the success screen, and a false emission is ignored.
            Observer<Boolean> { success ->
                if (success) {
                    openEditSuccessScreen()
                }
            }
        },
    )
    val state by viewModel.state.collectAsStateWithLifecycle()
    val profileInformationState by sharedViewModel.profileState.collectAsStateWithLifecycle()

    // Runs once when the screen enters composition. It reads the stored email directly from the
    // flow's current value, and onEmailChanged then uses that value as its baseline.
    LaunchedEffect(true) {
        viewModel.trackScreen(AcquisitionProfileScreenTag.ProfileEditEmail)
        viewModel.pendingEmail = sharedViewModel.profileState.value.email
    }

    // Shown only while state.isLoading is true, for example during the submit flow.
    LoadingView(visible = state.isLoading)
    ProfileEditEmailScaffold(
        emailFromDB = profileInformationState.email,
        state = state,
        navigateBack = navigateBackWithTracking,
        onEmailChanged = { newEmail ->
            // An unchanged email keeps the neutral status
            val isValidEmail =
                when {
                    newEmail == viewModel.pendingEmail -> InputFieldStatus.DEFAULT
                    Patterns.EMAIL_ADDRESS
                        .matcher(newEmail)
                        .matches() -> InputFieldStatus.VALID

                    else -> InputFieldStatus.INVALID
                }
            viewModel.mutableState.update {
                // isEmailValid is reset on every edit, which hides the error text under the field
                // until the view model marks it INVALID again.
                it.copy(
                    emailValue = newEmail,
                    isEmailSyntaxValid = isValidEmail,
                    isEmailValid = InputFieldStatus.DEFAULT,
                )
            }
        },
        onSubmit = {
            viewModel.showSCA(authenticationController) { error -> onError(error) }
        },
    )
}

@Composable
fun ProfileEditEmailScaffold(
    emailFromDB: String,
    state: EditEmailState,
    navigateBack: () -> Unit,
    onEmailChanged: (String) -> Unit,
    onSubmit: () -> Unit,
) {
    Scaffold(
        topBar = {
            SimpleProfileTopBar(
                stringResource(R.string.settings_profile_edit_email_title),
                navigateBack,
            )
        },
        bottomBar = {},
        backgroundColor = BFBTheme.colors.background,
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
            DefaultContent(emailFromDB, state, onEmailChanged, onSubmit)
        }
    }
}

@Composable
private fun DefaultContent(
    emailFromDB: String,
    state: EditEmailState,
    onEmailChanged: (String) -> Unit,
    onSubmit: () -> Unit,
) {
    val header = stringResource(R.string.settings_profile_edit_email_header)
    val body = stringResource(R.string.settings_profile_edit_email_body)
    // Not keyed on emailFromDB, so the field is seeded once and later changes to the stored email
    // do not overwrite what the user has typed.
    val emailValue = remember { mutableStateOf(emailFromDB) }
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(BFBTheme.spacing.contentPadding)
                .verticalScroll(rememberScrollState())
                .navigationBarsPadding()
                .imePadding(),
    ) {
        Text(
            text = header,
            modifier = Modifier.padding(top = BFBTheme.spacing.sectionSpacing),
            color = BFBTheme.colors.textPrimary,
            style = BFBTheme.typography.headline,
        )
        Text(
            text = body,
            modifier = Modifier.padding(top = BFBTheme.spacing.sectionSpacing),
            color = BFBTheme.colors.textSecondary,
            style = BFBTheme.typography.body,
        )
        // isError reflects only the local syntax check. The submit button below is enabled only
        // when that check is VALID.
        textFieldCore(
            textValue = emailValue,
            keyboardType = KeyboardType.Email,
            modifier = Modifier.padding(top = BFBTheme.spacing.inputSpacing),
            label = stringResource(R.string.input_email_screen_edit_email),
            isError = state.isEmailSyntaxValid == InputFieldStatus.INVALID,
            onValueChange = onEmailChanged,
        )
        // This is a separate flag from the syntax status, set through isEmailValid, and it is
        // cleared on each keystroke.
        AnimatedVisibility(visible = state.isEmailValid == InputFieldStatus.INVALID) {
            Text(text = stringResource(R.string.input_email_screen_error_email))
        }
        // Takes the remaining height so the button sits at the bottom
        PrimaryButton(
            text = stringResource(R.string.settings_profile_edit_email_button),
            onClick = onSubmit,
            modifier =
                Modifier
                    .weight(1f)
                    .wrapContentHeight(Alignment.Bottom),
            enabled = state.isEmailSyntaxValid == InputFieldStatus.VALID,
        )
    }
}
