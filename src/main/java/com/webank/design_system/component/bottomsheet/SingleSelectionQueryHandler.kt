/*
 * Function object that receives a new string value as its only argument.
 */
package com.webank.design_system.component.bottomsheet

private class SingleSelectionQueryHandler() : Function1<String, Unit> {
    init {
        throw NullPointerException()
    }

    override fun invoke(newValue: String) {
        throw NullPointerException()
    }
}
