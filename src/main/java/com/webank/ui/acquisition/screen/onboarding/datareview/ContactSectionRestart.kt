package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

// Re-runs the section when Compose restarts its group.
internal class ContactSectionRestart(
    private val applicantData: State<ApplicantData?>,
    private val onAction: () -> Unit
) {
    @Composable
    operator fun invoke() {
        ContactSection( applicantData, onAction)
    }
}
