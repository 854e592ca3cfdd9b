/*
 * Wires the design tokens into Compose. BFBTheme picks the light or dark color and illustration
 * sets, and ProvideBFBResources exposes every token object through its composition local and sets
 * the default text style. MaterialTheme inside it gets Colors derived from the same palette, so
 * Material components match the BFB tokens. Nesting matters: the locals and the Material colors
 * are visible only to content composed inside these calls. PreviewContainer reuses BFBTheme with
 * the system dark setting.
 */
package com.webank.design_system.foundation

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember

/**
 * Defaults to light, so callers that want to follow the system setting must pass it, as
 * PreviewContainer does.
 */
@Composable
fun BFBTheme(
    darkTheme: Boolean = false,
    content: @Composable () -> Unit
) {
  // Only colors and illustrations vary by mode; typography, borders, opacity, spacing, shadow and
  // dimension are single shared objects used in both modes.
  val colors = if (darkTheme) darkColors else lightColors
  val illustrations = if (darkTheme) darkIllustrations else lightIllustrations
  ProvideBFBResources(
    colors = colors,
    typography = typography,
    borderRadius = borderRadius,
    borderWidth = borderWidth,
    opacity = opacity,
    spacing = spacing,
    shadow = shadow,
    dimension = dimension,
    illustrations = illustrations
  ) {
    // Material Colors has fewer slots than the BFB palette, so surface reuses background and
    // onSurface reuses onBackground, while isLight is the negation of darkTheme.
    MaterialTheme(
      colors = Colors(
        primary = colors.primary,
        primaryVariant = colors.primaryVariant,
        secondary = colors.secondary,
        secondaryVariant = colors.secondaryVariant,
        background = colors.background,
        surface = colors.background,
        error = colors.error,
        onPrimary = colors.onPrimary,
        onSecondary = colors.onSecondary,
        onBackground = colors.onBackground,
        onSurface = colors.onBackground,
        onError = colors.onError,
        isLight = !darkTheme
      ),
      content = content
    )
  }
}

/**
 * Takes every token set explicitly, so a caller can supply its own instances instead of the
 * defaults that BFBTheme picks.
 */
@Composable
fun ProvideBFBResources(
    colors: BFBColors,
    typography: BFBTypography,
    borderRadius: BFBBordersRadius,
    borderWidth: BFBBordersWidth,
    opacity: BFBOpacity,
    spacing: BFBSpacing,
    shadow: BFBShadow,
    dimension: BFBDimension,
    illustrations: BFBIllustrations,
    content: @Composable () -> Unit
) {
  // The remembered palette keeps its state objects; its values follow the given colors.
  val colorPalette = remember { colors }
  // Every palette field must be copied here. A field left out would keep its value from the first
  // composition even after the colors argument changes, for example after a switch from light to
  // dark.
  colorPalette.color1 = colors.color1
  colorPalette.color2 = colors.color2
  colorPalette.color3 = colors.color3
  colorPalette.secondaryVariant = colors.secondaryVariant
  colorPalette.color5 = colors.color5
  colorPalette.onPrimary = colors.onPrimary
  colorPalette.color7 = colors.color7
  colorPalette.primary = colors.primary
  colorPalette.color9 = colors.color9
  colorPalette.background = colors.background
  colorPalette.color11 = colors.color11
  colorPalette.color12 = colors.color12
  colorPalette.color13 = colors.color13
  colorPalette.color14 = colors.color14
  colorPalette.color15 = colors.color15
  colorPalette.color16 = colors.color16
  colorPalette.color17 = colors.color17
  colorPalette.color18 = colors.color18
  colorPalette.color19 = colors.color19
  colorPalette.color20 = colors.color20
  colorPalette.color21 = colors.color21
  colorPalette.color22 = colors.color22
  colorPalette.color23 = colors.color23
  colorPalette.color24 = colors.color24
  colorPalette.color25 = colors.color25
  colorPalette.color26 = colors.color26
  colorPalette.color27 = colors.color27
  colorPalette.color28 = colors.color28
  colorPalette.error = colors.error
  colorPalette.color30 = colors.color30
  colorPalette.color31 = colors.color31
  colorPalette.color32 = colors.color32
  colorPalette.color33 = colors.color33
  colorPalette.primaryVariant = colors.primaryVariant
  colorPalette.color35 = colors.color35
  colorPalette.secondary = colors.secondary
  colorPalette.color37 = colors.color37
  colorPalette.color38 = colors.color38
  colorPalette.color39 = colors.color39
  colorPalette.color40 = colors.color40
  colorPalette.color41 = colors.color41
  colorPalette.color42 = colors.color42
  colorPalette.color43 = colors.color43
  colorPalette.color44 = colors.color44
  colorPalette.color45 = colors.color45
  colorPalette.color46 = colors.color46
  colorPalette.color47 = colors.color47
  colorPalette.color48 = colors.color48
  colorPalette.color49 = colors.color49
  colorPalette.color50 = colors.color50
  colorPalette.color51 = colors.color51
  colorPalette.color52 = colors.color52
  colorPalette.color53 = colors.color53
  colorPalette.color54 = colors.color54
  colorPalette.color55 = colors.color55
  colorPalette.color56 = colors.color56
  colorPalette.color57 = colors.color57
  colorPalette.color58 = colors.color58
  colorPalette.color59 = colors.color59
  colorPalette.color60 = colors.color60
  colorPalette.onError = colors.onError
  colorPalette.color62 = colors.color62
  colorPalette.color63 = colors.color63
  colorPalette.color64 = colors.color64
  colorPalette.color65 = colors.color65
  colorPalette.onBackground = colors.onBackground
  colorPalette.color67 = colors.color67
  colorPalette.color68 = colors.color68
  colorPalette.onSecondary = colors.onSecondary
  colorPalette.color70 = colors.color70
  colorPalette.color71 = colors.color71
  colorPalette.color72 = colors.color72
  colorPalette.color73 = colors.color73
  colorPalette.color74 = colors.color74
  // Provides the remembered palette rather than the colors argument, so readers of LocalBFBColors
  // see one object across recompositions. The other token sets pass through exactly as given.
  CompositionLocalProvider(
    LocalBFBColors provides colorPalette,
    LocalBFBTypography provides typography,
    LocalBFBBordersRadius provides borderRadius,
    LocalBFBBordersWidth provides borderWidth,
    LocalBFBOpacity provides opacity,
    LocalBFBSpacing provides spacing,
    LocalBFBShadow provides shadow,
    LocalBFBDimension provides dimension,
    LocalBFBIllustrations provides illustrations
  ) {
    // Because it sits inside the providers, any Text without an explicit style picks up
    // typography.defaultTextStyle.
    ProvideTextStyle(
      value = typography.defaultTextStyle,
      content = content
    )
  }
}

/**
 * The theme for previews, light or dark as the preview's system setting asks.
 */
@Composable
fun PreviewContainer(content: @Composable () -> Unit) = BFBTheme(darkTheme = isSystemInDarkTheme(), content = content)
