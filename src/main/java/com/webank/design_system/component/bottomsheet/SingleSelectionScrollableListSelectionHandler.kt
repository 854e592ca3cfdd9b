/*
 * Takes an index, a checked flag and an item; an unchecked call does nothing.
 */
package com.webank.design_system.component.bottomsheet

private class SingleSelectionScrollableListSelectionHandler() : Function3<Int, Boolean, Any?, Unit> {
    override fun invoke(index: Int, checked: Boolean, item: Any?) {
        if (checked) {
            throw NullPointerException()
        }
    }
}
