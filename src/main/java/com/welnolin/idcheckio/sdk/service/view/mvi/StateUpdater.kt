/*
 * Contract for applying a reducer from SdkState to an updated sub-state.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal interface StateUpdater {
    fun updateState(handler: (oldState: SdkState) -> State)
}
