/*
 * Index key function that never returns; every call throws NullPointerException.
 */
package com.webank.ui.savings.dashboard.transaction

private object SheetContentKey : (Int) -> Any? {
    override fun invoke(index: Int): Any = throw NullPointerException()
}
