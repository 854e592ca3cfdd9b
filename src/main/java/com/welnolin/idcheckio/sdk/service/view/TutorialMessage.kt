/*
 * Collects the tips and steps of a capture tutorial as TutorialId values are passed one at a time
 * to addTutorialMessageType. Each id maps to a fixed set of tips and steps, which are merged into
 * two ordered lists without duplicates. Error tips take the place of earlier tips of the same type
 * and move to the front. containErrors reports whether any stored tip is an error or an error was
 * forced. The steps and tips getters return the backing lists themselves, not copies.
 */
package com.welnolin.idcheckio.sdk.service.view

import com.welnolin.idcheckio.sdk.bean.StepType
import com.welnolin.idcheckio.sdk.bean.StepType.CenterDoc
import com.welnolin.idcheckio.sdk.bean.StepType.CenterFace
import com.welnolin.idcheckio.sdk.bean.StepType.CoverEye
import com.welnolin.idcheckio.sdk.bean.StepType.FaceChallenge
import com.welnolin.idcheckio.sdk.bean.StepType.TiltDoc
import com.welnolin.idcheckio.sdk.bean.StepType.TurnFace
import com.welnolin.idcheckio.sdk.service.view.TutorialId.*
import com.welnolin.idcheckio.sdk.utils.extension.exhaustive
import java.io.Serializable

const val TUTORIAL_ID_DELIMITER="+"

@Suppress("RedundantVisibilityModifier")
 class TutorialMessage: Serializable {

    private val stepsList: ArrayList<StepType> = arrayListOf()
    /**
     * Makes containErrors return true even when no stored tip is an error. Only
     * VIDEOIDSCAN_ERROR_GENERIC sets it, and nothing clears it.
     */
    private var forcedError: Boolean = false
    private val storedTips: MutableList<Tip> = mutableListOf()

    val steps: ArrayList<StepType>
        get() = stepsList

    val tips: List<Tip>
        get() = storedTips

    public fun containErrors(): Boolean {
        if (forcedError) {
            return true
        }
        return storedTips.any { it.isError }
    }

    private fun forceError() {
        forcedError = true
    }

    /**
     * Keeps the order of first insertion and skips any step that equals one already in the list.
     */
    private fun addSteps(steps: List<StepType>) {
        steps.forEach {
            if (!stepsList.contains(it)) {
                stepsList.add(it)
            }
        }
    }

    /**
     * Tips are matched by type, not by equality. An error tip removes every tip of its type and
     * goes to index 0, so the latest error comes first. A non-error tip is added only if no tip of
     * its type exists, so it never replaces an earlier error. Example: FACE and then
     * MOTION_ERROR_NO_FACE drops the plain center-your-face tip and puts its error copy at the
     * front.
     */
    private fun addTips(tips: List<Tip>) {
        tips.forEach {
            if (it.isError) {
                storedTips.removeAll { tip -> tip.type == it.type }
                storedTips.add(0, it)
            } else if (!storedTips.any { tip -> tip.type == it.type }) {
                storedTips.add(it)
            }
        }
    }

    public fun addTutorialMessageType(type: TutorialId) {
        when (type) {
            FACE -> {
                addTips(listOf(Tip.buildCenterYourFace(), Tip.buildKeepEyesOnCamera(), Tip.buildAloneInFrontOfCamera()))
                addSteps(listOf(CenterFace))
            }
            ERROR_TOO_MANY_FACES -> {
                addTips(listOf(Tip.buildErrorTooManyFaces()))
            }
            MOTION -> {
                addTips(listOf(Tip.buildTurnHeadSlowlyAsExplained(), Tip.buildTakeOffMask()))
                addSteps(listOf(CenterFace))
                addSteps(listOf(TurnFace))
            }
            MOTION_ERROR_NO_FACE, MOTION_ERROR_GENERIC -> {
                addTips(listOf(Tip.buildCenterYourFace().copy(isError = true)))
            }
            MOTION_ERROR_TOO_SLOW, MOTION_ERROR_TOO_FAST -> {
                addTips(listOf(Tip.buildTurnHeadSlowlyAsExplained().copy(isError = true)))
            }
            MOTION_ERROR_FACE_MASK -> {
                addTips(listOf(Tip.buildTakeOffMask().copy(isError = true)))
            }
            HAND -> {
                addSteps(listOf(CoverEye))
            }
            VIDEOIDSCAN -> {
                addTips(listOf(Tip.buildDontHideWithFingers(), Tip.buildAvoidTooDarkOrLightPlaces(),
                        Tip.buildStabilizeDocumentAndCamera(), Tip.buildKeepDocumentInCenter()))
                addSteps(listOf(CenterDoc(), TiltDoc()))
            }
            VIDEOIDSCAN_ERROR_GENERIC -> {
                forceError()
            }
            FACE_SIDE -> {
                // Removing these first makes the variants built with true take the place of any
                // earlier CenterDoc or TiltDoc rather than sit beside them.
                stepsList.removeAll{it is CenterDoc || it is TiltDoc}
                addSteps(listOf(CenterDoc(true), TiltDoc(true), FaceChallenge))

            }
            DOC -> {  }
            EMRTD_CUSTOM_TIPS -> {
                addTips(listOf(Tip.buildClosedPassport(), Tip.buildTopDeviceOfToMiddleOfDocument(),
                        Tip.buildDontMoveDuringReading(), Tip.buildGoodNetwork()))
            }
            ERROR_EMRTD_MOVE_SLOWLY -> {
                addTips(listOf(Tip.buildDontMoveDuringReading().copy(isError = true)))
            }
            ERROR_EMRTD_KEEP_PHONE_ON_DOC -> {
                addTips(listOf(Tip.buildTopDeviceOfToMiddleOfDocument().copy(isError = true)))
            }
            // These ids, like DOC, change nothing. They are listed so that the when covers every
            // TutorialId.
            FATAL_NETWORK_TOO_SLOW, FATAL_VIDEO_RESOLUTION_TOO_LOW -> {  }
            SPEECH -> {
                addTips(listOf(Tip.buildCenterYourFace(), Tip.buildKeepEyesOnCamera(), Tip.buildAloneInFrontOfCamera()))
            }
        }.exhaustive
    }
}
