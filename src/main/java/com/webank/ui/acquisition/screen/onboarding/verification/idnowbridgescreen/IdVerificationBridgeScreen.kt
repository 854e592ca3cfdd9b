package com.webank.ui.acquisition.screen.onboarding.verification.idnowbridgescreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

// Screen without content that calls onContinue once when it is first composed

@Composable
fun IdVerificationBridgeScreen(onContinue: () -> Unit) {
    // A constant key stops recomposition from rerunning onContinue; leaving and re-entering
    // composition runs it again.
    LaunchedEffect(key1 = true) {
        onContinue()
    }
}
