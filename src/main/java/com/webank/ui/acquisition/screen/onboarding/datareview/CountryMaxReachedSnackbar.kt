/*
 * Content shown inside an animated visibility block when a country limit is reached. The boolean
 * state chooses which error text appears. Dismissal goes through a remembered action object that
 * wraps the caller's callback.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.bforbank.android.R
import com.webank.androidapp.ui.component.getStringResource
import com.webank.design_system.component.snackbar.InfoSnackBar

internal class CountryMaxReachedSnackbar(
    private val maxReachedState: State<Boolean>,
    private val onDismiss: () -> Unit
) : Function3<AnimatedVisibilityScope, Composer?, Int, Unit> {
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer?,
        changed: Int
    ) {
        // True shows the nationalities limit message, and false falls back to the tax residence
        // limit message.
        val message = if (maxReachedState.value) {
            R.string.additional_information_nationalities_screen_max_residences_error
        } else {
            R.string.additional_information_tax_residence_screen_max_residences_error
        }
        // Keyed on onDismiss, so the action object is rebuilt only when a different callback is
        // passed in.
        val dismissAction = remember(onDismiss) { CountryMaxReachedSnackbarAction(onDismiss) }
        InfoSnackBar(text = getStringResource(message), action = dismissAction)

    }
}
