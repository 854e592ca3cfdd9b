/*
 * A singleton String callback that ignores its argument, used by the preview with both icons.
 */
package com.webank.design_system.component.input

internal object LeadingComposableTrailingDrawableOnValueChange : Function1<String, Unit> {
    override fun invoke(it: String) { }
}
