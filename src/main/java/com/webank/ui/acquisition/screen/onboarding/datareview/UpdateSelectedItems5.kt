/*
 * A string function object that returns its input unchanged.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

internal object UpdateSelectedItems5 : (String) -> String {
    override fun invoke(it: String): String {
        return it
    }
}
