/*
 * Forwards each selected or deselected flag unchanged to the wrapped callback.
 */
package com.webank.design_system.component.bottomsheet

internal class SelectionHandler(private val onSelectionChange: (Boolean) -> Unit) :
    (Boolean) -> Unit {

    override fun invoke(selected: Boolean) = onSelectionChange(selected)
}
