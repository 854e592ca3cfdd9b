/*
 * Sets the upload flag on the side 1 step, or does nothing if that step is not yet recorded.
 */
package com.welnolin.idcheckio.sdk.service.event

internal class Side1UploadSetter(private val useUpload: Boolean) : () -> Unit {

    override fun invoke() {
        EventLogService.eventLog.stepSide1?.useUpload = useUpload
    }
}
