/*
 * Maps a list index to a value; every in-range index yields null.
 */
package com.webank.ui.savings.dashboard.transaction

import com.webank.ui.savings.dashboard.transaction.menu.SavingMenuItem

private class SheetContentItems(
    private val items: List<SavingMenuItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Only effect: throws IndexOutOfBoundsException for an out-of-range index.
        items[index]
        return null
    }
}
