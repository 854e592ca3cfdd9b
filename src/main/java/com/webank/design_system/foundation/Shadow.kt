/*
 * Assembles the shadow token set from the dark and light dictionary shadow lists and makes it the
 * default of its composition local. BFBTheme supplies this same instance through
 * ProvideBFBResources.
 */
package com.webank.design_system.foundation

import androidx.compose.runtime.compositionLocalOf
import com.webank.design_system.dictionary.DarkShadowSemantics
import com.webank.design_system.dictionary.LightShadowSemantics

/** Local composition providing access to shadow tokens. */
val LocalBFBShadow = compositionLocalOf { shadow }

/**
 * Dark shadows take lists 1 to 4 for downward and 5 to 8 for upward. Light ones map levels 1 to 4
 * onto sizes XS, S, M and L, using the outer lists for down and the upward lists for up.
 */
internal val shadow = BFBShadow(
  darkShadowDown1 = DarkShadowSemantics.darkShadowList1,
  darkShadowDown2 = DarkShadowSemantics.darkShadowList2,
  darkShadowDown3 = DarkShadowSemantics.darkShadowList3,
  darkShadowDown4 = DarkShadowSemantics.darkShadowList4,
  darkShadowUp1 = DarkShadowSemantics.darkShadowList5,
  darkShadowUp2 = DarkShadowSemantics.darkShadowList6,
  darkShadowUp3 = DarkShadowSemantics.darkShadowList7,
  darkShadowUp4 = DarkShadowSemantics.darkShadowList8,
  lightShadowDown1 = LightShadowSemantics.outerShadowsXS,
  lightShadowDown2 = LightShadowSemantics.outerShadowsS,
  lightShadowDown3 = LightShadowSemantics.outerShadowsM,
  lightShadowDown4 = LightShadowSemantics.outerShadowsL,
  lightShadowUp1 = LightShadowSemantics.upwardShadowsXS,
  lightShadowUp2 = LightShadowSemantics.upwardShadowsS,
  lightShadowUp3 = LightShadowSemantics.upwardShadowsM,
  lightShadowUp4 = LightShadowSemantics.upwardShadowsL
)
