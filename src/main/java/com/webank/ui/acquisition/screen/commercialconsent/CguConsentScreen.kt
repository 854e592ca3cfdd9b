/*
 * Renders a terms-of-use consent step as a Compose screen driven entirely by a state object and
 * callbacks. Only the Success state is drawn: its model's loading flag shows a loading overlay,
 * its consent flag enables the continue button, and a non-null document URI opens a modal bottom
 * sheet that displays that file as a PDF with a share action. User actions are never stored here;
 * the download card, checkbox, continue button and sheet closing each call back to the caller,
 * which must push a new state for the screen to change.
 */
package com.webank.ui.acquisition.screen.commercialconsent

import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.WindowInsets
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.Shapes
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.common_ui_compose.ui.component.pdfview.PdfViewerForBottomSheet
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.component.container.CardText
import com.webank.design_system.component.container.PdfViewer
import com.webank.design_system.component.selection.CheckBoxText
import com.webank.design_system.foundation.BFBTheme
import com.webank.utils.FileUtils
import java.io.File
import java.net.URI
import kotlinx.coroutines.launch

/**
 * Holds no state of its own beyond the sheet state and coroutine scope, so what the user sees
 * depends on the caller updating cguConsentState after each callback.
 */
@Composable
fun CguConsentScreen(
    cguConsentState: CGUConsentState,
    onDownloadDocumentClick: () -> Unit,
    onCheckedBoxChange: (isChecked: Boolean) -> Unit,
    onContinue: () -> Unit,
    onBottomSheetClosed: () -> Unit,
) {
    // Any state other than Success returns before anything is composed, so this screen draws
    // nothing while loading or on error.
    if (cguConsentState !is CGUConsentState.Success) return

    // The back handler is disabled, so the system back button keeps its default behavior.
    BackHandler(enabled = false) {
    }

    // The sheet starts hidden; hiding it notifies onBottomSheetClosed.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = remember(onBottomSheetClosed) {
            {
                // Only a move toward Hidden is reported; a move to Expanded passes through without
                // calling back.
                if (it == ModalBottomSheetValue.Hidden) {
                    // Execute custom callback onBottomSheetClosed if sheet's final state is hidden
                    onBottomSheetClosed.invoke()
                }
                // Always return true, we still want to let the sheet be hidden/shown as normal
                true
            }
        },
        skipHalfExpanded = true,
    )
    // The scope is tied to this composition, so pending show or hide animations are cancelled when
    // the screen leaves it.
    val coroutineScope = rememberCoroutineScope()

    // show() and hide() suspend while animating, so they can only run inside a launched coroutine.
    val openSheet: () -> Unit = {
        coroutineScope.launch { sheetState.show() }
    }
    val closeSheet: () -> Unit = {
        coroutineScope.launch {
            sheetState.hide()
            // Runs only after hide() returns; if the coroutine is cancelled mid-animation the
            // callback is skipped.
            onBottomSheetClosed.invoke()
        }
    }

    // This check runs during composition rather than in an effect, so every recomposition with a
    // non-null URI launches show() again. For example, if the sheet is hidden but the URI is still
    // set, toggling the checkbox recomposes the screen and reopens the sheet.
    if (cguConsentState.data.documentUri != null) {
        openSheet.invoke()
    }

    // Sheet content is composed even while hidden, which is why SheetContent must handle a null
    // URI.
    androidx.compose.material.ModalBottomSheetLayout(
        sheetContent = {
            SheetContent(
                uri = cguConsentState.data.documentUri,
                fileName = cguConsentState.data.applicationId,
                onClose = closeSheet,
            )
        },
        sheetState = sheetState,
        sheetShape = Shapes.topRoundedShape,
        sheetElevation = BFBTheme.dimens.elevation,
    ) {
        Scaffold(
            modifier = Modifier
                .background(BFBTheme.colors.background, RectangleShape),
            topBar = {},
            bottomBar = {
                Column {
                    // The button reads the consent flag from the state, not from the checkbox, so
                    // it enables only once the caller reflects the change.
                    PrimaryButton(
                        text = stringResource(R.string.cgu_document_screen_primary_button_text),
                        onClick = onContinue,
                        enabled = cguConsentState.data.isConsentChecked,
                        modifier = Modifier.padding(BFBTheme.dimens.spacingMedium),
                    )
                    // Adds space equal to the navigation bar inset so the button is not drawn
                    // under the system navigation.
                    Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
                }
            },
            content = {
                CGUContent(
                    values = it,
                    model = cguConsentState.data,
                    onDownloadDocumentClick = onDownloadDocumentClick,
                    onCheckedBoxChange = onCheckedBoxChange,
                )
            },
        )
    }
}

@Composable
fun CGUContent(
    values: PaddingValues,
    model: CGUConsentModel,
    onDownloadDocumentClick: () -> Unit,
    onCheckedBoxChange: (isChecked: Boolean) -> Unit,
) {
    LoadingView(visible = model.isDocumentLoading)
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .padding(BFBTheme.dimens.spacingMedium),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.cgu_document_screen_title),
                color = BFBTheme.colors.textPrimary,
                style = BFBTheme.typography.title,
            )
            Spacer(modifier = Modifier.padding(top = BFBTheme.dimens.spacingMedium))
            Text(
                text = stringResource(R.string.cgu_document_screen_subtitle),
                color = BFBTheme.colors.textSecondary,
                style = BFBTheme.typography.subtitle,
            )
            Spacer(modifier = Modifier.padding(top = BFBTheme.dimens.spacingMedium))
            // Tapping only reports the request; the PDF sheet appears later, once the state
            // carries a document URI.
            CardText(
                title = stringResource(R.string.cgu_document_screen_card_text),
                icon = {},
                onClick = onDownloadDocumentClick,
            )
            Spacer(modifier = Modifier.padding(top = BFBTheme.dimens.spacingLarge))
            // Only the change callback is passed; the model's consent flag is read by the continue
            // button and not fed back here.
            CheckBoxText(
                text = stringResource(R.string.cgu_document_screen_checkbox_text),
                onCheckedChange = onCheckedBoxChange,
            )
        }
    }
}

@Composable
fun SheetContent(
    uri: URI?,
    fileName: String,
    onClose: () -> Unit,
) {
    // A null URI yields an empty full-size box so the hidden sheet still has content to measure.
    if (uri == null) {
        Box(modifier = Modifier.fillMaxSize())
    } else {
        val bottomSheetTitle = stringResource(R.string.cgu_document_screen_bottom_sheet_title)
        // File(URI) throws IllegalArgumentException unless the URI is an absolute, hierarchical
        // file: URI, and that would happen during composition.
        val file = File(uri)
        val context = LocalContext.current
        // The same title labels the viewer and the share action, and the fileName parameter is
        // forwarded to FileUtils as applicationId.
        PdfViewer(
            onShare = {
                FileUtils.shareFile(
                    context = context,
                    applicationId = fileName,
                    file = file,
                    title = bottomSheetTitle,
                )
            },
            onClose = onClose,
            title = bottomSheetTitle,
        ) {
            PdfViewerForBottomSheet(file = file) { }
        }
    }
}

@Composable
fun CguConsentScreenPreview() {
    // With both flags false and a null URI, the preview shows the form with a disabled continue
    // button and no sheet.
    CguConsentScreen(
        cguConsentState = CGUConsentState.Success(data = CGUConsentModel(false, false, null, "")),
        onDownloadDocumentClick = {},
        onCheckedBoxChange = {},
        onContinue = {},
        onBottomSheetClosed = {},
    )
}
