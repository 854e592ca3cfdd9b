/*
 * Assembles the design system's default text styles from the dictionary Typography and exposes
 * them through a composition local, so composables read them from the tree rather than through
 * parameters.
 */
package com.webank.design_system.foundation

import androidx.compose.runtime.compositionLocalOf
import com.webank.design_system.dictionary.Typography

/**
 * The default lambda runs only when no provider supplies a value, by which time the later-declared
 * typography is already initialized.
 */
val LocalBFBTypography = compositionLocalOf { typography }

val typography = BFBTypography(
    button2 = Typography.button2,
    button1 = Typography.button1,
    body4 = Typography.body4,
    body1 = Typography.body1,
    body3 = Typography.body3,
    subtitle2 = Typography.subtitle2,
    body2 = Typography.body2,
    subtitle1 = Typography.subtitle1,
    label2 = Typography.label2,
    label1 = Typography.label1,
    overline1 = Typography.overline1,
    caption2 = Typography.caption2,
    caption1 = Typography.caption1,
    code2 = Typography.code2,
    code1 = Typography.code1,
    code3 = Typography.code3,
    heading2 = Typography.heading2,
    heading1 = Typography.heading1,
    heading5 = Typography.heading5,
    heading3 = Typography.heading3,
    heading4 = Typography.heading4
)
