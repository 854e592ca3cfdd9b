/*
 * Upload step for the second side, which reuses all of StepUploadSide1's picking, checking and
 * temp-file logic and its didUserUseUpload prerequisite.
 */
package com.welnolin.idcheckio.sdk.manager.steps.impl

import androidx.fragment.app.Fragment
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.manager.IUpload
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider
import com.welnolin.idcheckio.sdk.manager.steps.StepFinishedHandler
import com.welnolin.idcheckio.sdk.service.event.EventLogService

class StepUploadSide2(
    captureParams: CaptureParams,
    statesProvider: IStatesProvider,
    msgHandler: IMsgHandler,
    stepFinishedHandler: StepFinishedHandler,
    uploadCallback: IUpload,
    fragment: Fragment
) : StepUploadSide1(
    captureParams = captureParams,
    statesProvider = statesProvider,
    msgHandler = msgHandler,
    stepFinishedHandler = stepFinishedHandler,
    uploadCallback = uploadCallback,
    fragment = fragment
) {

    /**
     * This override changes only the analytics event, so that side-2 uploads are logged separately
     * from side-1 uploads.
     */
    override fun sendEvent() {
        EventLogService.useScope { it.side2Upload(true) }
    }

}
