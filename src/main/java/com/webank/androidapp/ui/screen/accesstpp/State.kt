/*
 * Screen state pairing consent loading status with the action outcome; DEFAULT is loading with no
 * action yet.
 */
package com.webank.androidapp.ui.screen.accesstpp

data class State(
    val accessState: TPPAccessState,
    val actionState: TPPActionResult
) {
    companion object {
        val DEFAULT = State(
            accessState = TPPAccessState.Loading,
            actionState = TPPActionResult.Idle
        )
    }
}
