package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidencecity

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.webank.androidapp.ui.component.addSpacerWithInsets

internal object `ComposableSingletons$AdditionalInformationTaxResidenceCityScreenKt` {
    /**
     * Held in an object, so every caller reuses one lambda instance.
     */
    val insetsSpacer: @Composable () -> Unit = {
        addSpacerWithInsets(WindowInsets, Modifier)
    }
}
