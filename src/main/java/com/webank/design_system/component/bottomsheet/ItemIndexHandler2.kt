/*
 * Same forwarding as ItemIndexHandler: passes the index straight through.
 */
package com.webank.design_system.component.bottomsheet

internal class ItemIndexHandler2(private val onItemIndexChange: (Int) -> Unit) :
    (Int) -> Unit {

    override fun invoke(item: Int) = onItemIndexChange(item)
}
