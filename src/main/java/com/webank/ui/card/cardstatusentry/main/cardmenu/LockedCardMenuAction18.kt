/*
 * Singleton no-op action; invoking it has no effect at all.
 */
package com.webank.ui.card.cardstatusentry.main.cardmenu

internal object LockedCardMenuAction18 : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
