/*
 * Builds a themed text input on top of the Material TextField, with three wrappers that differ
 * only in how they fill the leading and trailing icon slots, plus a variant that seeds its own
 * text state from a plain String. Each icon wrapper keeps its own remembered focus flag to tint
 * its icons and hands every other setting to textFieldCore. textFieldCore reads and writes the
 * caller's MutableState text and picks border, background and label colors from error, enabled,
 * focus and emptiness. It also filters each edit through optional accept and rewrite callbacks and
 * the length cap before storing it, and can scroll a supplied ScrollState toward the field when it
 * gains focus. onValueChange fires only for edits that were accepted and stored.
 */
package com.webank.design_system.component.input

import androidx.annotation.DrawableRes
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.webank.design_system.component.ColorState
import com.webank.design_system.foundation.BFBTheme
import kotlinx.coroutines.launch

/**
 * Draws a field with required leading and trailing drawable icons. The leading icon is tinted from
 * colorsE and the trailing icon from colorsF, and each tint picks disabled first, then active
 * while focused, otherwise inactive.
 */
@ExperimentalComposeUiApi
@Composable
fun textInputWithIconRes(
  textValue: MutableState<String>,
  keyboardType: KeyboardType,
  modifier: Modifier = Modifier,
  placeholder: String? = null,
  label: String,
  isError: Boolean,
  enabled: Boolean = true,
  colorsA: ColorState = ColorState(
    active = BFBTheme.colors.textPrimary,
    disabled = BFBTheme.colors.textSecondary.copy(alpha = BFBTheme.alpha.disabled),
  ),
  colorsB: ColorState = ColorState(
    active = BFBTheme.colors.textSecondary,
    focused = BFBTheme.colors.textFocused,
    disabled = BFBTheme.colors.textSecondary.copy(alpha = BFBTheme.alpha.disabled),
    error = BFBTheme.colors.textError,
  ),
  colorsC: ColorState = ColorState(
    active = BFBTheme.colors.border,
    inactive = BFBTheme.colors.border,
    focused = BFBTheme.colors.borderFocused,
    disabled = BFBTheme.colors.border.copy(alpha = BFBTheme.alpha.disabled),
    error = BFBTheme.colors.borderError,
  ),
  colorsD: ColorState = ColorState(
    active = BFBTheme.colors.surfaceActive,
    inactive = BFBTheme.colors.surface,
    disabled = BFBTheme.colors.surface.copy(alpha = BFBTheme.alpha.disabled),
  ),
  maxLength: Int = 30,
  singleLine: Boolean = true,
  imeAction: ImeAction = ImeAction.Next,
  onValueChange: ((String) -> Unit)? = null,
  onFocusChange: ((Boolean) -> Unit)? = null,
  onDone: (() -> Unit)? = null,
  scrollState: ScrollState? = null,
  minHeight: Dp = 0.dp,
  capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
  visualTransformation: VisualTransformation = VisualTransformation.None,
  @DrawableRes trailingIconRes: Int,
  colorsE: ColorState = ColorState(
    inactive = BFBTheme.colors.iconInactive,
    active = BFBTheme.colors.iconActive,
    disabled = BFBTheme.colors.iconActive.copy(alpha = BFBTheme.alpha.disabled),
  ),
  @DrawableRes leadingIconRes: Int,
  colorsF: ColorState = ColorState(
    inactive = BFBTheme.colors.iconInactive,
    active = BFBTheme.colors.iconActive,
    disabled = BFBTheme.colors.iconActive.copy(alpha = BFBTheme.alpha.disabled),
  ),
): Unit {
  // Local focus flag, written by the focus lambda below. textFieldCore keeps its own separate
  // flag, so this one only drives the icon tints here.
  val focused = remember { mutableStateOf(false) }
  // Disabled wins over focus, so a disabled field that still reports focus gets colorsE.disabled.
  // Reading focused.value here makes both tints recompute when focus changes.
  val leadingTint = if (!enabled) colorsE.disabled else if (focused.value) colorsE.active else colorsE.inactive
  val trailingTint = if (!enabled) colorsF.disabled else if (focused.value) colorsF.active else colorsF.inactive

  // All styling, filtering and keyboard handling happen in textFieldCore. textStyle,
  // placeholderContent and labelContent are not forwarded, so the core defaults apply and edits
  // are checked only against maxLength.
  textFieldCore(textValue = textValue,
    keyboardType = keyboardType,
    modifier = modifier,
    placeholder = placeholder,
    label = label,
    isError = isError,
    enabled = enabled,
    colorsA = colorsA,
    colorsB = colorsB,
    colorsC = colorsC,
    colorsD = colorsD,
    maxLength = maxLength,
    singleLine = singleLine,
    imeAction = imeAction,
    scrollState = scrollState,
    minHeight = minHeight,
    capitalization = capitalization,
    visualTransformation = visualTransformation,
    leadingIcon = {
      Icon(painterResource(leadingIconRes), contentDescription = null, tint = leadingTint)
    },
    trailingIcon = {
      Icon(painterResource(trailingIconRes), contentDescription = null, tint = trailingTint)
    },
    onValueChange = onValueChange,
    onFocusChange = remember(focused, onFocusChange) {
      { hasFocus: Boolean ->
        focused.value = hasFocus
        // The local flag is set before the caller's callback runs. The wrapping lambda is
        // remembered, so its identity changes only when focused or onFocusChange changes.
        onFocusChange?.invoke(hasFocus)
      }
    },
    onDone = onDone,
  )
}

