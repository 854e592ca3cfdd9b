/*
 * Holds an eleven-step opacity scale and maps semantic roles onto it through getters, so callers
 * ask for disabled or pressed rather than a raw step.
 */
package com.webank.design_system.foundation

data class BFBOpacity(
    val opacity0: Float,
    val opacity10: Float,
    val opacity20: Float,
    val opacity30: Float,
    val opacity40: Float,
    val opacity50: Float,
    val opacity60: Float,
    val opacity70: Float,
    val opacity80: Float,
    val opacity90: Float,
    val opacity100: Float
) {
    /**
     * Nothing is stored here; each getter reads its scale value on every access, so enabled and
     * visible always match opacity100.
     */
    val activeTrack: Float get() = opacity100
    val alpha20: Float get() = opacity20
    val disabled: Float get() = opacity40
    val enabled: Float get() = opacity100
    val hidden: Float get() = opacity0
    val inactiveTrack: Float get() = opacity30
    val medium: Float get() = opacity50
    val pressed: Float get() = opacity70
    val progressTrack: Float get() = opacity20
    val progressTrackOnDark: Float get() = opacity30
    val selected: Float get() = opacity60
    val visible: Float get() = opacity100
}
