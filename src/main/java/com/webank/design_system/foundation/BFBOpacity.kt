package com.webank.design_system.foundation

/**
 * No range check is made; each value is stored as given.
 */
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
)
