package com.webank.ui.account.screen.confirmation

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState

/**
 * Suspend callable that shows a snackbar on the scaffold. The snackbar only contains the
 * message of messageState, and visibleState is set to false after the message has been shown.
 */
internal class SnackbarMessageEffect(
    private val scaffoldState: ScaffoldState,
    private val messageState: MutableState<String>,
    private val visibleState: MutableState<Boolean>
) {

    /**
     * showSnackbar suspends until the snackbar is dismissed or times out. If the coroutine is
     * cancelled first, visibleState stays true.
     */
    suspend fun run() {
        scaffoldState.snackbarHostState.showSnackbar(messageState.value)
        visibleState.value = false
    }

}
