/*
 * Sets the upload flag on the side 2 step, or does nothing if that step is not yet recorded.
 */
package com.welnolin.idcheckio.sdk.service.event

internal class Side2UploadSetter(private val useUpload: Boolean) : () -> Unit {

    override fun invoke() {
        EventLogService.eventLog.stepSide2?.useUpload = useUpload
    }
}
