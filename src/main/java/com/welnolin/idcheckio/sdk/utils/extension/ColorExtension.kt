/*
 * Extension functions that recolor views and drawables in place. The background helpers act only
 * when the background is a GradientDrawable and do nothing otherwise. The StateListDrawable
 * helpers reach into the children of the drawable's constant state. indexChild picks a state item,
 * and with multipleItem that item is read as a LayerDrawable whose layer innerChild is recolored.
 * setTabColor gives every tab a new selector background tinted with a color that contrasts with
 * the given one.
 */
package com.welnolin.idcheckio.sdk.utils.extension

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.widget.TextViewCompat

import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.utils.ImageUtils
import com.google.android.material.tabs.TabLayout

fun View.setColorToGradientBackground(colorStateList: ColorStateList) {
    val drawableToTint = background
    if (drawableToTint is GradientDrawable) {
        drawableToTint.setColor(colorStateList)
    }
}

fun View.setColorToGradientBackground(@ColorInt color: Int) {
    val drawableToTint = background
    if (drawableToTint is GradientDrawable) {
        drawableToTint.setColor(color)
    }
}

fun ImageView.setColor(@ColorInt color: Int) {
    imageTintList = ColorStateList.valueOf(color)
}

fun Button.setDrawableColor(@ColorInt color: Int) {
    TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(color))
}

/**
 * Indices that do not match the drawable's structure throw an index error, and an item of another
 * type throws ClassCastException; nothing here catches either.
 */
fun StateListDrawable.setItemColor(color: Int, indexChild: Int = 0, multipleItem: Boolean = false, innerChild: Int = 0) {
    (constantState as DrawableContainer.DrawableContainerState).children.let {
        if(!multipleItem)
            (it[indexChild] as Drawable).setTint(color)
        else
            ((it[indexChild] as LayerDrawable).getDrawable(innerChild) as Drawable).setTint(color)
    }
}

/**
 * Same lookup as setItemColor, but the target must be a GradientDrawable, and its fill color is
 * replaced rather than tinted.
 */
fun StateListDrawable.setSolidColor(color: Int, indexChild: Int = 0, multipleItem: Boolean = false, innerChild: Int = 0) {
    (constantState as DrawableContainer.DrawableContainerState).children.let {
        if(!multipleItem)
            (it[indexChild] as GradientDrawable).setColor(color)
        else
            ((it[indexChild] as LayerDrawable).getDrawable(innerChild) as GradientDrawable).setColor(color)
    }
}

fun StateListDrawable.setStrokeColor(color: Int, strokeWidth: Int, indexChild: Int = 0, multipleItem: Boolean = false, innerChild: Int = 0) {
    (constantState as DrawableContainer.DrawableContainerState).children.let {
        if(!multipleItem)
            (it[indexChild] as GradientDrawable).setStroke(strokeWidth, color)
        else
            ((it[indexChild] as LayerDrawable).getDrawable(innerChild) as GradientDrawable).setStroke(strokeWidth, color)
    }
}

fun TabLayout.setTabColor(@ColorInt backgroundColor: Int) {
    val color = ImageUtils.getContrastColor(backgroundColor)

    for (i in 0 until tabCount) {
        // A separate drawable is loaded for each tab, and its first two state items are both
        // tinted with the contrast color. The selector resource must therefore have at least two
        // items. Tabs that are null or have no view are skipped.
        getTabAt(i)?.view?.background = (AppCompatResources.getDrawable(context, R.drawable.idcheckio_sdk_tab_selector) as StateListDrawable)
            .apply {
                ((constantState as DrawableContainer.DrawableContainerState).children[0] as Drawable)
                    .setTint(color)
                ((constantState as DrawableContainer.DrawableContainerState).children[1] as Drawable)
                    .setTint(color)
            }
    }

}
