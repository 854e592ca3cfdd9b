/*
 * Turns a plus-joined string of tutorial ids into a tutorial type and a TutorialMessage. process
 * splits the string and asks determineTutorialType for a type. For START_NFC it appends the eMRTD
 * custom tips id. It then adds each id that TutorialId.fromCode recognizes to the message. Unknown
 * ids and an undetermined type are only logged, so the result can carry a null type.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi.specific

import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.service.view.TutorialId
import com.welnolin.idcheckio.sdk.service.view.TutorialMessage
import com.welnolin.idcheckio.sdk.service.view.tutorial.TutorialType

private const val LOG_TAG = "ShowTutorial"

internal class ShowTutorial {

    data class Result(val tutorialType: TutorialType?, val tutorialMessage : TutorialMessage)

    /**
     * Returns the type of the first id, in list order, that matches a listed code, ignoring every
     * later id. Example: MOTION followed by SPEECH gives BIO_LIVENESS. Returns null when no id
     * matches.
     */
    private fun determineTutorialType(ids : List<String>) : TutorialType? {
        ids.forEach { id ->
            when (id) {
                TutorialId.MOTION.code,
                TutorialId.MOTION_ERROR_FACE_MASK.code,
                TutorialId.MOTION_ERROR_GENERIC.code,
                TutorialId.MOTION_ERROR_NO_FACE.code,
                TutorialId.MOTION_ERROR_TOO_FAST.code,
                TutorialId.MOTION_ERROR_TOO_SLOW.code -> return TutorialType.BIO_LIVENESS

                TutorialId.VIDEOIDSCAN.code -> return TutorialType.DOC_LIVENESS
                TutorialId.VIDEOIDSCAN_ERROR_GENERIC.code -> return TutorialType.DOC_LIVENESS_RETRY

                TutorialId.SPEECH.code -> return TutorialType.SPEECH

                TutorialId.ERROR_EMRTD_MOVE_SLOWLY.code,
                TutorialId.ERROR_EMRTD_KEEP_PHONE_ON_DOC.code -> return TutorialType.START_NFC
            }
        }

        return null
    }

    fun process(tutorialIds: String): Result {
        LoggingService.writeLog(LOG_TAG, "showTutorial(${tutorialIds})", EnumLogLevel.DEBUG)
        val tutorialMessage = TutorialMessage()
        var ids = tutorialIds.split("+")

        val type = determineTutorialType(ids)

        if (type == null) {
            LoggingService.writeLog(
                    LOG_TAG,
                    "showTutorial: the tutorial type couldn't be determined from ids: $ids'",
                    EnumLogLevel.ERROR
            )
        } else {
            // START_NFC gets EMRTD_CUSTOM_TIPS appended after the given ids, so the loop below
            // adds it to the message as well.
            if (type == TutorialType.START_NFC) {
                ids = ids.toMutableList().apply {
                    add(TutorialId.EMRTD_CUSTOM_TIPS.code)
                }
            }
        }

        // Each recognized id is added in order; an unknown id is logged and skipped.
        ids.forEach { tutorialId ->
            TutorialId.fromCode(tutorialId)?.let {
                tutorialMessage.addTutorialMessageType(it)
            } ?: LoggingService.writeLog(
                    LOG_TAG,
                    "showTutorial: No Step enum found for value '$tutorialId'",
                    EnumLogLevel.ERROR
            )
        }

        return Result(type, tutorialMessage)
    }
}
