/*
 * Wraps a lambda as a Function0 object whose invoke just calls it.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

class DelegatingAction(
    private val action: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        action()
    }
}
