/*
 * Forwards an item index unchanged to the wrapped callback.
 */
package com.webank.design_system.component.bottomsheet

internal class ItemIndexHandler(private val onItemIndexChange: (Int) -> Unit) :
    (Int) -> Unit {

    override fun invoke(item: Int) = onItemIndexChange(item)
}
