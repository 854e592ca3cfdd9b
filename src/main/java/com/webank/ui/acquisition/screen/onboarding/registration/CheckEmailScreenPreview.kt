/*
 * Shows CheckEmailScreen in the Compose preview pane with a sample email, isLoading false, and a
 * do-nothing object for each of the ten handlers.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.webank.ui.acquisition.screen.onboarding.registration.models.RegistrationState

@Preview
@Composable
private fun CheckEmailScreenPreview() {
    // The arguments are positional, so their order must follow CheckEmailScreen's parameter list.
    CheckEmailScreen(
        RegistrationState(
            emailValue = "email@yopmail.com",
            isLoading = false
        ),
        PreviewAction1(),
        PreviewAction2(),
        PreviewAction3(),
        PreviewScreenTagAction(),
        PreviewAction5(),
        PreviewAction6(),
        PreviewAction7(),
        PreviewAction8(),
        PreviewEmailAction(),
        PreviewAction10()
    )
}
