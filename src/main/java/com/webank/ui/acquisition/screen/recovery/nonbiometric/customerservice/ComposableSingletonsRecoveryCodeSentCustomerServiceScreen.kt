/*
 * Supplies two composable blocks for the customer-service screen shown after a recovery code is
 * sent. The first draws the main paragraph with selected phrases in bold, and the second draws a
 * title followed by body text. Both take spacing, colours and typography from BFBTheme and their
 * text from string resources.
 */
package com.webank.ui.acquisition.screen.recovery.nonbiometric.customerservice

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.design_system.component.text.SpannedText
import com.webank.design_system.foundation.BFBTheme

val codeSentMainTextLambda: @Composable () -> Unit = {
  val modifier = Modifier.padding(top = BFBTheme.spacing.contentTopPadding)
  val regularStyle = BFBTheme.typography.body.copy(color = BFBTheme.colors.bodyTextColor()).toSpanStyle()
  val boldStyle =
      BFBTheme.typography.bodyBold.copy(color = BFBTheme.colors.bodyTextColor()).toSpanStyle()
  // The listed parts of the main text are drawn with the bold style
  SpannedText(modifier,
      stringResource(id = R.string.client_service_recovery_code_received_main_text),
      regularStyle,
      arrayOf(
          stringResource(id = R.string.client_service_recovery_code_received_main_text_bold_1),
          stringResource(id = R.string.client_service_recovery_code_received_main_text_bold_2)),
      boldStyle)
}

val codeSentTitleAndTextLambda: @Composable () -> Unit = {
  val modifier = Modifier.padding(top = BFBTheme.spacing.titleTopPadding)
  Text(text = stringResource(id = R.string.client_service_title), modifier=modifier,
      color=BFBTheme.colors.titleTextColor(), style=BFBTheme.typography.title)
  val modifier1 = Modifier.padding(top = BFBTheme.spacing.textBelowTitlePadding)
  Text(text = stringResource(id = R.string.client_service_main_text), modifier=modifier1,
      color=BFBTheme.colors.bodyTextColor(), style=BFBTheme.typography.body)
}
