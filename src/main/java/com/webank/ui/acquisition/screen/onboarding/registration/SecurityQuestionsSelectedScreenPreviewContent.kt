package com.webank.ui.acquisition.screen.onboarding.registration

import androidx.compose.runtime.Composable
import com.webank.common_ui_compose.ui.component.dialog.LoadingView

@Composable
private fun SecurityQuestionsSelectedScreenPreview() {
    LoadingView(false)
    // Preview with the first question preset; the other texts keep their defaults and continue is off.
    ScreenPreview("Quelle est le modèle de votre première voiture", continueEnabled = false)
}
