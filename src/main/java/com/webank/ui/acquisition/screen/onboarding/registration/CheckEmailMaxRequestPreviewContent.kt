/*
 * Composable lambda that renders ModalSheetScreen with one fixed sample RegistrationState and
 * do-nothing handlers, for previewing the check-email screen.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import androidx.compose.runtime.Composable
import com.webank.ui.acquisition.screen.onboarding.registration.models.RegistrationState

internal class CheckEmailMaxRequestPreviewContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are positional, so each preview object must sit in the slot whose function
        // type it matches.
        ModalSheetScreen(
            RegistrationState("email@yopmail.com", true, 957),
            PreviewNoOp1,
            PreviewNoOp2,
            PreviewNoOp3,
            PreviewScreenTagHandler,
            PreviewNoOp5,
            PreviewNoOp6,
            PreviewNoOp7,
            PreviewNoOp8,
            PreviewStringHandler,
            PreviewNoOp10,
        )
    }
}
