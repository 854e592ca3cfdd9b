/*
 * Asks the Camera1 autofocus service for one focus pass.
 */
package com.welnolin.idcheckio.sdk.module.ui.command

import com.welnolin.idcheckio.sdk.service.camera.camera1.Camera1Service

class OneShotFocus(private var mCameraService : Camera1Service?) : Command {

    override fun execute() {
        // Both null checks make execute do nothing when the service or its autofocus part is null.
        mCameraService?.camera1AutoFocusService?.oneShotFocus()
    }
}
