/*
 * Builds the opacity token set from dictionary values and makes it the composition local's
 * default, which is used when no provider supplies one.
 */
package com.webank.design_system.foundation

import androidx.compose.runtime.compositionLocalOf
import com.webank.design_system.dictionary.Opacity

/** Local composition providing access to opacity tokens. */
val LocalBFBOpacity = compositionLocalOf { opacity }

/**
 * Level 0 is a literal 0f, and every other level is its dictionary value converted with toFloat().
 */
internal val opacity = BFBOpacity(
  opacity0 = 0f,
  opacity10 = Opacity.opacity10.toFloat(),
  opacity20 = Opacity.opacity20.toFloat(),
  opacity30 = Opacity.opacity30.toFloat(),
  opacity40 = Opacity.opacity40.toFloat(),
  opacity50 = Opacity.opacity50.toFloat(),
  opacity60 = Opacity.opacity60.toFloat(),
  opacity70 = Opacity.opacity70.toFloat(),
  opacity80 = Opacity.opacity80.toFloat(),
  opacity90 = Opacity.opacity90.toFloat(),
  opacity100 = Opacity.opacity100.toFloat()
)
