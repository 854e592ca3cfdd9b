/*
 * Renders the email-edit scaffold in the IDE preview with a sample stored email, default state and
 * no-op callbacks.
 */
package com.webank.ui.acquisition.screen.profile.information.email

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun ProfileEditEmailScreenPreview() {
    ProfileEditEmailScaffold(
        emailFromDB = "user@mail.example",
        state = EditEmailState(),
        navigateBack = {},
        onEmailChanged = {},
        onSubmit = {},
    )
}
