package com.welnolin.idcheckio.sdk.service.camera.view

/**
 * Listener to trigger color change interpolation in video camera.
 */
interface IColorsChanged {
    /**
     * Launch a color interpolation to given color.
     *
     * @param hexcolor the target hexadecimal color.
     * @param duration the duration of the animation.
     * @param delay the delay before animation real start.
     */
    fun onColorChanged(hexcolor: String, duration: Long, delay: Long)
}
