package com.welnolin.idcheckio.sdk.manager.steps

/** A step's answer channel handed to the UI with a tutorial or a popup. */
interface Callback

interface SuccessOrFailure : Callback {
    fun onSuccess()
    fun onFailure()
}

/** Default callback of a tutorial state: both answers do nothing. */
class SuccessOrFailureNoOp : SuccessOrFailure {
    override fun onSuccess() {}
    override fun onFailure() {}
}

/** Answer of the upload-or-camera choice. */
interface UploadCallback : Callback {
    fun onCamera()
    fun onUpload()
    fun onFailure()
}
