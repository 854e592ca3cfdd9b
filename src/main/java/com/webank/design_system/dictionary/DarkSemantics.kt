/*
 * Numbered and a few named colours for the dark theme, each a hex literal that equals a swatch in
 * ColorPalette's dark half rather than a reference to it, so changing a palette swatch leaves
 * these unchanged and both must be edited together. Many values repeat: navy 0xFF151631 and pale
 * blue 0xFF9EC0FF each appear under more than ten names here.
 */
package com.webank.design_system.dictionary

import androidx.compose.ui.graphics.Color

object DarkSemantics {

    val darkColor1 = Color(0xFF151631)
    val darkColor2 = Color(0xFF9EC0FF)
    val darkColor3 = Color(0xFF0E197B)
    val darkColor4 = Color(0xFF959BB1)
    val darkColor5 = Color(0xFFC9CDDB)
    val darkColor6 = Color(0xFF151631)
    val darkColor7 = Color(0xFF151631)

    val darkColor8 = Color(0xFFF0F7FF)
    val darkColor9 = Color(0xFF9EC0FF)

    /**
     * 10 to 13 are navy followed by darkNeutral800, 700 and 600, stepping from navy toward lighter
     * slate.
     */
    val darkColor10 = Color(0xFF151631)
    val darkColor11 = Color(0xFF34385C)
    val darkColor12 = Color(0xFF5F6586)
    val darkColor13 = Color(0xFF959BB1)

    val darkColor14 = Color(0xFFFE7758)
    val darkColor15 = Color(0xFFFFFFFF)

    val darkColor16 = Color(0xFFE23424)
    val darkColor17 = Color(0xFF9EC0FF)
    val darkColor18 = Color(0xFF151631)
    val darkColor19 = Color(0xFF4670F9)
    val darkColor20 = Color(0xFF959BB1)
    val darkColor21 = Color(0xFF9EC0FF)

    val darkColor22 = Color(0xFFF0F7FF)
    val darkColor23 = Color(0xFF9EC0FF)
    val darkColor24 = Color(0xFFE5E9EF)
    val darkColor25 = Color(0xFF16A044)
    val darkColor26 = Color(0xFFFC9505)

    /**
     * Same values as ColorPalette.darkOverlay and darkShadow: 30% black and 6% navy.
     */
    val darkColor27 = Color(0x4D000000)
    val darkColor28 = Color(0x0F151631)

    val darkColor29 = Color(0xFFFFFFFF)
    val darkColor30 = Color(0xFFE23424)
    val darkColor31 = Color(0xFF4670F9)
    val darkColor32 = Color(0xFF151631)
    val darkColor33 = Color(0xFF151631)
    val darkColor34 = Color(0xFF4670F9)

    val darkColor35 = Color(0xFF9EC0FF)
    val darkColor36 = Color(0xFFF0F7FF)
    val darkColor37 = Color(0xFF9EC0FF)
    val darkColor38 = Color(0xFFFE7758)
    val darkColor39 = Color(0xFFFFDFDB)
    val darkColor40 = Color(0xFF9EC0FF)
    val darkColor41 = Color(0xFF5F6586)

    val darkColor42 = Color(0xFF9EC0FF)
    val darkColor43 = Color(0xFF16A044)
    val darkColor44 = Color(0xFFFC9505)

    /**
     * 45 to 48 repeat four brand swatches; coral and rose appear only under the named brand
     * entries below.
     */
    val darkColor45 = Color(0xFFA8EBD9)
    val darkColor46 = Color(0xFFF3739E)
    val darkColor47 = Color(0xFFFFB049)
    val darkColor48 = Color(0xFFFFDC4F)
    val darkColor49 = Color(0xFF0028E2)
    val darkColor50 = Color(0xFF151631)
    val darkColor51 = Color(0xFF151631)
    val darkColor52 = Color(0xFFFFF0F0)

    /**
     * LightSemantics declares the brand names, paleBlue, navy, royalBlue and iceBlue with
     * identical values, so these read the same in either theme; only white here has no namesake
     * there.
     */
    val brandMint = Color(0xFFA8EBD9)
    val brandPink = Color(0xFFF3739E)
    val brandOrange = Color(0xFFFFB049)
    val brandYellow = Color(0xFFFFDC4F)
    val brandCoral = Color(0xFFFE815B)
    val brandRose = Color(0xFFFFD0DF)
    val paleBlue = Color(0xFF9EC0FF)
    val white = Color(0xFFFFFFFF)
    val navy = Color(0xFF151631)

    /**
     * Among 53 to 65 are the palest green, yellow and blue steps (58, 60, 59) and deeper orange
     * 300 and red 100 (61, 63).
     */
    val darkColor53 = Color(0xFF151631)
    val darkColor54 = Color(0xFF9EC0FF)
    val darkColor55 = Color(0xFF5F6586)
    val darkColor56 = Color(0xFFF5F7FA)
    val darkColor57 = Color(0xFF34385C)
    val darkColor58 = Color(0xFFE9FBED)
    val darkColor59 = Color(0xFFF0F7FF)
    val darkColor60 = Color(0xFFFFFAEB)
    val darkColor61 = Color(0xFFC1502D)
    val darkColor62 = Color(0xFFFFFFFF)
    val darkColor63 = Color(0xFFB22A0E)
    val darkColor64 = Color(0xFF151631)
    val darkColor65 = Color(0xFF4670F9)

    val royalBlue = Color(0xFF0028E2)
    val darkColor66 = Color(0xFF9EC0FF)
    val iceBlue = Color(0xFFF0F7FF)
    val darkColor67 = Color(0xFFC9CDDB)
    val darkColor68 = Color(0xFFFFFFFF)
    val darkColor69 = Color(0xFF151631)
    val darkColor70 = Color(0xFF5F6586)
    val darkColor71 = Color(0xFFE5E9EF)
    val darkColor72 = Color(0xFF9EC0FF)
    val darkColor73 = Color(0xFFF0F7FF)
    val darkColor74 = Color(0xFF9EC0FF)
    val darkColor75 = Color(0xFFE5E9EF)
    /**
     * 76 and 77 are the deepest green and yellow steps, darkGreen100 and darkYellow100, while
     * 25/43 and 26/44 use the 200 steps.
     */
    val darkColor76 = Color(0xFF097A38)
    val darkColor77 = Color(0xFF996600)
}
