/*
 * Holds the email, flags, message resource id, callbacks, coroutine scope and bottom-sheet state.
 * Calling it as a composable passes these inputs to DefaultContent inside a Box. The email-change
 * callback is a HideSheetAction built from the sheet state and scope, and the password-change
 * callback is NoOpAction.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

/**
 * The opt-in is required because ModalBottomSheetState is an experimental Material API.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class CheckEmailScreenContent(
    private val email: String,
    private val enabled: Boolean,
    private val messageResId: Int,
    private val canResend: Boolean,
    private val onResend: () -> Unit,
    private val onContinue: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onClose: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Only the bottom inset of innerPadding is applied; the top and side insets are ignored.
        Box(
            modifier = Modifier.padding(bottom = innerPadding.calculateBottomPadding())
        ) {
            // remember keyed on onResend keeps the same wrapper lambda across recompositions and
            // makes a new one only when a different onResend instance arrives. HideSheetAction, by
            // contrast, is constructed again on every composition.
            DefaultContent(
                email = email,
                enabled = enabled,
                messageResId = messageResId,
                canResend = canResend,
                onResend = remember(onResend) { { onResend() } },
                onEmailChange = HideSheetAction(sheetState, coroutineScope),
                onPasswordChange = NoOpAction,
                onContinue = onContinue,
                onDismiss = onDismiss,
                onClose = onClose
            )
        }
    }
}
