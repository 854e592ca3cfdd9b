/*
 * Shows an info snackbar with the max-residences error text, whose action calls the onDismiss
 * callback given at construction.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.nationalities

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.design_system.component.snackbar.InfoSnackBar

internal class MaxResidencesErrorSnackbar(
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        val message = stringResource(R.string.additional_information_nationalities_screen_max_residences_error)
        // Keyed on onDismiss, the action lambda is kept across recompositions and is rebuilt only
        // when a different onDismiss is supplied.
        val onAction = remember(onDismiss) { { onDismiss() } }
        InfoSnackBar(
            text = message,
            action = onAction
        )
    }
}
