package com.welnolin.idcheckio.sdk.manager

/**
 * Callback to get upload done event
 */
interface IUpload {
    /**
     * Only a non-null file name is passed, with no success or failure status.
     */
    fun onUploadDone(filename: String)
}
