/*
 * Raw colour swatches for a dark and a light theme, each a Compose Color built from a 0xAARRGGBB
 * literal whose top byte is opacity. Both halves use the same group names and step numbers, but
 * some scales run in opposite directions, so a step number alone does not say whether a colour is
 * light or dark. Brand, orange, red, green and yellow values are identical in both halves;
 * neutral, blue, overlay and shadow differ.
 */
package com.webank.design_system.dictionary

import androidx.compose.ui.graphics.Color

object ColorPalette {

    // DARK THEME
    val darkBrandMint = Color(0xFFA8EBD9)
    val darkBrandPink = Color(0xFFF3739E)
    val darkBrandOrange = Color(0xFFFFB049)
    val darkBrandYellow = Color(0xFFFFDC4F)
    val darkBrandCoral = Color(0xFFFE815B)
    val darkBrandRose = Color(0xFFFFD0DF)

    /**
     * Not a single ramp: 100 is white and 200 is navy, and from 300 to 800 the steps darken from
     * near-white to slate.
     */
    val darkNeutral100 = Color(0xFFFFFFFF)
    val darkNeutral200 = Color(0xFF151631)
    val darkNeutral300 = Color(0xFFF5F7FA)
    val darkNeutral400 = Color(0xFFE5E9EF)
    val darkNeutral500 = Color(0xFFC9CDDB)
    val darkNeutral600 = Color(0xFF959BB1)
    val darkNeutral700 = Color(0xFF5F6586)
    val darkNeutral800 = Color(0xFF34385C)

    /**
     * Alpha 0x4D is 77 of 255, about 30% black; lightOverlay uses the same value.
     */
    val darkOverlay = Color(0x4D000000)

    /**
     * Runs light to dark here, from near-white at 100 to navy at 700; the light theme's blue scale
     * holds the same seven colours in reverse order.
     */
    val darkBlue100 = Color(0xFFF0F7FF)
    val darkBlue200 = Color(0xFFD9EAFF)
    val darkBlue300 = Color(0xFF9EC0FF)
    val darkBlue400 = Color(0xFF4670F9)
    val darkBlue500 = Color(0xFF0028E2)
    val darkBlue600 = Color(0xFF0E197B)
    val darkBlue700 = Color(0xFF151631)

    val darkOrange100 = Color(0xFF471900)
    val darkOrange200 = Color(0xFF84320F)
    val darkOrange300 = Color(0xFFC1502D)
    val darkOrange400 = Color(0xFFFE7758)
    val darkOrange500 = Color(0xFFFFB6AB)
    val darkOrange600 = Color(0xFFFFDFDB)
    val darkOrange700 = Color(0xFFFFF3F2)

    val darkRed100 = Color(0xFFB22A0E)
    val darkRed200 = Color(0xFFE23424)
    val darkRed300 = Color(0xFFF86865)
    val darkRed400 = Color(0xFFFFF0F0)

    val darkGreen100 = Color(0xFF097A38)
    val darkGreen200 = Color(0xFF16A044)
    val darkGreen300 = Color(0xFF50C470)
    val darkGreen400 = Color(0xFFE9FBED)

    val darkYellow100 = Color(0xFF996600)
    val darkYellow200 = Color(0xFFFC9505)
    val darkYellow300 = Color(0xFFFFBD66)
    val darkYellow400 = Color(0xFFFFFAEB)

    /**
     * Alpha 0x0F is 15 of 255, about 6%, tinted with the navy of darkNeutral200; lightShadow uses
     * the same alpha over pure black.
     */
    val darkShadow = Color(0x0F151631)

    // LIGHT THEME
    val lightBrandMint = Color(0xFFA8EBD9)
    val lightBrandPink = Color(0xFFF3739E)
    val lightBrandOrange = Color(0xFFFFB049)
    val lightBrandYellow = Color(0xFFFFDC4F)
    val lightBrandCoral = Color(0xFFFE815B)
    val lightBrandRose = Color(0xFFFFD0DF)

    /**
     * Reverses the dark neutral pattern: 100 is near-black, 200 is white, then 300 to 800 lighten
     * from charcoal to off-white.
     */
    val lightNeutral100 = Color(0xFF0E0E14)
    val lightNeutral200 = Color(0xFFFFFFFF)
    val lightNeutral300 = Color(0xFF3F3F47)
    val lightNeutral400 = Color(0xFF6A6B75)
    val lightNeutral500 = Color(0xFF9E9FA8)
    val lightNeutral600 = Color(0xFFC9CAD1)
    val lightNeutral700 = Color(0xFFE6E7EB)
    val lightNeutral800 = Color(0xFFF5F5F7)

    val lightOverlay = Color(0x4D000000)

    val lightBlue100 = Color(0xFF151631)
    val lightBlue200 = Color(0xFF0E197B)
    val lightBlue300 = Color(0xFF0028E2)
    val lightBlue400 = Color(0xFF4670F9)
    val lightBlue500 = Color(0xFF9EC0FF)
    val lightBlue600 = Color(0xFFD9EAFF)
    val lightBlue700 = Color(0xFFF0F7FF)

    val lightOrange100 = Color(0xFF471900)
    val lightOrange200 = Color(0xFF84320F)
    val lightOrange300 = Color(0xFFC1502D)
    val lightOrange400 = Color(0xFFFE7758)
    val lightOrange500 = Color(0xFFFFB6AB)
    val lightOrange600 = Color(0xFFFFDFDB)
    val lightOrange700 = Color(0xFFFFF3F2)

    val lightRed100 = Color(0xFFB22A0E)
    val lightRed200 = Color(0xFFE23424)
    val lightRed300 = Color(0xFFF86865)
    val lightRed400 = Color(0xFFFFF0F0)

    val lightGreen100 = Color(0xFF097A38)
    val lightGreen200 = Color(0xFF16A044)
    val lightGreen300 = Color(0xFF50C470)
    val lightGreen400 = Color(0xFFE9FBED)

    val lightYellow100 = Color(0xFF996600)
    val lightYellow200 = Color(0xFFFC9505)
    val lightYellow300 = Color(0xFFFFBD66)
    val lightYellow400 = Color(0xFFFFFAEB)

    val lightShadow = Color(0x0F000000)
}
