/*
 * Gives alert actions integer codes, APPEAR 0 and DISAPPEAR 1, and toString returns the constant
 * name.
 */
package com.dynatrace.android.sessionreplay.model

internal enum class AlertViewAction(val code: Int) {
    APPEAR(0),
    DISAPPEAR(1);

    override fun toString() = name
}
