/*
 * Shows the email-change success message by passing both callbacks and the edit-email success
 * string to the shared ResultScreen. The preview renders the same screen with no-op callbacks.
 */
package com.webank.ui.acquisition.screen.profile.information

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.bforbank.android.R
import com.webank.ui.acquisition.screen.profile.ResultScreen

@Composable
fun ProfileEditEmailResultScreen(
    onCreated: () -> Unit,
    onContinue: () -> Unit
) {
    ResultScreen(
        onCreated = onCreated,
        onContinue = onContinue,
        msgResID = R.string.settings_profile_edit_email_success
    )
}

@Preview
@Composable
private fun ProfileEditEmailResultScreenPreview() {
    ResultScreen(
        onCreated = {},
        onContinue = {},
        msgResID = R.string.settings_profile_edit_email_success
    )
}
