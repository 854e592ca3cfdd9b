/*
 * Function object that maps an item index to a value of any type, possibly null.
 */
package com.webank.design_system.component.bottomsheet

private class SingleSelectionScrollableListContentTypeHandler() : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        throw NullPointerException()
    }
}
