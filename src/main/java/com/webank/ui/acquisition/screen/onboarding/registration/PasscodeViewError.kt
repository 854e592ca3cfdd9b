/*
 * Shows the passcode error text with its link text and hands ErrorText an action that hides the
 * error, reports an empty passcode, then calls onResend. The action is remembered so it is rebuilt
 * only when the state or either callback changes.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.res.stringResource

import com.bforbank.android.R
import com.webank.design_system.component.text.ErrorText
import com.webank.design_system.foundation.BFBTheme

private class PasscodeViewError(
    private val showError: MutableState<Boolean>,
    private val onPasscodeEntered: (String) -> Unit,
    private val onResend: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        ErrorText(
            Modifier.padding(top = BFBTheme.spacing.medium),
            stringResource(R.string.pass_code_screen_code_error),
            stringResource(R.string.pass_code_screen_code_error_link),
            remember(showError, onPasscodeEntered, onResend) {
                {
                    // The error flag is reset first, before either callback runs.
                    showError.value = false
                    // Passing an empty string reports a blank passcode to the caller before the
                    // resend.
                    onPasscodeEntered("")
                    onResend()
                }
            },
        )
    }
}
