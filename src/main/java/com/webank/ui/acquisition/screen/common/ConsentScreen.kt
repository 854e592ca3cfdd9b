/*
 * Shows a consent screen with a title, body text, an info box and accept and refuse buttons, plus
 * a modal bottom sheet that links to the privacy policy. ConsentScreen owns the sheet state and a
 * coroutine scope. It gives DefaultContent a callback that shows the sheet and gives SheetContent
 * one that hides it, so both composables drive the same sheet. Each tap runs its tracking callback
 * first and then its action callback. The loading view is emitted before the sheet layout and
 * depends only on isLoading.
 */
package com.webank.ui.acquisition.screen.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.Shapes
import com.webank.common_ui_compose.ui.component.LinkifiedText
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.design_system.component.bottomsheet.TitleBottomSheetContainer
import com.webank.design_system.component.button.GhostButton
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.component.container.InfoBox
import com.webank.design_system.component.container.InfoBoxItem
import com.webank.design_system.foundation.BFBTheme
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ConsentScreen(
  topBar: @Composable () -> Unit,
  titleText: String,
  bodyText: String,
  primaryButtonText: String,
  ghostButtonText: String,
  onCancel: () -> Unit,
  onOpenPrivacyPolicy: () -> Unit,
  trackEventContentInformation: () -> Unit,
  trackEventContentAgree: () -> Unit,
  trackEventContentRefuse: () -> Unit,
  onAccept: () -> Unit,
  isLoading: Boolean
) {
  // The sheet starts hidden, so the screen opens on the main content until the info box is tapped.
  val sheetState =
    rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
  // Calls to show() and hide() suspend while the sheet animates, so click callbacks launch them in
  // this composition-bound scope instead of calling them directly.
  val scope = rememberCoroutineScope()

  LoadingView(visible = isLoading)
  ModalBottomSheetLayout(
    sheetContent = {
      SheetContent(
        onOpenPrivacyPolicy = onOpenPrivacyPolicy,
        onDismissSheet = {
          scope.launch {
            sheetState.hide()
          }
        },
      )
    },
    sheetState = sheetState,
    sheetShape = Shapes.topRoundedShape,
    sheetElevation = 8.dp,
  ) {
    Scaffold(
      topBar = topBar
    ) {
      // Only the bottom padding reported by the Scaffold is applied to the content box.
      Box(
        modifier = Modifier.padding(
          bottom = it.calculateBottomPadding()
        )
      ) {
        // The caller's onOpenPrivacyPolicy is not passed here. Inside DefaultContent it is
        // replaced by a callback that opens the sheet, and the real privacy-policy action is
        // reached only through the link inside the sheet.
        DefaultContent(
          titleText = titleText,
          bodyText = bodyText,
          primaryButtonText = primaryButtonText,
          ghostButtonText = ghostButtonText,
          onCancel = onCancel,
          onOpenPrivacyPolicy = {
            scope.launch { sheetState.show() }
          },
          onAccept = onAccept,
          trackEventContentInformation = trackEventContentInformation,
          trackEventContentAgree = trackEventContentAgree,
          trackEventContentRefuse = trackEventContentRefuse
        )
      }
    }
  }
}

@Composable
fun DefaultContent(
  titleText: String,
  bodyText: String,
  primaryButtonText: String,
  ghostButtonText: String,
  onCancel: () -> Unit,
  onOpenPrivacyPolicy: () -> Unit,
  trackEventContentInformation: () -> Unit,
  trackEventContentAgree: () -> Unit,
  trackEventContentRefuse: () -> Unit,
  onAccept: () -> Unit
) {
  // The background is set before the padding, so it also fills the padded edge.
  Surface(
    modifier = Modifier
      .background(color = BFBTheme.colors.background, shape = RectangleShape)
      .fillMaxSize()
      .padding(BFBTheme.spacing.contentPadding)
  ) {
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
      modifier = Modifier.wrapContentSize(Alignment.TopStart)
    ) {
      Text(
        text = titleText,
        color = BFBTheme.colors.textPrimary,
        style = BFBTheme.typography.title,
        modifier = Modifier.padding(top = BFBTheme.spacing.itemSpacing)
      )
      Text(
        text = bodyText,
        color = BFBTheme.colors.textSecondary,
        style = BFBTheme.typography.body,
        modifier = Modifier.padding(top = BFBTheme.spacing.itemSpacing)
      )
      // Tapping the info box records the information event and then calls the callback it was
      // given, which opens the bottom sheet.
      InfoBox(
        item = InfoBoxItem(
          text = stringResource(id = R.string.id_verification_consent_screen_info),
          icon = R.drawable.ic_circled_info,
          iconColor = BFBTheme.colors.infoIcon
        ),
        modifier = Modifier.padding(top = BFBTheme.spacing.contentPadding),
        onClick = {
          trackEventContentInformation.invoke()
          onOpenPrivacyPolicy.invoke()
        }
      )

      // The weighted spacer takes the height left over in the column, which pushes the two buttons
      // to the bottom of the screen.
      Spacer(modifier = Modifier.weight(1f))
      // The agree event is tracked before onAccept runs, so it is recorded whatever onAccept does
      // next.
      PrimaryButton(
        text = primaryButtonText,
        modifier = Modifier.wrapContentSize(Alignment.BottomStart),
        onClick = {
          trackEventContentAgree.invoke()
          onAccept.invoke()
        }
      )
      // The refuse event is tracked before onCancel, in the same order as for the accept button.
      GhostButton(
        text = ghostButtonText,
        modifier = Modifier
          .padding(top = BFBTheme.spacing.itemSpacing)
          .fillMaxWidth(1f),
        onClick = {
          trackEventContentRefuse.invoke()
          onCancel.invoke()
        }
      )
    }
  }
}

/**
 * Shows a titled sheet whose dismiss action is onDismissSheet. Only the linked part of its text
 * calls onOpenPrivacyPolicy.
 */
@Composable
fun SheetContent(
  onOpenPrivacyPolicy: () -> Unit,
  onDismissSheet: () -> Unit
) {
  TitleBottomSheetContainer(
    title = stringResource(R.string.id_verification_consent_screen_sheet_info_title),
    onDismiss = onDismissSheet
  ) {
    val normalText = stringResource(id = R.string.id_verification_consent_screen_sheet_info_body)
    val linkedText =
      stringResource(id = R.string.id_verification_consent_screen_sheet_info_hyperlink_text)

    // Both span styles use the body typography and differ only in colour, so the link reads as
    // part of the same paragraph.
    val normalTextSpanStyle = BFBTheme.typography.body.copy(color = BFBTheme.colors.textPrimary).toSpanStyle()
    val linkedTextSpanStyle = BFBTheme.typography.body.copy(color = BFBTheme.colors.textLink).toSpanStyle()
    // The arguments are positional: the plain text and its style come first, then the link text
    // and its style. The two paddings stack, so the bottom edge gets both itemSpacing and
    // contentPadding.
    LinkifiedText(
      Modifier
        .padding(vertical = BFBTheme.spacing.itemSpacing)
        .padding(bottom = BFBTheme.spacing.contentPadding),
      normalText,
      normalTextSpanStyle,
      linkedText,
      linkedTextSpanStyle,
      onLinkClick = onOpenPrivacyPolicy
    )
  }
}
