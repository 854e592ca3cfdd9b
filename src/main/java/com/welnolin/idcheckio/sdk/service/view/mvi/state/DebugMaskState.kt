/*
 * MVI state holding a list of debug masks, empty by default and mutable despite val.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi.state

import com.welnolin.idcheckio.sdk.bean.DebugMask
import com.welnolin.idcheckio.sdk.service.view.mvi.State

data class DebugMaskState(
        val debugMaskList: ArrayList<DebugMask> = ArrayList()
) : State
