/*
 * Back-navigation callback that takes no arguments, does nothing and returns Unit.
 */
package com.webank.ui.savings.creation.products

internal object ProductChoicePreviewNavigateBack : () -> Unit {
    override fun invoke() =
        Unit
}
