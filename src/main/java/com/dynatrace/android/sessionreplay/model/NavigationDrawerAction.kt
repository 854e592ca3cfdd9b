/*
 * Drawer open or close, each with a numeric code.
 */
package com.dynatrace.android.sessionreplay.model

enum class NavigationDrawerAction(val code: Int) {
    OPEN(0),
    CLOSE(1);

    override fun toString(): String {
        return name
    }
}