/**
 * Same as textInputWithIconRes except that the trailing slot is optional. The leading icon is
 * drawn from trailingIconRes and tinted with colorsE. trailingIcon, when not null, is drawn in the
 * trailing slot and tinted with colorsF.
 */
@ExperimentalComposeUiApi
@Composable
fun textInputWithOptionalIcon(
  textValue: MutableState<String>,
  keyboardType: KeyboardType,
  modifier: Modifier = Modifier,
  placeholder: String? = null,
  label: String,
  isError: Boolean,
  enabled: Boolean = true,
  colorsA: ColorState = ColorState(
    active = BFBTheme.colors.textPrimary,
    disabled = BFBTheme.colors.textSecondary.copy(alpha = BFBTheme.alpha.disabled),
  ),
  colorsB: ColorState = ColorState(
    active = BFBTheme.colors.textSecondary,
    focused = BFBTheme.colors.textFocused,
    disabled = BFBTheme.colors.textSecondary.copy(alpha = BFBTheme.alpha.disabled),
    error = BFBTheme.colors.textError,
  ),
  colorsC: ColorState = ColorState(
    active = BFBTheme.colors.border,
    inactive = BFBTheme.colors.border,
    focused = BFBTheme.colors.borderFocused,
    disabled = BFBTheme.colors.border.copy(alpha = BFBTheme.alpha.disabled),
    error = BFBTheme.colors.borderError,
  ),
  colorsD: ColorState = ColorState(
    active = BFBTheme.colors.surfaceActive,
    inactive = BFBTheme.colors.surface,
    disabled = BFBTheme.colors.surface.copy(alpha = BFBTheme.alpha.disabled),
  ),
  maxLength: Int = 30,
  singleLine: Boolean = true,
  imeAction: ImeAction = ImeAction.Next,
  onValueChange: ((String) -> Unit)? = null,
  onFocusChange: ((Boolean) -> Unit)? = null,
  onDone: (() -> Unit)? = null,
  scrollState: ScrollState? = null,
  minHeight: Dp = 0.dp,
  capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
  visualTransformation: VisualTransformation = VisualTransformation.None,
  @DrawableRes trailingIconRes: Int,
  colorsE: ColorState = ColorState(
    inactive = BFBTheme.colors.iconInactive,
    active = BFBTheme.colors.iconActive,
    disabled = BFBTheme.colors.iconActive.copy(alpha = BFBTheme.alpha.disabled),
  ),
  @DrawableRes trailingIcon: Int? = null,
  colorsF: ColorState = ColorState(
    inactive = BFBTheme.colors.iconInactive,
    active = BFBTheme.colors.iconActive,
    disabled = BFBTheme.colors.iconActive.copy(alpha = BFBTheme.alpha.disabled),
  ),
): Unit {
  // Drives both icon tints. textFieldCore tracks focus separately for the border and label colors.
  val focused = remember { mutableStateOf(false) }
  // Computed even when trailingIcon is null, but only the lambda below reads it.
  val trailingTint = if (!enabled) colorsF.disabled else if (focused.value) colorsF.active else colorsF.inactive
  //no trailing slot without an icon
  val trailingIconContent: (@Composable () -> Unit)? = if (trailingIcon != null) {
    { Icon(painterResource(trailingIcon), contentDescription = null, tint = trailingTint) }
  } else {
    null
  }
  // Tints the leading icon with the same disabled, focused, inactive order as the trailing tint.
  val leadingTint = if (!enabled) colorsE.disabled else if (focused.value) colorsE.active else colorsE.inactive

  // Forwards everything except textStyle, placeholderContent and labelContent, which keep the core
  // defaults.
  textFieldCore(textValue = textValue,
    keyboardType = keyboardType,
    modifier = modifier,
    placeholder = placeholder,
    label = label,
    isError = isError,
    enabled = enabled,
    colorsA = colorsA,
    colorsB = colorsB,
    colorsC = colorsC,
    colorsD = colorsD,
    maxLength = maxLength,
    singleLine = singleLine,
    imeAction = imeAction,
    scrollState = scrollState,
    minHeight = minHeight,
    capitalization = capitalization,
    visualTransformation = visualTransformation,
    leadingIcon = {
      Icon(painterResource(trailingIconRes), contentDescription = null, tint = leadingTint)
    },
    trailingIcon = trailingIconContent,
    onValueChange = onValueChange,
    onFocusChange = remember(focused, onFocusChange) {
      { hasFocus: Boolean ->
        focused.value = hasFocus
        // Same ordering as the other wrappers: the local flag is set first, then the caller is
        // told.
        onFocusChange?.invoke(hasFocus)
      }
    },
    onDone = onDone,
  )
}

