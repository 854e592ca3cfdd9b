package com.dynatrace.android.sessionreplay.tracking.observer

import android.graphics.Bitmap
import com.dynatrace.android.sessionreplay.tracking.model.InputEndMetadata
import com.dynatrace.android.sessionreplay.tracking.model.InputStartMetadata
import com.dynatrace.android.sessionreplay.tracking.model.KeystrokeMetadata
import com.dynatrace.android.sessionreplay.tracking.model.ViewMetadata
import java.util.Date

/**
 * Triggered when user types something in the supported inputs (e.g. [EditText])
 */
interface InputObserver {

    /**
     * Triggered in the first moment the input change from inactive to active in the user interface
     */
    fun onInputStart(date: Date, view: ViewMetadata, isMasked: Boolean, inputStart: InputStartMetadata)

    /**
     * Triggered in the moment that the last data from input was changed.
     */
    fun onKeystroke(
        date: Date,
        view: ViewMetadata,
        isMasked: Boolean,
        keystroke: KeystrokeMetadata,
        screenshot: Bitmap?
    )

    /**
     * Triggered in the moment that the input loses focus or closes.
     */
    fun onInputEnd(
        date: Date,
        view: ViewMetadata,
        isMasked: Boolean,
        inputEnd: InputEndMetadata,
        screenshot: Bitmap?
    )

}
