/*
 * Renders a bottom-sheet body for a PDF delivered as Base64 text, switching on PDFSheetState
 * between a spinner, an error view with close and retry actions, and the page view. In the success
 * path the data is decoded, written to a cache file named after fileName, opened read-only through
 * a ParcelFileDescriptor and handed to PdfRenderer, whose pages are drawn into bitmaps inside a
 * lazy column. A boolean state set by the share button in PdfView is read by ContentOfPdf on its
 * next composition to share that cache file, and is then reset. The renderer and descriptor are
 * closed together when they leave composition.
 */
package com.webank.common_ui_compose.ui.component

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.Base64
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.webank.common_ui_compose.ui.screens.GenericErrorScreen
import com.webank.design_system.component.container.PdfView
import com.webank.design_system.foundation.BFBTheme
import com.webank.utils.FileUtils
import java.io.File
import java.io.FileOutputStream
import kotlin.math.sqrt

/**
 * Stacks a tappable close label above the generic error screen; the label takes the weighted
 * remaining height of the column and centres its text vertically within it.
 */
@Composable
internal fun ErrorContent(
    errorMessage: String,
    errorTitle: String? = null,
    onClose: () -> Unit,
    onRetry: () -> Unit,
) {
    Column(
        modifier = Modifier
            .wrapContentSize()
            .padding(horizontal = BFBTheme.spacing.contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Remembered so the same interaction source survives recomposition; with indication set to
        // null the close label shows no ripple when tapped.
        val interactionSource = remember {
            MutableInteractionSource()
        }
        Text(
            text = stringResource(com.bforbank.android.R.string.common_close),
            modifier = Modifier
                .weight(1f, true)
                .fillMaxHeight(1f)
                .wrapContentHeight()
                .padding(BFBTheme.spacing.contentPadding)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClose,
                ),
        )
        // Back navigation from the generic screen does nothing here, so the close label is the
        // only way out of this view; retry is passed through unchanged.
        GenericErrorScreen(
            navigateBack = {},
            retry = onRetry,
            title = errorTitle,
            message = errorMessage,
        )
    }
}

/**
 * Centres a spinner horizontally across the full width while the document loads.
 */
@Composable
internal fun LoadingContent() {
    Box(
        modifier = Modifier.fillMaxWidth(1F),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator()
    }
}

@Composable
internal fun PDFSheetSheetContent(
    pdfSheetState: PDFSheetState,
    fileName: String,
    title: String? = null,
    applicationId: String,
    errorMessage: String,
    errorTitle: String? = null,
    onClose: () -> Unit,
    onRetry: () -> Unit,
) {
    // Only Loading, Error and SuccessWithData draw anything; any other PDFSheetState falls into
    // the empty branch and leaves the sheet blank.
    when (pdfSheetState) {
        is PDFSheetState.Loading -> LoadingContent()
        is PDFSheetState.Error -> ErrorContent(
            errorMessage = errorMessage,
            errorTitle = errorTitle,
            onClose = onClose,
            onRetry = onRetry,
        )

        is PDFSheetState.SuccessWithData ->
            SuccessDataContent(
                fileName,
                title,
                pdfSheetState,
                onClose,
                applicationId,
            )

        else -> {}
    }
}

/** The sheet that shows a PDF document: loading, the error with a retry that downloads again, or its pages. */
@Composable
fun PDFSheetContent(
    state: PDFSheetState,
    title: String? = null,
    applicationId: String,
    errorMessage: String = "",
    errorTitle: String? = null,
    onClose: () -> Unit,
    onDownload: () -> Unit,
) = PDFSheetSheetContent(state, title.orEmpty(), title, applicationId, errorMessage, errorTitle, onClose, onDownload)

/**
 * Wraps the pages in PdfView, whose header shows title when given and fileName otherwise.
 */
