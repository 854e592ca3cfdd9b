/*
 * Renders each page of a PDF file into a bitmap and lists the bitmaps in a lazy column as wide as
 * the available space. The renderer is opened once per file and closed by the DisposableEffect
 * when the file changes or the viewer leaves composition. Each page is opened only for the span of
 * its own render.
 */
package com.webank.common_ui_compose.ui.component.pdfview

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalDensity
import java.io.File
import kotlin.math.sqrt

/**
 * The pages of a PDF file, one under the other, as a bottom sheet shows them; onError runs when the
 * file cannot be opened as a PDF.
 */
@Composable
fun PdfViewerForBottomSheet(file: File, onError: () -> Unit) {
    // A failure at either step yields null. If the renderer cannot be built, the descriptor opened
    // for it is closed at once.
    val renderer = remember(file) {
        runCatching { ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY) }.getOrNull()?.let { fd ->
            runCatching { PdfRenderer(fd) }.onFailure { fd.close() }.getOrNull()
        }
    }
    DisposableEffect(renderer) { onDispose { renderer?.close() } }
    if (renderer == null) {
        // onError is called on every composition while renderer is null, and nothing else is
        // drawn.
        onError()
        return
    }
    BoxWithConstraints(modifier = Modifier.fillMaxHeight(1F)) {
        // Pixel width comes from the box's max width. Height is width times √2, truncated, so 1080
        // px gives 1527 px.
        val width = with(LocalDensity.current) { maxWidth.toPx().toInt() }
        // A-series paper aspect ratio
        val height = (width * sqrt(2F)).toInt()
        LazyColumn {
            items(renderer.pageCount) { index ->
                val bitmap = remember(index, width) {
                    // A remembered value in a lazy item is dropped when the item leaves
                    // composition, so a page scrolled out and back is rendered again.
                    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
                        renderer.openPage(index).use { page ->
                            page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        }
                    }
                }
                Image(bitmap = bitmap.asImageBitmap(), contentDescription = null, modifier = Modifier.fillMaxWidth(1F))
            }
        }
    }
}
