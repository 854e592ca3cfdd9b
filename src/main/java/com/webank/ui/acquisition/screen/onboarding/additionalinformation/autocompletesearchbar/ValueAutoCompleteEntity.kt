/*
 * Pairs a held value with a filter that decides whether it matches a query.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.autocompletesearchbar

import androidx.compose.runtime.Stable

@Stable
interface ValueAutoCompleteEntity<T> : AutoCompleteEntity {
    val value: T
    fun filter(query: String): Boolean
}
