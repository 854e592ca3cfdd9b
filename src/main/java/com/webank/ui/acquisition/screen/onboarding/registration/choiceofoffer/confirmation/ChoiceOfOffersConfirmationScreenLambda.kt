package com.webank.ui.acquisition.screen.onboarding.registration.choiceofoffer.confirmation

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.webank.androidapp.ui.component.addSpacerWithInsets

/**
 * Draws only an inset-sized spacer and takes no state or callbacks.
 */
val ChoiceOfOffersConfirmationScreenLambda: @Composable () -> Unit = {
    addSpacerWithInsets(WindowInsets, Modifier)
}
