/*
 * Calls that the content lambda of AutoCompleteBox can make: pass query text, show or hide the
 * suggestions, and register the selection callback.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.autocompletesearchbar

import androidx.compose.runtime.Stable

@Stable
interface AutoCompleteScope<T : AutoCompleteEntity> {
    fun onQueryChanged(query: String)
    fun setExpanded(expanded: Boolean)
    fun onItemSelected(onSelected: (T) -> Unit = {})
}
