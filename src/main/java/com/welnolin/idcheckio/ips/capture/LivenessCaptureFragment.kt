/*
 * Captures face liveness with biometric consent set, as the final step, and reports success to the
 * SDK message handler.
 */
package com.welnolin.idcheckio.ips.capture

import androidx.navigation.fragment.navArgs

import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.bean.OnlineConfig
import com.welnolin.idcheckio.sdk.bean.OnlineContext
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult

/**
 * Capture fragment of a face liveness.
 *
 */
class LivenessCaptureFragment : CaptureFragment() {

    private val args: LivenessCaptureFragmentArgs by navArgs()

    override val docType: DocumentType
        get() = DocumentType.LIVENESS

    override val onlineConfig: OnlineConfig
        get() = OnlineConfig(
            biometricConsent = true,
            enableManualAnalysis = false
        )

    /**
     * Reuses the online context from the document result passed in, and falls back to an empty
     * context when none was passed.
     */
    override val onlineContext: OnlineContext
        get() = args.idcheckioResult?.onlineContext ?: OnlineContext()

    override fun goTo(idcheckioResult: IdcheckioResult) {
        // Directly raise message to close IPS fragments
        Idcheckio.msgHandler.raiseMsg(EnumMsg.IPS_OK, null)
        // The activity is finished only after IPS_OK has been raised; if the fragment is detached,
        // activity is null and nothing is finished.
        activity?.finish()
    }
}
