package com.welnolin.idcheckio.sdk.bean

import androidx.annotation.Keep

import java.io.Serializable

/**
 * @param readEmrtd Indicates whether the SDK must try to read the EMRTD integrated chip.
 * If there isn't any EMRTD chip it will just be ignored.
 *
 * If a capture of a document (or second side of a document) contains a EMRTD integrated chip,
 * ignoring the chip (by disabling this integrity check) will not prevent the user to perform it.
 * Nevertheless performing it is not recommended as it could lead to data leak of the scanned document.
 *
 * ----
 * If enabled, [ConfirmationType.MANUAL] is the only valid confirmation type, any other value will be ignored by the SDK.
 * And [ConfirmScreenInformation.pictureToConfirm] will be null as he need for extra time and continuous video are incompatible.
 *
 * Pictures used for IntegrityCheck are not returned.
 * @see IdcheckioResult
 *
 * Default value of this constructor in ***false***
 *
 * @param docLiveness Indicates whether the SDK must send the captured video stream for analysis,
 * in order to check if it was a real capture of a document or a faked one.
 * Note that a video of the whole procedure can help in that context.
 *
 * With a faked document there isn't any chance to read an EMRTD chip and to obtain data from that chip.
 * So enabling [docLiveness] without enabling [readEmrtd] lower the security. In case any mockup, the failure
 * would be later. Consequently best practice is to activate both.
 *
 * Conversely a faked document with an EMRTD chip can be found.
 * In that case reading the chip with [readEmrtd] will perform a proper read and all integrity checks inherent to EMRTD
 * protocol. To be sure the reading and the link between the real document and the faked document will be detected
 * the same way as if [docLiveness] was enabled.
 *
 * @see [LivenessFit]
 */
@Keep
data class IntegrityCheck constructor(
    val readEmrtd: Boolean = false,
    val docLiveness: Boolean = false
) : Serializable {
    /**
     * This is the exact negation of isPresent, so the two can never disagree.
     */
    fun isAbsent(): Boolean = !isPresent()
    /**
     * True when at least one check is enabled. For example, IntegrityCheck(readEmrtd = true) is
     * present, while IntegrityCheck(false, false) is absent.
     */
    fun isPresent(): Boolean = readEmrtd || docLiveness
    companion object {
        /**
         * This is the same as IntegrityCheck() with both flags false, so isAbsent() is true. Each
         * call builds a new instance, but data class equality makes every none() equal to the
         * others and to IntegrityCheck().
         */
        fun none() = IntegrityCheck()
    }
}
