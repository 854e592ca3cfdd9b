/*
 * Maps compound button states to integer codes: UNDEFINED 0, OFF 1, ON 2.
 */
package com.dynatrace.android.sessionreplay.model

internal enum class CompoundButtonAction(val code: Int) {
    UNDEFINED(0),
    OFF(1),
    ON(2);

    override fun toString(): String = name
}
