package com.welnolin.idcheckio.ips.common

import androidx.navigation.NavDirections

/**
 * Sealed class defining navigation instruction from ViewModel to the Fragment.
 *
 */
sealed class NavigationCommand {

    /**
     * Destination provided with navArgs.
     *
     * @property directions for the destination.
     */
    data class To(val directions : NavDirections) : NavigationCommand()

    /**
     * Come back in the previous fragment.
     */
    object Back : NavigationCommand()
}
