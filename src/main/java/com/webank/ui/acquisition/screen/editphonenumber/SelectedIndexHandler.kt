/*
 * Wraps an Int callback in a class and forwards each value unchanged.
 */
package com.webank.ui.acquisition.screen.editphonenumber

class SelectedIndexHandler(
    private val onSelected: (Int) -> Unit
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        onSelected(value)
    }
}
