package com.webank.ui.account.screen.confirmation

import androidx.compose.runtime.MutableState

/*
 * Store the given text and mark it as visible in one action.
 */
internal class ApplyTextAction(
    private val textState: MutableState<String>,
    private val value: String,
    private val visibleState: MutableState<Boolean>,
) : () -> Unit {

    override operator fun invoke() {
        // Both writes happen in one call, so the text and the visible flag change together.
        textState.value = value
        visibleState.value = true
    }

}
