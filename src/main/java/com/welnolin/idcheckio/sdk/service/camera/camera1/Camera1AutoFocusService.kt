/*
 * Drives focus through the Camera held by Camera1Service and keeps the outcome in status, which
 * getAutoFocusStatus returns. startAutofocus switches to continuous-picture mode when the camera
 * supports it, except for liveness captures. oneShotFocus and autofocusZone run a single autoFocus
 * whose callback sets FOCUSED or NOT_FOCUSED. stopAutoFocus cancels focus and resets status to
 * null, while calls that need the camera skip their work when it is null.
 */
package com.welnolin.idcheckio.sdk.service.camera.camera1

import android.hardware.Camera
import com.welnolin.idcheckio.sdk.bean.AutoFocusStatus
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.service.camera.AutoFocusService
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse

/**
 * Autofocus on the legacy camera: continuous focus while started, and one-shot focus on demand.
 * A liveness capture uses the front camera, which keeps its own focus.
 */
class Camera1AutoFocusService(
    private val camera1Service: Camera1Service,
    private val documentType: DocumentType
) : AutoFocusService {

    private var status: AutoFocusStatus? = null

    init {
        // Registering here lets Camera1Service stop focus in stopCamera and forward autofocusZone,
        // so building this object is enough to wire it.
        camera1Service.camera1AutoFocusService = this
    }

    override fun startAutofocus() {
        // For liveness, the focus mode and status are left untouched.
        if (documentType == DocumentType.LIVENESS) return
        camera1Service.camera?.let { cam ->
            val parameters = cam.parameters
            // When the mode is unsupported, both the parameters and status stay as they were.
            if (parameters.supportedFocusModes?.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE) == true) {
                parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                cam.parameters = parameters
                status = AutoFocusStatus.FOCUSING
            }
        }
    }

    override fun stopAutoFocus() {
        camera1Service.camera?.cancelAutoFocus()
        status = null
    }

    /**
     * The mask is not used: any zone request becomes a plain one-shot focus.
     */
    override fun autofocusZone(mask: ZmqProtobufResponse.Mask) {
        oneShotFocus()
    }

    fun oneShotFocus() {
        val cam = camera1Service.camera ?: return
        status = AutoFocusStatus.FOCUSING
        cam.autoFocus { success, _ ->
            status = if (success) AutoFocusStatus.FOCUSED else AutoFocusStatus.NOT_FOCUSED
        }
    }

    override fun getAutoFocusStatus(): AutoFocusStatus? = status
}
