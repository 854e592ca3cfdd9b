package com.welnolin.idcheckio.sdk.utils.svg

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes

/**
 * Loads a vector drawable into the image view, if one is given, and finds its paths by name.
 */
class VectorChildFinder(context: Context, @DrawableRes vectorRes: Int, imageView: ImageView?) {

    val vectorDrawable: VectorDrawableCompat? = VectorDrawableCompat.create(context, vectorRes)

    init {
        vectorDrawable?.let { imageView?.setImageDrawable(it) }
    }

    fun findPathByNameThatStartWith(prefix: String): List<VectorDrawableCompat.VFullPath> =
        vectorDrawable?.paths?.filter { it.name?.startsWith(prefix) == true } ?: emptyList()
}
