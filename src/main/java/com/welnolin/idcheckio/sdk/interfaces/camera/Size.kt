/*
 * Serializable width and height of a camera size.
 */
package com.welnolin.idcheckio.sdk.interfaces.camera

import java.io.Serializable

data class Size(val width: Int, val height: Int) : Serializable {
    /**
     * Both secondary constructors copy width and height from an Android size class.
     */
    constructor(size: android.hardware.Camera.Size) : this(size.width, size.height)
    constructor(size: android.util.Size) : this(size.width, size.height)
}
