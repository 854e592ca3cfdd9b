package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags

// Re-runs the section when Compose restarts its group.
internal class ContactSectionRestart(
    private val flags: Int,
    private val applicantData: State<ApplicantData?>,
    private val onAction: () -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Argument order differs from the other sections: flags come before composer, with the
        // lowest bit forced on.
        ContactSection(updateChangedFlags(flags or 1), composer, applicantData, onAction)
    }
}
