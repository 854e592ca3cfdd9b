/*
 * Holds input-tracking state: the current input's id, its start date and two masking flags. It
 * keeps these with an observer holder, a screenshot handler and a masking validator. maskInput
 * turns typed text into its recorded form, and maskAll takes precedence over maskPartially.
 */
package com.dynatrace.android.sessionreplay.tracking.trackers

import com.dynatrace.android.sessionreplay.tracking.extensions.specialCharacters
import com.dynatrace.android.sessionreplay.tracking.helpers.ScreenshotHandler
import com.dynatrace.android.sessionreplay.tracking.observer.ObserverHolder
import com.dynatrace.android.sessionreplay.tracking.validator.masking.MaskingValidator
import java.util.Date

class InputTracker(
    val observerHolder: ObserverHolder,
    val screenshotHandler: ScreenshotHandler,
    val maskingValidator: MaskingValidator
) {

    private var text: String? = null

    private var lastInputDate: Date? = null

    var inputId: String? = null
    var inputStartDate: Date? = null
    var maskAll = false

    var maskPartially = false

    /**
     * With maskAll, any input, even an empty one, becomes "***". With only maskPartially, length
     * is kept: "ab@c" becomes "**@*" if '@' is in specialCharacters. With neither flag, the input
     * is returned unchanged.
     */
    fun maskInput(input: String): String {
        var maskedTypedValue = input

        if (maskAll) {
            maskedTypedValue = "***"
        } else if (maskPartially) {
            // Keeps only the special characters readable
            val masked = ArrayList<Char>(maskedTypedValue.length)
            for (i in 0 until maskedTypedValue.length) {
                masked.add(if (maskedTypedValue[i] in specialCharacters) maskedTypedValue[i] else '*')
            }
            return masked.joinToString(separator = "")
        }
        return maskedTypedValue
    }

    companion object

}
