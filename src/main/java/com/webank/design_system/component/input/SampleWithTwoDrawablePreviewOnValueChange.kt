/*
 * Takes a string and discards it, because the body does nothing.
 */
package com.webank.design_system.component.input

internal fun SampleWithTwoDrawablePreviewOnValueChange(it: String) {
    // Nothing :)
}
