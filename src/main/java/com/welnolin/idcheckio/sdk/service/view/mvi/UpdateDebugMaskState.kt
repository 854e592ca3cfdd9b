/*
 * Reducer that puts the debug mask list given at construction into the debug mask state, keeping
 * that state's other fields.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.bean.DebugMask
import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState
import java.util.ArrayList

class UpdateDebugMaskState(private val quadList: ArrayList<DebugMask>) :
    Function1<SdkState, State> {
    override fun invoke(state: SdkState) = state.debugMaskState.copy(debugMaskList = quadList)
}
