/*
 * A singleton String callback that ignores its argument, used by the disabled preview.
 */
package com.webank.design_system.component.input

internal object DisabledPreviewOnValueChange : Function1<String, Unit> {
    override fun invoke(it: String) { }
}
