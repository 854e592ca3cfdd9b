/*
 * Function object whose invocation simply runs the wrapped action lambda.
 */
package com.webank.ui.card.cardstatusentry.main.cardmenu

internal class LockedCardMenuAction15(
        private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
