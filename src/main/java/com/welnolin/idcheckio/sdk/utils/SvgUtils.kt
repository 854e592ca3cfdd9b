/*
 * Recolors a vector drawable resource. Paths whose names start with marker get the color as fill,
 * and paths starting with stroke get it as stroke color. The view is then redrawn, and the mutated
 * drawable is returned, or null when the finder holds none.
 */
package com.welnolin.idcheckio.sdk.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

import com.welnolin.idcheckio.sdk.utils.svg.VectorChildFinder
import com.welnolin.idcheckio.sdk.utils.svg.VectorDrawableCompat

object SvgUtils {

    private const val svgMarker = "marker"
    private const val svgStroke = "stroke"

    fun changePrimaryColorInSvg(context: Context, @DrawableRes drawable: Int, imageView: ImageView? = null, @ColorInt color: Int) : Drawable? {
        val pathFinder = VectorChildFinder(context, drawable, imageView)


        pathFinder.findPathByNameThatStartWith(svgMarker).forEach {
            it.fillColor = color
        }

        pathFinder.findPathByNameThatStartWith(svgStroke).forEach {
            it.strokeColor = color
        }
        imageView?.invalidate()
        return pathFinder.vectorDrawable?.mutate()
    }

}
