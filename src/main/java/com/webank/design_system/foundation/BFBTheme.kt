/*
 * Gives composables one entry point to the design tokens. Each property returns the current value
 * of its CompositionLocal, so the result comes from the nearest provider above the caller in the
 * composition. The getters are read-only composables and can be called only from composable code.
 */
package com.webank.design_system.foundation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** The token sets that BFBTheme provides, read by every screen. */
object BFBTheme {
    val colors: BFBColors
        @Composable @ReadOnlyComposable get() = LocalBFBColors.current
    val typography: BFBTypography
        @Composable @ReadOnlyComposable get() = LocalBFBTypography.current
    val spacing: BFBSpacing
        @Composable @ReadOnlyComposable get() = LocalBFBSpacing.current
    val dimens: BFBDimension
        @Composable @ReadOnlyComposable get() = LocalBFBDimension.current
    /** The dimensions again, as the screens that size paddings and elevations read them. */
    val current: BFBDimension
        /**
         * This getter reads the same local as dimens, so within one composition scope current and
         * dimens return the same object.
         */
        @Composable @ReadOnlyComposable get() = LocalBFBDimension.current
    val radius: BFBBordersRadius
        @Composable @ReadOnlyComposable get() = LocalBFBBordersRadius.current
    val borders: BFBBordersWidth
        @Composable @ReadOnlyComposable get() = LocalBFBBordersWidth.current
    val alpha: BFBOpacity
        @Composable @ReadOnlyComposable get() = LocalBFBOpacity.current
    val animations: BFBIllustrations
        @Composable @ReadOnlyComposable get() = LocalBFBIllustrations.current
    val shadows: BFBShadow
        @Composable @ReadOnlyComposable get() = LocalBFBShadow.current
}
