/*
 * Adapts a field's focus callback: onFocusLost runs only when focus is gained and the residence is
 * France.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidencecity

internal class CityFocusLostHandler(private val isFrance: Boolean, private val onFocusLost: () -> Unit) :
    Function1<Boolean, Unit> {
    override operator fun invoke(focused: Boolean) {
        if (focused && isFrance) onFocusLost()
    }
}
