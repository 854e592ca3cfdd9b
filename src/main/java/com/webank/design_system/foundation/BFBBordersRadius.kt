/*
 * Holds corner radius tokens as a data class whose nine constructor values are the raw radii, and
 * every named getter returns one of them. The getters read the constructor values on each access,
 * so a copy with a new radius12 also changes every alias of radius12. equals, hashCode and copy
 * consider only the nine constructor values. LocalBFBBordersRadius supplies borderRadius when
 * composition provides no other value.
 */
package com.webank.design_system.foundation

import com.webank.design_system.dictionary.BorderRadius
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.Dp

/**
 * 圆角token
 */
data class BFBBordersRadius(
    val radius0: Dp,
    val radius4: Dp,
    val radius8: Dp,
    val radius10: Dp,
    val radius12: Dp,
    val radius14: Dp,
    val radius18: Dp,
    val radius24: Dp,
    val radius48: Dp,
) {
    /**
     * Only radius4, radius8, radius12 and radius24 are read by these aliases. radius0, radius10,
     * radius14, radius18 and radius48 are reachable only by their own names.
     */
    val badgeCorner: Dp get() = radius8
    val bottomBar: Dp get() = radius24
    val box: Dp get() = radius12
    val button: Dp get() = radius24
    val card: Dp get() = radius12
    val cardCorner: Dp get() = radius12
    val cardCornerRadius: Dp get() = radius12
    val cardRadius: Dp get() = radius12
    val cell: Dp get() = radius12
    val container: Dp get() = radius12
    val containerCorner: Dp get() = radius12
    val content: Dp get() = radius12
    val corner: Dp get() = radius12
    val cornerRadius: Dp get() = radius12
    val default: Dp get() = radius12
    val iconContainer: Dp get() = radius12
    val iconCornerRadius: Dp get() = radius12
    val input: Dp get() = radius8
    val large: Dp get() = radius24
    val last: Dp get() = radius12
    val list: Dp get() = radius12
    val listCorner: Dp get() = radius12
    val medium: Dp get() = radius12
    val optionsBoxCorner: Dp get() = radius12
    val progressBar: Dp get() = radius4
    val radius: Dp get() = radius12
    val segment: Dp get() = radius4
    val shadow: Dp get() = radius12
    val skeletonCorner: Dp get() = radius4
    val small: Dp get() = radius8
    val xsmall: Dp get() = radius4
}

/** Local composition providing access to corner radius tokens. */
val LocalBFBBordersRadius = compositionLocalOf { borderRadius }

/**
 * Default instance, copying each raw radius one to one from the BorderRadius dictionary object.
 */
internal val borderRadius = BFBBordersRadius(
    radius0 = BorderRadius.radius0,
    radius4 = BorderRadius.radius4,
    radius8 = BorderRadius.radius8,
    radius10 = BorderRadius.radius10,
    radius12 = BorderRadius.radius12,
    radius14 = BorderRadius.radius14,
    radius18 = BorderRadius.radius18,
    radius24 = BorderRadius.radius24,
    radius48 = BorderRadius.radius48
)