/**
 * Takes the leading slot as arbitrary composable content, passed through untinted. Only the
 * trailing drawable is drawn here, tinted from colorsE in the disabled, focused, inactive order.
 * The callbacks come last in this parameter list.
 */
@ExperimentalComposeUiApi
@Composable
fun textInputWithSlots(
  textValue: MutableState<String>,
  keyboardType: KeyboardType,
  modifier: Modifier = Modifier,
  placeholder: String? = null,
  label: String,
  isError: Boolean,
  enabled: Boolean = true,
  colorsA: ColorState = ColorState(
    active = BFBTheme.colors.textPrimary,
    disabled = BFBTheme.colors.textSecondary.copy(alpha = BFBTheme.alpha.disabled),
  ),
  colorsB: ColorState = ColorState(
    active = BFBTheme.colors.textSecondary,
    focused = BFBTheme.colors.textFocused,
    disabled = BFBTheme.colors.textSecondary.copy(alpha = BFBTheme.alpha.disabled),
    error = BFBTheme.colors.textError,
  ),
  colorsC: ColorState = ColorState(
    active = BFBTheme.colors.border,
    inactive = BFBTheme.colors.border,
    focused = BFBTheme.colors.borderFocused,
    disabled = BFBTheme.colors.border.copy(alpha = BFBTheme.alpha.disabled),
    error = BFBTheme.colors.borderError,
  ),
  colorsD: ColorState = ColorState(
    active = BFBTheme.colors.surfaceActive,
    inactive = BFBTheme.colors.surface,
    disabled = BFBTheme.colors.surface.copy(alpha = BFBTheme.alpha.disabled),
  ),
  maxLength: Int = 30,
  singleLine: Boolean = true,
  imeAction: ImeAction = ImeAction.Next,
  scrollState: ScrollState? = null,
  minHeight: Dp = 0.dp,
  capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
  visualTransformation: VisualTransformation = VisualTransformation.None,
  leadingIcon: @Composable (() -> Unit)? = null,
  @DrawableRes trailingIconRes: Int,
  colorsE: ColorState = ColorState(
    inactive = BFBTheme.colors.iconInactive,
    active = BFBTheme.colors.iconActive,
    disabled = BFBTheme.colors.iconActive.copy(alpha = BFBTheme.alpha.disabled),
  ),
  onValueChange: ((String) -> Unit)? = null,
  onFocusChange: ((Boolean) -> Unit)? = null,
  onDone: (() -> Unit)? = null,
): Unit {
  val focused = remember { mutableStateOf(false) }
  // Only the trailing icon reads this tint, so a caller-supplied leadingIcon must handle its own
  // focus styling.
  val trailingTint = if (!enabled) colorsE.disabled else if (focused.value) colorsE.active else colorsE.inactive

  // leadingIcon may be null, and then no leading icon is drawn.
  textFieldCore(textValue = textValue,
    keyboardType = keyboardType,
    modifier = modifier,
    placeholder = placeholder,
    label = label,
    isError = isError,
    enabled = enabled,
    colorsA = colorsA,
    colorsB = colorsB,
    colorsC = colorsC,
    colorsD = colorsD,
    maxLength = maxLength,
    singleLine = singleLine,
    imeAction = imeAction,
    scrollState = scrollState,
    minHeight = minHeight,
    capitalization = capitalization,
    visualTransformation = visualTransformation,
    leadingIcon = leadingIcon,
    trailingIcon = {
      Icon(painterResource(trailingIconRes), contentDescription = null, tint = trailingTint)
    },
    onValueChange = onValueChange,
    onFocusChange = remember(focused, onFocusChange) {
      { hasFocus: Boolean ->
        focused.value = hasFocus
        onFocusChange?.invoke(hasFocus)
      }
    },
    onDone = onDone,
  )
}

