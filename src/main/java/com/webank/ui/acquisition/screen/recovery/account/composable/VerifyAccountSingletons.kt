/*
 * Stores a composable lambda, run inside an AnimatedVisibilityScope, that shows the new-device
 * passcode error message with its highlighted part styled on its own.
 */
package com.webank.ui.acquisition.screen.recovery.account.composable

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.webank.common_ui_compose.ui.component.LinkifiedText
import com.webank.design_system.foundation.BFBTheme

internal object VerifyAccountSingletons {
  /**
   * The message uses bodyLarge and the highlighted part uses bodyMedium, both recoloured to
   * textPrimary and turned into span styles, with medium top padding above the text.
   */
  val verifyAccountLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    val text = stringResource(com.bforbank.android.R.string.recovery_new_device_passcode_error_message)
    val style =
        BFBTheme.typography.bodyLarge.copy(color = BFBTheme.colors.textPrimary()).toSpanStyle()
    val modifier = Modifier.padding(top = BFBTheme.spacing.medium)
    val highlightedText =
        stringResource(com.bforbank.android.R.string.recovery_new_device_passcode_error_message_highlighted_text)
    val highlightedTextStyle = BFBTheme.typography.bodyMedium.copy(color =
        BFBTheme.colors.textPrimary()).toSpanStyle()
    LinkifiedText(modifier,text,style,highlightedText,highlightedTextStyle,onLinkClick = {})
  }
}
