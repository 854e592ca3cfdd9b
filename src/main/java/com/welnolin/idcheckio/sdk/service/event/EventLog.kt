/*
 * Holds event data in plain mutable properties and has no logic of its own. Every field except
 * operatingSystem starts as null or false, so an instance can be created empty and filled in as
 * values become known.
 */
package com.welnolin.idcheckio.sdk.service.event

import com.welnolin.idcheckio.gateway.model.response.EmrtdStatus
import com.welnolin.idcheckio.gateway.model.response.VideoScanStatus
import com.welnolin.idcheckio.sdk.bean.IntegrityCheck
import com.welnolin.idcheckio.sdk.bean.OnlineContext
import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg

class EventLog {
    var clientId: String? = null
    var deviceModel: String? = null
    /**
     * Fixed value, and as a val it is the only field callers cannot overwrite.
     */
    val operatingSystem: String = "Android"
    var currentStep: Step? = null
    var captureStartedTime: Long? = null
    var captureEndedTime: Long? = null
    /**
     * Stored separately from the two timestamps above; nothing here computes it from them.
     */
    var captureDuration: Float? = null
    var captureType: EventCaptureType? = null
    var documentType: String? = null
    var cisType: String? = null
    var cisFolderUid: String? = null
    var cisDocumentUid: String? = null
    var didUserLeave = false
    var emrtdInfo: String? = null
    var emrtdStatus: EmrtdStatus? = null
    var docLivenessStatus: VideoScanStatus? = null
    var sessionHasCrashed: Boolean = false
    var fatalError: ErrorMsg? = null
    var gaveUpOnRetry: Boolean = false
    /**
     * Each step has its own nullable EventStep, which stays null until assigned.
     */
    var stepSide1: EventStep? = null
    var stepSide2: EventStep? = null
    var stepLiveness: EventStep? = null
    var stepEmrtd: EventStep? = null
    var stepDocLivenessSide1: EventStep? = null
    var stepDocLivenessSide2: EventStep? = null
    var stepUpload: EventStep? = null
    var integrityCheck: IntegrityCheck? = null
    var onlineContext: OnlineContext? = null
}