/**
 * Shared implementation behind every wrapper. textValue is read for display and for emptiness
 * checks, and it is written on accepted edits, so the caller's state holds the text. The field is
 * a fixed 60dp tall, full-width box, with a rounded border drawn around the Material TextField.
 */
@ExperimentalComposeUiApi
@Composable
fun textFieldCore(
  textValue: MutableState<String>,
  keyboardType: KeyboardType,
  modifier: Modifier = Modifier,
  placeholder: String? = null,
  label: String,
  isError: Boolean,
  enabled: Boolean = true,

  textStyle: TextStyle = BFBTheme.typography.body,
  colorsA: ColorState = ColorState(
    active = BFBTheme.colors.textPrimary,
    disabled = BFBTheme.colors.textSecondary.copy(alpha = BFBTheme.alpha.disabled),
  ), //text
  colorsB: ColorState = ColorState(
    active = BFBTheme.colors.textSecondary,
    focused = BFBTheme.colors.textFocused,
    disabled = BFBTheme.colors.textSecondary.copy(alpha = BFBTheme.alpha.disabled),
    error = BFBTheme.colors.textError,
  ), //label
  colorsC: ColorState = ColorState(
    active = BFBTheme.colors.border,
    inactive = BFBTheme.colors.border,
    focused = BFBTheme.colors.borderFocused,
    disabled = BFBTheme.colors.border.copy(alpha = BFBTheme.alpha.disabled),
    error = BFBTheme.colors.borderError,
  ), //border
  colorsD: ColorState = ColorState(
    active = BFBTheme.colors.surfaceActive,
    inactive = BFBTheme.colors.surface,
    disabled = BFBTheme.colors.surface.copy(alpha = BFBTheme.alpha.disabled),
  ), //background
  maxLength: Int = 30,
  singleLine: Boolean = true,
  imeAction: ImeAction = ImeAction.Next,
  scrollState: ScrollState? = null,
  minHeight: Dp = 0.dp,
  capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
  visualTransformation: VisualTransformation = VisualTransformation.None,
  leadingIcon: @Composable (() -> Unit)? = null,
  trailingIcon: @Composable (() -> Unit)? = null,
  placeholderContent: ((String) -> Boolean)? = null, //accepts or rejects the new text
  labelContent: ((String) -> String?)? = null, //rewrites the new text
  onValueChange: ((String) -> Unit)? = null,
  onFocusChange: ((Boolean) -> Unit)? = null,
  onDone: (() -> Unit)? = null,
): Unit {

  // Scope tied to this composition. It runs the scroll animation from the non-suspending focus
  // callback.
  val scope = rememberCoroutineScope()
  //position of the field, used to scroll it into view when focused
  var cursorRelativePos by remember { mutableStateOf(0f) }
  val density = LocalDensity.current
  // minHeight converted to pixels and truncated to Int, used as an offset subtracted from the
  // scroll target. For example, 40.dp at density 2.5 gives 100. The default 0.dp subtracts
  // nothing.
  val minHeightPx = density.run { minHeight.toPx() }.toInt()
  // Focus flag for the border, background and label styling, set from onFocusChanged below.
  val focus = remember { mutableStateOf(false) }
  // May be null. In that case the Done action only calls onDone.
  val keyboardController = LocalSoftwareKeyboardController.current

  // Border precedence is error, then disabled, then focused, then empty, otherwise filled, so an
  // error border shows even on a disabled or focused field. For example, an enabled, unfocused
  // field holding "ab" gets colorsC.active; the same field with empty text gets colorsC.inactive.
  val baseBorder = if (isError) {
    colorsC.error
  } else if (!enabled) {
    colorsC.disabled
  } else if (focus.value) {
    colorsC.focused
  } else if (enabled && textValue.value.isEmpty()) {
    colorsC.inactive
  } else {
    colorsC.active
  }

  // Background checks disabled first. An idle field (unfocused and empty) uses inactive. Focus or
  // any text switches it to active.
  val roundRectColor = if (!enabled) {
    colorsD.disabled
  } else if (!focus.value && textValue.value.isEmpty()) {
    colorsD.inactive
  } else {
    colorsD.active
  }

  // Border width grows once the field holds text and uses the theme's radius tokens. Focus alone
  // does not change it.
  val borderWeight = if (textValue.value.isEmpty()) {
    BFBTheme.radius.small
  } else {
    BFBTheme.radius.large
  }

  // Same precedence as the border but without the empty check. This color is applied directly to
  // the label Text, so it takes the place of the label colors given to textFieldColors.
  val labelColor = if (isError) {
    colorsB.error
  } else if (!enabled) {
    colorsB.disabled
  } else if (focus.value) {
    colorsB.focused
  } else {
    colorsB.active
  }

  // Height and width fix the box size before the border is drawn with 12dp corners. The caller's
  // modifier comes first in the chain, so caller padding sits outside the border.
  val col = modifier.height(60.dp).fillMaxWidth().border(borderWeight, baseBorder, RoundedCornerShape(12.dp))

  Box(modifier = col) {
    val value = textValue.value
    // 10dp corners inside the 1dp inset keep the filled background within the outer 12dp border.
    val shape = RoundedCornerShape(10.dp)

    // Fills the bordered box and insets by 1dp so the TextField background does not paint over the
    // border line.
    val fieldModifier = Modifier
      .fillMaxSize()
      .padding(1.dp)
      .onFocusChanged { focusState ->
        onFocusChange?.invoke(focusState.hasFocus)
        // The caller's callback runs before the flag is set. Both run on every focus change,
        // including loss of focus.
        focus.value = focusState.hasFocus

        // Scrolling happens only when the field gains focus and a ScrollState is given. Losing
        // focus leaves the scroll position alone.
        if (focusState.hasFocus) {
          if (scrollState != null) {
            scope.launch {
              // The target is the field's last recorded y in root coordinates minus minHeightPx,
              // truncated to Int. For example, a field at y 900.6 with minHeightPx 100 scrolls to
              // 800.
              scrollState.animateScrollTo(cursorRelativePos.toInt() - minHeightPx)
            }
          }
        }
      }
      .onGloballyPositioned { coord ->
        if (scrollState != null) {
          // Recorded on each global layout so the focus handler reads the latest position. Without
          // a ScrollState this is skipped and the value stays 0.
          cursorRelativePos = coord.positionInRoot().y
        }
      }

    // Capitalization, keyboard type and IME action come straight from the caller. The default
    // ImeAction.Next has no handler in keyboardActions below.
    val keyboardOptions = KeyboardOptions(
      capitalization = capitalization,
      keyboardType = keyboardType,
      imeAction = imeAction,
    )

    // Only the Done action is customized, so other IME actions keep TextField's default handling.
    // The lambda is remembered on the controller and onDone, so it is rebuilt only when one of
    // them changes.
    val keyboardActions = KeyboardActions(
      onDone = remember<KeyboardActionScope.() -> Unit>(keyboardController, onDone) {
        {
          // Hiding comes first, so the keyboard is dismissed even when onDone is null.
          keyboardController?.hide()
          onDone?.invoke()
        }
      }
    )

    // All indicator colors are transparent to hide Material's underline, which leaves the outer
    // border as the only outline. The background follows roundRectColor, and the cursor uses the
    // active text color.
    val colors = TextFieldDefaults.textFieldColors(
      textColor = colorsA.active,
      disabledTextColor = colorsA.disabled,
      backgroundColor = roundRectColor,
      cursorColor = colorsA.active,
      focusedIndicatorColor = Color.Transparent,
      unfocusedIndicatorColor = Color.Transparent,
      disabledIndicatorColor = Color.Transparent,
      errorIndicatorColor = Color.Transparent,
      focusedLabelColor = colorsB.focused,
      disabledLabelColor = colorsB.disabled,
      errorLabelColor = colorsB.error,
      placeholderColor = colorsB.active,
      disabledPlaceholderColor = colorsB.disabled,
    )

    // The edit handler is remembered on every input it reads, so a new maxLength or a new callback
    // takes effect on the next keystroke.
    TextField(
      value = value,
      onValueChange = remember(placeholderContent, labelContent, maxLength, textValue, onValueChange) {
        { newText: String ->
          var current = newText
          // The accept check sees the raw edit before any rewrite. With no callback, every edit is
          // accepted.
          val valid = placeholderContent?.invoke(current) ?: true
          // A null rewrite result keeps the text as typed. The rewritten text, not the raw edit,
          // is then stored and measured against maxLength.
          labelContent?.invoke(current)?.let { current = it }

          //Limits max length
          if (current.length <= maxLength && valid) {
            // Rejected edits are dropped whole, not truncated. With maxLength 30, a paste that
            // would make 31 characters leaves textValue unchanged and onValueChange is not called,
            // so TextField keeps showing the old value. Accepted edits update the state before the
            // caller is told.
            textValue.value = current
            onValueChange?.invoke(current)
          }
        }
      },
      modifier = fieldModifier,
      enabled = enabled,
      textStyle = textStyle,
      label = {
        val labelStyle = if (!focus.value && textValue.value.isEmpty()) {
          // The large label style is used only while the field is idle and empty. Focus or any
          // text shrinks it to caption.
          BFBTheme.typography.body
        } else {
          BFBTheme.typography.caption
        }
        Text(
          text = label,
          color = labelColor,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
          style = labelStyle,
        )
      },
      placeholder = {
        Text(
          text = placeholder ?: label,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
          style = BFBTheme.typography.body,
        )
      },
      leadingIcon = leadingIcon,
      trailingIcon = trailingIcon,
      isError = isError,
      visualTransformation = visualTransformation,
      keyboardOptions = keyboardOptions,
      keyboardActions = keyboardActions,
      singleLine = singleLine,
      shape = shape,
      colors = colors,
    )
  }

}

