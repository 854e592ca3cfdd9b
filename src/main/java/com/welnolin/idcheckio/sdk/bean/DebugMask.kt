package com.welnolin.idcheckio.sdk.bean

/**
 * A mask with its points and display color.
 */
data class DebugMask(
    /**
     * The name of the mask.
     */
    val id: String,

    /**
     * Points of the mask.
     */
    val quad: Quad,

    /**
     * The color used to draw the mask.
     */
    val color: Int
)
