/*
 * System navigation buttons, each with a numeric code.
 */
package com.dynatrace.android.sessionreplay.model

enum class NavigationType(val code: Int) {
    BACK(0),
    HOME(1),
    RECENTS(2),
}
