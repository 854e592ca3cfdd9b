/*
 * Stores a new search query and, when a matcher is given, narrows options to the matching ones and
 * marks which of them also appear in selectedFilter.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.MutableState
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class CountrySelectionChange(
    private val selectionState: MutableState<String>,
    private val matcher: Function2<String, Any?, Boolean>?,
    private val options: List<Any?>,
    private val selectedIndices: MutableState<List<Int>>,
    private val selectedItems: MutableState<List<Any?>>,
    private val selectedFilter: MutableState<List<Any?>>
) : Function1<String, Unit> {
    override fun invoke(newQuery: String) {
        selectionState.value = newQuery

        matcher?.let { queryMatcher ->
            val matchingOptions =
                options.filter {
                    option ->
                    queryMatcher(selectionState.value, option)
                }
            // The indices count positions in matchingOptions, not in options. For example, with
            // options [A, B, C], where B and C match and only C is in selectedFilter, the result
            // is [1].
            selectedIndices.value =
                matchingOptions.mapIndexedNotNull {
                    index, option ->
                    index.takeIf { option in selectedFilter.value }
                }.toList()

            selectedItems.value = matchingOptions
        }
    }
}
