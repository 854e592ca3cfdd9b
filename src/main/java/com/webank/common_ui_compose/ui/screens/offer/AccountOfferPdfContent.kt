/*
 * Draws the bottom-sheet bodies for the offer-choice screen, plus the card that asks for the rates
 * PDF. AccountOfferSheetContent switches on a ChoiceOfOfferSheetState to draw one of four things:
 * an empty box, a scrollable promotion text with an optional link button, a PDF viewer that can
 * share its file, or an error view whose retry calls back to the caller. RatesPDFDownload only
 * reports a tap through onDownloadDocument and never changes the sheet state itself.
 */
package com.webank.common_ui_compose.ui.screens.offer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.component.PdfViewerErrorContent
import com.webank.common_ui_compose.ui.component.pdfview.PdfViewerForBottomSheet
import com.webank.design_system.component.bottomsheet.TitleBottomSheetContainer
import com.webank.design_system.component.button.GhostButton
import com.webank.design_system.component.container.CardText
import com.webank.design_system.component.container.PdfViewer
import com.webank.design_system.foundation.BFBTheme
import com.webank.utils.FileUtils
import com.webank.utils.IntentUtils
import java.io.File

@ExperimentalMaterialApi
@Composable
@ExperimentalComposeUiApi
internal fun AccountOfferSheetContent(
  sheetState: ChoiceOfOfferSheetState,
  applicationId: String,
  closeSheet: () -> Unit,
  onRetry: (String, String) -> Unit,
) {
  // The context is read here, during composition, so that the button and share lambdas can use it
  // later when they run outside composition.
  val context = LocalContext.current

  // A retry from the Error branch calls onRetry with two empty strings, so this sheet passes no
  // real values to the caller. Any state that none of the four branches matches draws nothing.
  when (sheetState) {
    is ChoiceOfOfferSheetState.None -> Box(modifier = Modifier.fillMaxSize())
    is ChoiceOfOfferSheetState.Promotion -> {
      TitleBottomSheetContainer(
        title = sheetState.title,
        onDismiss = closeSheet,
      ) {
        // The column scrolls so that a long promotion body, and the button below it, stay
        // reachable inside the sheet.
        Column(
          modifier = Modifier.verticalScroll(state = rememberScrollState()),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start,
        ) {
          Text(
            text = sheetState.body,
            modifier = Modifier.padding(BFBTheme.spacing.bodyPadding),
            color = BFBTheme.colors.textColor(),
            style = BFBTheme.typography.bodyText,
          )

          // The button is only shown when both its label and its target link are present
          if (!sheetState.cta.isNullOrEmpty() && !sheetState.link.isNullOrEmpty()) {
            GhostButton(
              modifier = Modifier.padding(top = BFBTheme.spacing.buttonTopPadding),
              text = sheetState.cta,
              onClick = { IntentUtils.openUrl(context, sheetState.link) },
            )
          }
        }
      }
    }
    is ChoiceOfOfferSheetState.Documents -> {
      // The string is resolved once so that the viewer title and the title used when sharing are
      // the same text.
      val rateDocTitle = stringResource(R.string.choice_of_offer_rates_button_text)
      // The document value is used as a local file path, and the same File object is both
      // displayed and shared.
      val fileToOpen = File(sheetState.document)
      PdfViewer(
        onShare = { FileUtils.shareFile(context, applicationId, fileToOpen, rateDocTitle) },
        onClose = closeSheet,
        title = rateDocTitle,
        content = { PdfViewerForBottomSheet(file = fileToOpen) { } },
      )
    }
    is ChoiceOfOfferSheetState.Error -> PdfViewerErrorContent(
      onClose = closeSheet,
      onRetry = { onRetry("", "") },
    )
    else -> {}
  }
}

/**
 * Draws a centred title above a tappable card. A tap only forwards to onDownloadDocument, and
 * neither icon has a content description.
 */
@Composable
internal fun RatesPDFDownload(
  modifier: Modifier = Modifier,
  onDownloadDocument: () -> Unit,
) {
  Column(
    modifier = modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Text(
      text = stringResource(R.string.choice_of_offer_rates_title),
      color = BFBTheme.colors.textColor(),
      style = BFBTheme.typography.titleText,
    )

    // The card uses the same string resource as the PDF viewer title, so the card and the opened
    // document carry the same label.
    CardText(
      modifier = Modifier.padding(top = BFBTheme.spacing.cardTopPadding),
      title = stringResource(id = R.string.choice_of_offer_rates_button_text),
      icon = { Icon(painter = painterResource(R.drawable.ic_pdf), contentDescription = null) },
      trailingIcon = { Icon(imageVector = Icons.Default.KeyboardArrowRight, contentDescription = null) },
      onClick = { onDownloadDocument() },
    )
  }
}
