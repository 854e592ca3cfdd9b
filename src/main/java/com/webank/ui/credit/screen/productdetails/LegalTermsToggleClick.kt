/*
 * Builds a click handler that flips the shared expanded state each time it runs.
 */
package com.webank.ui.credit.screen.productdetails

import androidx.compose.runtime.MutableState

fun LegalTermsToggleClick(expanded: MutableState<Boolean>) = {
    val state = expanded.value
    expanded.value = !state
}
