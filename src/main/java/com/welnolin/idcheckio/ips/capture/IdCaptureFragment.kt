/*
 * Captures the reference identity document for the folder given in the navigation arguments, with
 * manual analysis off, and then moves on to liveness capture. If the result carries an NFC error,
 * the flow ends with that error instead. Otherwise the whole result is passed on as a navigation
 * argument so the liveness step can reuse its online context.
 */
package com.welnolin.idcheckio.ips.capture

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.welnolin.idcheckio.ips.utils.ErrorUtils
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.bean.OnlineConfig
import com.welnolin.idcheckio.sdk.bean.OnlineContext
import com.welnolin.idcheckio.sdk.interfaces.cis.CISType
import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult
import com.welnolin.idcheckio.sdk.interfaces.result.findNfcError

/**
 * Capture fragment of an official document.
 *
 */
class IdCaptureFragment : CaptureFragment() {

    private val args: IdCaptureFragmentArgs by navArgs()

    override val docType: DocumentType
        get() = DocumentType.ID

    override val onlineConfig: OnlineConfig
        get() = OnlineConfig(
            isReferenceDocument = true,
            cisType = CISType.ID,
            folderUid = args.folderUid,
            enableManualAnalysis = false
        )

    /**
     * The first capture step starts from an empty online context.
     */
    override val onlineContext: OnlineContext
        get() = OnlineContext()

    override fun goTo(idcheckioResult: IdcheckioResult) {
        idcheckioResult.findNfcError()?.let {
            ErrorUtils.finishIpsWithError(it,requireContext())
        } ?: run {
            findNavController().navigate(
                IdCaptureFragmentDirections.actionIdCaptureFragmentToLivenessCaptureFragment(idcheckioResult)
            )
        }
    }
}
