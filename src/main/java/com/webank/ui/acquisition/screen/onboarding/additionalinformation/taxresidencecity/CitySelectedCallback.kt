/*
 * Wraps a plain String handler as a named callback type that forwards the chosen city unchanged.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidencecity

internal fun interface CitySelectedCallback : (String) -> Unit

internal fun CitySelectedCallback(onSelected: (String) -> Unit) = CitySelectedCallback {
    onSelected(it)
}
