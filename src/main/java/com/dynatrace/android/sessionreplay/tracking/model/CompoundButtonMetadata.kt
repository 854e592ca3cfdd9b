/*
 * Records a compound button's action: on, off, or undefined.
 */
package com.dynatrace.android.sessionreplay.tracking.model

data class CompoundButtonMetadata(val action: Action) {
    enum class Action {
        UNDEFINED,
        ON,
        OFF,
    }
}
