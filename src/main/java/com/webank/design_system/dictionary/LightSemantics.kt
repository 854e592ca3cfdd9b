/*
 * Light-theme counterpart of DarkSemantics with the same numbered lightColor1 to lightColor77 and
 * mostly the same named entries, each a hex literal equal to a swatch in ColorPalette's light half
 * rather than a reference to it. Entries with the same number often hold different colours in the
 * two objects: 1 is white here and navy in the dark set, 2 is royal blue here and pale blue there,
 * so a number carries no fixed colour across themes.
 */
package com.webank.design_system.dictionary

import androidx.compose.ui.graphics.Color

object LightSemantics {

    val lightColor1 = Color(0xFFFFFFFF)
    val lightColor2 = Color(0xFF0028E2)
    val lightColor3 = Color(0xFFD9EAFF)
    val lightColor4 = Color(0xFFF0F7FF)
    val lightColor5 = Color(0xFFD9EAFF)
    val lightColor6 = Color(0xFFFFFFFF)
    val lightColor7 = Color(0xFFF0F7FF)

    val lightColor8 = Color(0xFF0028E2)
    val lightColor9 = Color(0xFF151631)

    /**
     * 10 to 13 go from white through lightNeutral800, 700 and 600, while darkColor10 to 13 step
     * from navy toward lighter slate.
     */
    val lightColor10 = Color(0xFFFFFFFF)
    val lightColor11 = Color(0xFFF5F5F7)
    val lightColor12 = Color(0xFFE6E7EB)
    val lightColor13 = Color(0xFFC9CAD1)
    val lightColor14 = Color(0xFFFE7758)
    val lightColor15 = Color(0xFF0E0E14)

    val lightColor16 = Color(0xFFE23424)
    val lightColor17 = Color(0xFF0028E2)
    val lightColor18 = Color(0xFFFFFFFF)
    val lightColor19 = Color(0xFF4670F9)
    val lightColor20 = Color(0xFFC9CAD1)
    val lightColor21 = Color(0xFF151631)

    val lightColor22 = Color(0xFF0028E2)
    val lightColor23 = Color(0xFF151631)
    val lightColor24 = Color(0xFF6A6B75)
    val lightColor25 = Color(0xFF16A044)
    val lightColor26 = Color(0xFFFC9505)

    /**
     * Equal to ColorPalette.lightOverlay and lightShadow; unlike darkColor28, this shadow is plain
     * black rather than navy-tinted.
     */
    val lightColor27 = Color(0x4D000000)
    val lightColor28 = Color(0x0F000000)

    val lightColor29 = Color(0xFF0E0E14)
    val lightColor30 = Color(0xFFE23424)
    val lightColor31 = Color(0xFF4670F9)
    val lightColor32 = Color(0xFFF0F7FF)
    val lightColor33 = Color(0xFFFFFFFF)
    val lightColor34 = Color(0xFF4670F9)

    val lightColor35 = Color(0xFF151631)
    val lightColor36 = Color(0xFF0028E2)
    val lightColor37 = Color(0xFF151631)
    val lightColor38 = Color(0xFFFE7758)
    val lightColor39 = Color(0xFFFFDFDB)

    val lightColor40 = Color(0xFF0028E2)
    val lightColor41 = Color(0xFFE6E7EB)
    val lightColor42 = Color(0xFF0028E2)
    val lightColor43 = Color(0xFF16A044)
    val lightColor44 = Color(0xFFFC9505)
    /**
     * 45 to 48 match darkColor45 to 48, but 49 is pale blue here where darkColor49 is royal blue,
     * the same swap seen between the two blue ramps.
     */
    val lightColor45 = Color(0xFFA8EBD9)
    val lightColor46 = Color(0xFFF3739E)
    val lightColor47 = Color(0xFFFFB049)
    val lightColor48 = Color(0xFFFFDC4F)
    val lightColor49 = Color(0xFF9EC0FF)
    val lightColor50 = Color(0xFFFFFFFF)
    val lightColor51 = Color(0xFFF0F7FF)
    val lightColor52 = Color(0xFFFFF0F0)

    val brandMint = Color(0xFFA8EBD9)
    val brandPink = Color(0xFFF3739E)
    val brandOrange = Color(0xFFFFB049)
    val brandYellow = Color(0xFFFFDC4F)
    val brandCoral = Color(0xFFFE815B)
    val brandRose = Color(0xFFFFD0DF)
    val royalBlue = Color(0xFF0028E2)
    /**
     * nearBlack takes the place that white holds in DarkSemantics' named entries; the other named
     * entries have the same values in both objects.
     */
    val nearBlack = Color(0xFF0E0E14)
    val iceBlue = Color(0xFFF0F7FF)

    val lightColor53 = Color(0xFFF0F7FF)
    val lightColor54 = Color(0xFF0028E2)
    val lightColor55 = Color(0xFFE6E7EB)
    val lightColor56 = Color(0xFF3F3F47)
    val lightColor57 = Color(0xFFF5F5F7)
    val lightColor58 = Color(0xFFE9FBED)
    val lightColor59 = Color(0xFF151631)
    val lightColor60 = Color(0xFFFFFAEB)
    val lightColor61 = Color(0xFFC1502D)
    val lightColor62 = Color(0xFF0E0E14)
    val lightColor63 = Color(0xFFB22A0E)
    val lightColor64 = Color(0xFFFFFFFF)
    val lightColor65 = Color(0xFF4670F9)

    /**
     * paleBlue and navy sit among the numbered entries here but keep the same values as their
     * DarkSemantics namesakes.
     */
    val paleBlue = Color(0xFF9EC0FF)
    val lightColor66 = Color(0xFF0028E2)
    val navy = Color(0xFF151631)
    val lightColor67 = Color(0xFF9E9FA8)
    val lightColor68 = Color(0xFF0E0E14)
    val lightColor69 = Color(0xFFFFFFFF)
    val lightColor70 = Color(0xFFE6E7EB)
    val lightColor71 = Color(0xFF6A6B75)
    val lightColor72 = Color(0xFF151631)
    val lightColor73 = Color(0xFF0028E2)
    val lightColor74 = Color(0xFF151631)
    val lightColor75 = Color(0xFF6A6B75)
    /**
     * 76 and 77 equal darkColor76 and 77, because the green and yellow scales are identical in
     * both palette halves.
     */
    val lightColor76 = Color(0xFF097A38)
    val lightColor77 = Color(0xFF996600)
}
