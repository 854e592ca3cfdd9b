/*
 * Declares the state shared by one document scan. It covers session fields, side tracking, retry
 * counters, the latest server statuses and results, and the security check errors seen on each
 * side. Every member is a settable property except currentSideIndex, which is derived from
 * currentlyOnFirstSide, and useEmrtd, which implementers define. All properties are public vars,
 * so any holder of the reference can change state that every other holder then reads.
 */
package com.welnolin.idcheckio.sdk.manager.states

import com.welnolin.idcheckio.gateway.model.response.CustomerConfiguration
import com.welnolin.idcheckio.gateway.model.response.EmrtdStatus
import com.welnolin.idcheckio.gateway.model.response.ImagePart
import com.welnolin.idcheckio.gateway.model.response.QualityStatus
import com.welnolin.idcheckio.gateway.model.response.SideStatus
import com.welnolin.idcheckio.gateway.model.response.VideoScanStatus
import com.welnolin.idcheckio.sdk.bean.LivenessStatus
import com.welnolin.idcheckio.sdk.bean.OnlineContext
import com.welnolin.idcheckio.sdk.bean.Side
import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult
import com.welnolin.idcheckio.sdk.interfaces.result.ImageQualityStatus

/**
 * Interface to have variables accessible by all managers in the scanning process
 */
interface IStatesProvider {
    var imageParts: List<ImagePart>?
    var realm: String?
    var subType: String?
    var currentlyOnLine: Boolean
    var currentlyOnFirstSide: Boolean
    var onlineContext: OnlineContext?
    var wrongFileFormat: Boolean
    var docExpired: Boolean
    var customerConfiguration: CustomerConfiguration
    var treatedImageParts: MutableSet<ImagePart>
    var alreadyDoneRetries: Int
    var sessionRetriesDone: Int
    var mustScanSecondSideFromParams: Boolean
    var documentIsOneSided: Boolean
    /**
     * Nullable, so null stays distinct from false and readers must handle three cases rather than
     * two.
     */
    var secondSideCis: Boolean?
    var sideStatus: SideStatus
    var qualityStatus: QualityStatus
    var latestIdcheckioResult: IdcheckioResult?
    var documentQualityStatus: ImageQualityStatus?
    var userDecidedToSkipSide2: Boolean
    var videoScanStatus: VideoScanStatus?
    var shouldUseVideoScanFallback: Boolean
    var modelRejected: Boolean
    var isIpsDocumentEligible : Boolean?
    var emrtdStatus: EmrtdStatus?
    var faceSide : Side
    var bioLivenessStatus :LivenessStatus?
    var didUserUseUpload: Boolean

    /**
     * Computed on every read and never stored. currentlyOnFirstSide true gives 0 and false gives
     * 1, so it always agrees with that flag and matches the side indexes used as keys in
     * sideIndexToSecurityCheckErrors.
     */
    val currentSideIndex: Int
        get() {
            return if (!currentlyOnFirstSide) 1 else 0
        }

    /**
     * Map that associate side index list of security check indexes that have been seen
     * For example:
     * {
     *      0 : [0,1]
     *      1 : [3]
     *  }
     */
    var sideIndexToSecurityCheckErrors: MutableMap<Int, MutableSet<Int>>


    /**
     * Each implementation decides how to reach the answer. StatesProvider answers from emrtdStatus
     * alone and reads no other field.
     */
    fun useEmrtd(): Boolean
}
