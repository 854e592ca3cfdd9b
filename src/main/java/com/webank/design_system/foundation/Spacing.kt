/*
 * Collects the spacing scale into one BFBSpacing object, which is the default for its composition
 * local and the value BFBTheme hands to ProvideBFBResources.
 */
package com.webank.design_system.foundation

import androidx.compose.runtime.compositionLocalOf
import com.webank.design_system.dictionary.Spacing

/** Local composition providing access to spacing tokens. */
val LocalBFBSpacing = compositionLocalOf { spacing }

/**
 * The 23 steps pass one to one from the dictionary with no conversion, unlike the opacity levels,
 * so each keeps the dictionary's type and value.
 */
internal val spacing = BFBSpacing(
  spacing1 = Spacing.spacing1,
  spacing2 = Spacing.spacing2,
  spacing3 = Spacing.spacing3,
  spacing4 = Spacing.spacing4,
  spacing5 = Spacing.spacing5,
  spacing6 = Spacing.spacing6,
  spacing7 = Spacing.spacing7,
  spacing8 = Spacing.spacing8,
  spacing9 = Spacing.spacing9,
  spacing10 = Spacing.spacing10,
  spacing11 = Spacing.spacing11,
  spacing12 = Spacing.spacing12,
  spacing13 = Spacing.spacing13,
  spacing14 = Spacing.spacing14,
  spacing15 = Spacing.spacing15,
  spacing16 = Spacing.spacing16,
  spacing17 = Spacing.spacing17,
  spacing18 = Spacing.spacing18,
  spacing19 = Spacing.spacing19,
  spacing20 = Spacing.spacing20,
  spacing21 = Spacing.spacing21,
  spacing22 = Spacing.spacing22,
  spacing23 = Spacing.spacing23
)