@Composable
internal fun SuccessDataContent(
    fileName: String,
    title: String? = null,
    data: PDFSheetState.SuccessWithData,
    onClose: () -> Unit,
    applicationId: String,
) {
    // Remembered flag shared with ContentOfPdf: the share button only sets it, and ContentOfPdf
    // performs the share and clears it.
    val sharePdf = remember { mutableStateOf(false) }
    PdfView(
        onShare = { sharePdf.value = true },
        onClose = onClose,
        name = title ?: fileName,
        content = {
            ContentOfPdf(
                fileName,
                data,
                sharePdf,
                applicationId,
            )
        },
    )
}

@Composable
internal fun ContentOfPdf(
    fileName: String,
    data: PDFSheetState.SuccessWithData,
    sharePdf: MutableState<Boolean>,
    applicationId: String,
) {
    val context = LocalContext.current
    // Flag 0 is Base64.DEFAULT; malformed input makes decode throw IllegalArgumentException, which
    // is not caught here.
    val decodedBytes = Base64.decode(data.pdfFileData, 0)
    // The same cache path is used for writing and sharing, so documents with the same fileName
    // overwrite each other.
    val file = File(context.cacheDir, "$fileName.pdf")
    // Share request from the sheet, consumed once
    if (sharePdf.value) {
        // Runs during composition whenever the flag is true, sharing the file as it stands on disk
        // at that moment; clearing the flag right after keeps the next recomposition from sharing
        // again.
        FileUtils.shareFile(
            context = context,
            applicationId = applicationId,
            file = file,
            title = fileName,
        )
        sharePdf.value = false
    }
    // Rewrites the decoded bytes to the cache file on each composition of this function.
    val stream = FileOutputStream(file)
    stream.write(decodedBytes, 0, decodedBytes.size)
    stream.close()
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxHeight(1F),
    ) {
        val density = LocalDensity.current
        // Bitmap size comes from the available width in pixels; for example a 360 dp maximum width
        // at density 3 gives 1080 px, and 1080 × √2 ≈ 1527.4 truncates to a height of 1527 px.
        val width = with(density) {
            maxWidth.toPx().toInt()
        }
        // A-series paper aspect ratio
        val height = (width * sqrt(2F)).toInt()

        // Keyed on file and data so a new descriptor is opened only when the document changes, not
        // on every recomposition.
        val descriptor = remember(file, data) {
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        }

        descriptor?.let {
            // Keyed on the descriptor, so a new descriptor yields a new renderer.
            val renderer = remember(descriptor) { PdfRenderer(descriptor) }
            // Closes the renderer before the descriptor when the renderer key changes or the
            // content leaves composition, releasing the file handle.
            DisposableEffect(renderer) {
                onDispose {
                    renderer.close()
                    descriptor.close()
                }
            }
            renderer.shouldScaleForPrinting()

            // One lazy item per page, so pages are rendered only as they scroll into view;
            // PdfRenderer allows one open page at a time, which is why each page is closed right
            // after rendering.
            LazyColumn {
                for (index in 0 until renderer.pageCount) {
                    item {
                        // A fresh ARGB bitmap per item at the computed size; every page gets the
                        // same √2 proportions regardless of its own dimensions.
                        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                        val currentPage = renderer.openPage(index)
                        // With null clip and null transform the whole page is scaled to fill the
                        // bitmap, stretching it if its aspect ratio differs.
                        currentPage.render(
                            bitmap, null, null,
                            PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY,
                        )
                        currentPage.close()
                        Image(
                            bitmap = bitmap.asImageBitmap(),
                            contentDescription = null,
                            modifier = Modifier.fillMaxWidth(1F),
                        )
                    }
                    if (index == renderer.pageCount) {
                        renderer.close()
                    }
                }
            }
        }
    }
}

/**
 * Shows the error layout with placeholder text and no-op callbacks in the IDE preview.
 */
@Preview(showBackground = true)
@Composable
fun AccountRibErrorContentPreview() {
    BFBTheme {
        ErrorContent(
            errorMessage = "Error",
            onClose = {},
            onRetry = {},
        )
    }
}
