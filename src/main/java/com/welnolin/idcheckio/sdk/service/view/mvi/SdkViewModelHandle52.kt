/*
 * Predicate that matches a debug mask whose id equals the id carried by a SdkAction.ClearDebugMask
 * action.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.bean.DebugMask

class SdkViewModelHandle52(private val action: SdkAction) :
    Function1<DebugMask, Boolean> {
    override fun invoke(mask: DebugMask) = mask.id == (action as SdkAction.ClearDebugMask).id
}
