/*
 * Wraps a string callback so each query text is passed unchanged to onQueryChange.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidencecity

private class CitySelectionSheetQueryChange(private val onQueryChange: (String) -> Unit) :
    Function1<String, Unit> {
    override operator fun invoke(query: String) = onQueryChange(query)
}
