package com.welnolin.idcheckio.sdk.module.ui

import com.welnolin.idcheckio.sdk.service.camera.view.SurfaceViewRenderer

/**
 * Preview ready listener
 *
 */
interface IPreviewReadyListener {
    /**
     * On camera ready
     *
     * @param cameraView camera preview view
     */
    fun onCameraReady(cameraView: SurfaceViewRenderer?)
}
