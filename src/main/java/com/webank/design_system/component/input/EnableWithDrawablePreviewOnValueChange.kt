/*
 * A singleton String callback that ignores its argument, used by the enabled-with-drawable
 * preview.
 */
package com.webank.design_system.component.input

internal object EnableWithDrawablePreviewOnValueChange : Function1<String, Unit> {
    override fun invoke(it: String) { }
}
