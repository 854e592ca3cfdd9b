/*
 * Holds six optional widget colors, each an Int that defaults to null. Because it is Parcelable,
 * it can travel inside an Intent or Bundle.
 */
package com.welnolin.idcheckio.sdk.bean

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/**
 * Theme to customize widget's colors
 */
@Parcelize
data class Theme(
    val foregroundColor: Int? = null,
    val borderColor: Int? = null,
    val backgroundColor: Int? = null,
    val primaryColor: Int? = null,
    val titleColor: Int? = null,
    val textColor: Int? = null
) : Parcelable {
    /**
     * Names every field in the output, and an unset color prints as "null". For example, Theme()
     * starts "Theme(foregroundColor=null, borderColor=null, ...".
     */
    override fun toString(): String {
        return "Theme(foregroundColor=$foregroundColor, borderColor=$borderColor, " +
                "backgroundColor=$backgroundColor, primaryColor=$primaryColor, " +
                "titleColor=$titleColor, textColor=$textColor)"
    }
}
