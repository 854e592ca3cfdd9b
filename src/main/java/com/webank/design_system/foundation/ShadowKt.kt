package com.webank.design_system.foundation

import androidx.compose.runtime.compositionLocalOf
import com.webank.design_system.dictionary.DarkShadowSemantics
import com.webank.design_system.dictionary.LightShadowSemantics

/** Local composition providing access to shadow tokens. */
val LocalBFBShadow = compositionLocalOf { shadow }

/**
 * Holds both palettes: dark fields come from DarkShadowSemantics, the rest from
 * LightShadowSemantics. BFBTheme provides this same object in light and dark, so callers pick the
 * dark variant themselves.
 */
internal val shadow = BFBShadow(
  darkOuterShadowsXS = DarkShadowSemantics.outerShadowsXS,
  darkOuterShadowsS = DarkShadowSemantics.outerShadowsS,
  darkOuterShadowsM = DarkShadowSemantics.outerShadowsM,
  darkOuterShadowsL = DarkShadowSemantics.outerShadowsL,
  darkUpwardShadowsXS = DarkShadowSemantics.upwardShadowsXS,
  darkUpwardShadowsS = DarkShadowSemantics.upwardShadowsS,
  darkUpwardShadowsM = DarkShadowSemantics.upwardShadowsM,
  darkUpwardShadowsL = DarkShadowSemantics.upwardShadowsL,
  outerShadowsXS = LightShadowSemantics.outerShadowsXS,
  outerShadowsS = LightShadowSemantics.outerShadowsS,
  outerShadowsM = LightShadowSemantics.outerShadowsM,
  outerShadowsL = LightShadowSemantics.outerShadowsL,
  upwardShadowsXS = LightShadowSemantics.upwardShadowsXS,
  upwardShadowsS = LightShadowSemantics.upwardShadowsS,
  upwardShadowsM = LightShadowSemantics.upwardShadowsM,
  upwardShadowsL = LightShadowSemantics.upwardShadowsL
)