/**
 * Variant for callers that hold a plain String. It wraps the string in local state and forwards
 * every other parameter to textFieldCore unchanged, so edits reach the caller only through
 * onValueChange.
 */
@ExperimentalComposeUiApi
@Composable
fun textFieldFromString(
  textValue: String,
  keyboardType: KeyboardType,
  modifier: Modifier = Modifier,
  placeholder: String? = null,
  label: String,
  isError: Boolean,
  enabled: Boolean = true,

  textStyle: TextStyle = BFBTheme.typography.body,
  colorsA: ColorState = ColorState(
    active = BFBTheme.colors.textPrimary,
    disabled = BFBTheme.colors.textSecondary.copy(alpha = BFBTheme.alpha.disabled),
  ), //text
  colorsB: ColorState = ColorState(
    active = BFBTheme.colors.textSecondary,
    focused = BFBTheme.colors.textFocused,
    disabled = BFBTheme.colors.textSecondary.copy(alpha = BFBTheme.alpha.disabled),
    error = BFBTheme.colors.textError,
  ), //label
  colorsC: ColorState = ColorState(
    active = BFBTheme.colors.border,
    inactive = BFBTheme.colors.border,
    focused = BFBTheme.colors.borderFocused,
    disabled = BFBTheme.colors.border.copy(alpha = BFBTheme.alpha.disabled),
    error = BFBTheme.colors.borderError,
  ), //border
  colorsD: ColorState = ColorState(
    active = BFBTheme.colors.surfaceActive,
    inactive = BFBTheme.colors.surface,
    disabled = BFBTheme.colors.surface.copy(alpha = BFBTheme.alpha.disabled),
  ), //background
  maxLength: Int = 30,
  singleLine: Boolean = true,
  imeAction: ImeAction = ImeAction.Next,
  scrollState: ScrollState? = null,
  minHeight: Dp = 0.dp,
  capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
  visualTransformation: VisualTransformation = VisualTransformation.None,
  leadingIcon: @Composable (() -> Unit)? = null,
  trailingIcon: @Composable (() -> Unit)? = null,
  placeholderContent: ((String) -> Boolean)? = null, //accepts or rejects the new text
  labelContent: ((String) -> String?)? = null, //rewrites the new text
  onValueChange: ((String) -> Unit)? = null,
  onFocusChange: ((Boolean) -> Unit)? = null,
  onDone: (() -> Unit)? = null,
): Unit {

  // Keyed on textValue, so local edits persist while the caller keeps passing the same string, and
  // a different string replaces them. For example, the caller passes "abc" and the user types to
  // "abcd", so the field shows "abcd". If the caller then passes "xyz", the state restarts at
  // "xyz".
  val x = remember(textValue) { mutableStateOf(textValue) }

  // Unlike the icon wrappers, this call also forwards textStyle and both edit callbacks.
  textFieldCore(
    textValue = x,
    keyboardType = keyboardType,
    modifier = modifier,
    placeholder = placeholder,
    label = label,
    isError = isError,
    enabled = enabled,

    textStyle = textStyle,
    colorsA = colorsA,
    colorsB = colorsB,
    colorsC = colorsC,
    colorsD = colorsD,
    maxLength = maxLength,
    singleLine = singleLine,
    imeAction = imeAction,
    scrollState = scrollState,
    minHeight = minHeight,
    capitalization = capitalization,
    visualTransformation = visualTransformation,
    leadingIcon = leadingIcon,
    trailingIcon = trailingIcon,
    placeholderContent = placeholderContent,
    labelContent = labelContent,
    onValueChange = onValueChange,
    onFocusChange = onFocusChange,
    onDone = onDone)
}
