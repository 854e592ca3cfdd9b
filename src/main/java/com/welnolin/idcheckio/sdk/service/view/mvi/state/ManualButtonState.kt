/*
 * Immutable State value describing the manual button, hidden and in landscape orientation by
 * default.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi.state

import androidx.annotation.ColorInt
import com.welnolin.idcheckio.sdk.bean.Orientation
import com.welnolin.idcheckio.sdk.service.view.mvi.State

/**
 * As a data class, a change means copy(), and equality compares all three fields.
 */
data class ManualButtonState constructor(val isManualButtonDisplayed: Boolean = false,
                                                  val orientation: Orientation = Orientation.LANDSCAPE,
                                                  @ColorInt val backgroundColor: Int = 0xFF23232B.toInt()
) :
    State
