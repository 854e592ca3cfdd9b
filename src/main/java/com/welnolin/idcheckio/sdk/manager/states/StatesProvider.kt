/*
 * Holds one scan's state in plain mutable fields, each starting at a neutral default. Server
 * answers not yet received start as null, flags as false, counters as zero and statuses as OK. The
 * face side starts as the first side, and the collections start as empty ordered collections.
 * Fields carry no checks or locking, so callers set them in whatever order their flow needs.
 * Because the class is Serializable, Java serialization can write the whole object, but only if
 * the value in every non-null, non-transient field is serializable too.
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
import java.io.Serializable

/**
 * Class to have variables accessible by all managers in the scanning process
 */
class StatesProvider : IStatesProvider, Serializable {
    override var imageParts: List<ImagePart>? = null
    override var realm: String? = null
    override var subType: String? = null

    /// Connectivity and current side state
    override var currentlyOnLine = false
    /**
     * Starts true, so currentSideIndex reads 0 until a caller sets this to false.
     */
    override var currentlyOnFirstSide = true

    /// Latest results
    override var latestIdcheckioResult: IdcheckioResult? = null
    override var documentQualityStatus: ImageQualityStatus? = null

    override var onlineContext: OnlineContext? = null

    /// Flags for document state
    override var wrongFileFormat = false
    override var docExpired = false
    override var customerConfiguration = CustomerConfiguration()
    /**
     * LinkedHashSet keeps parts in insertion order. Adding a part that ImagePart's equality judges
     * equal to one already present still leaves a single entry.
     */
    override var treatedImageParts: MutableSet<ImagePart> = LinkedHashSet()
    /**
     * Both counters start at zero and change only through callers. Nothing here resets one counter
     * when the other changes.
     */
    override var alreadyDoneRetries = 0
    override var sessionRetriesDone = 0
    override var mustScanSecondSideFromParams = false
    override var documentIsOneSided = false
    override var secondSideCis: Boolean? = null
    override var sideStatus = SideStatus.OK
    override var qualityStatus = QualityStatus.OK
    override var userDecidedToSkipSide2 = false
    override var videoScanStatus: VideoScanStatus? = null
    override var shouldUseVideoScanFallback = false
    override var modelRejected= false
    override var isIpsDocumentEligible: Boolean? = null
    override var emrtdStatus: EmrtdStatus? = null
    /**
     * Ordered map that starts empty. A side has no set until a caller inserts one, so a lookup for
     * a side with no recorded errors returns null.
     */
    override var sideIndexToSecurityCheckErrors: MutableMap<Int, MutableSet<Int>> = LinkedHashMap()
    override var faceSide = Side.FIRST
    override var bioLivenessStatus: LivenessStatus? = null
    override var didUserUseUpload= false

    /**
     * True only for EmrtdStatus.AVAILABLE. A null status, which is the initial value, or any other
     * status gives false.
     */
    override fun useEmrtd(): Boolean = emrtdStatus == EmrtdStatus.AVAILABLE
}
