/*
 * A singleton callback that takes a String and does nothing with it.
 */
package com.webank.design_system.component.input

internal object EmptyValuePreviewOnValueChange : Function1<String, Unit> {
    override fun invoke(it: String) { }
}
