/*
 * Two lifecycle directions, each with a numeric code.
 */
package com.dynatrace.android.sessionreplay.model

enum class LifecycleAction(val code: Int) {
    TO_BACKGROUND(0),
    TO_FOREGROUND(1);

    override fun toString(): String {
        return name
    }
}
