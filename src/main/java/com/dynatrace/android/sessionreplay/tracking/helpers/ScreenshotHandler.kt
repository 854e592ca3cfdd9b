/*
 * Produces bitmaps of UIView views, with the regions maskingHandler reports painted black, and
 * trims partial captures to the parts not covered by other views. A capture of a root view first
 * rebuilds occlusionHandler.rectanglesByViewId. For each child of the first view under
 * android.R.id.content, it stores the child's visible rectangle minus any area covered by children
 * drawn above it, then draws the whole window. A capture of any other view reads that map through
 * the view's registered ancestor. It crops the window bitmap to the view's on-screen rectangle and
 * copies only the stored regions into a transparent bitmap, so partial captures depend on the map
 * from the latest root capture.
 */
package com.dynatrace.android.sessionreplay.tracking.helpers

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.tracking.extensions.intersection
import com.dynatrace.android.sessionreplay.tracking.model.UIView
import com.dynatrace.android.sessionreplay.tracking.validator.screenshot.ScreenshotValidator
import kotlin.math.max
import kotlin.math.min

/**
 * Holds no state of its own. The occlusion map it fills and reads lives in occlusionHandler, so
 * root and partial captures see the same rectangles only when they share this instance.
 */
class ScreenshotHandler(
    private val screenshotValidator: ScreenshotValidator,
    private val maskingHandler: MaskingHandler,
    private val occlusionHandler: OcclusionHandler,
) {

    /**
     * Returns null when the view is missing, has no size, fails screenshotValidator or yields an
     * empty crop. Otherwise it returns a bitmap the size of the view on the root path, or of its
     * global visible rectangle on the partial path.
     */
    internal fun takeScreenshot(uiView: UIView): Bitmap? {
        val view = uiView.view
        // A zero or negative size is rejected here because Bitmap.createBitmap throws for
        // non-positive dimensions.
        return if (null == view || view.width <= 0 || view.height <= 0) {
            val msg = "Record: no view or no size with view=$view and ${view?.width}x${view?.height}"
            DTLogger.logTrack(msg)
            null
        } else {
            // Comparing with rootView picks the path: only the window's top view rebuilds the
            // occlusion map, and every other view reuses it.
            val fullScreen = (view == view.rootView)
            // Compute the occlusion only when capturing the root view
            val bitmap = if (fullScreen) {
                val rootView = view.rootView

                // Clearing first drops rectangles stored by an earlier root capture, so the map
                // holds only children of the current content view.
                occlusionHandler.rectanglesByViewId.clear()

            // Only the direct children of the first child under the content frame get entries. If
            // the frame is missing or empty, or its first child isn't a ViewGroup, the map stays
            // empty and the window is still captured.
            val frameLayout = rootView.findViewById<View>(android.R.id.content)
            if (frameLayout is ViewGroup) {
                val rootViewGroup = frameLayout as? ViewGroup
                if (rootViewGroup != null && rootViewGroup.childCount != 0) {
                    // The first child directly under android.R.id.content
                    // is used for computing occlusion

                    val contentViewGroup = rootViewGroup.getChildAt(0) as? ViewGroup

                    if (contentViewGroup != null) {

                        // Iterate over the children in reverse drawing order (front to back)
                        // and compute the occlusion
                        contentViewGroup.also { subtreeRoot ->
                            for (z in subtreeRoot.childCount - 1 downTo 0) {
                                val child = subtreeRoot.getChildAt(z)
                                val visibleRect = OcclusionHandler.getVisibleRect(child)
                                // Each child starts with its whole visible rectangle. The loop
                                // below cuts away every part that overlaps a rectangle registered
                                // by a child processed earlier, which is a child drawn above it.
                                var occluding = DividedRectangles(mutableSetOf(visibleRect))

                                // If a child overlaps an already registered child, we need to
                                // split its rectangles into smaller (non-intersecting) rectangles
                                if (occlusionHandler.rectanglesByViewId.values.isNotEmpty()) {
                                    val occludedRectangles =
                                        occlusionHandler.rectanglesByViewId
                                    // Every current piece of this child is split against each
                                    // rectangle of every registered entry. Afterwards the pieces
                                    // cover the child's visible area minus whatever any earlier
                                    // child covers.
                                    occludedRectangles.forEach { entry ->
                                        val occluded = entry.value
                                        occluded.rectangles.forEach { occludedRect ->
                                        val resultOccluding = mutableSetOf<Rect>()
                                        occluding.rectangles.forEach { occludingRect ->
                                            val subResult = mutableSetOf<Rect>()
                                            run {
                                                // An overlapping piece is replaced by up to four
                                                // pieces around the overlap. Example: piece
                                                // (0,0,100,100) and registered rect (20,30,60,50)
                                                // overlap in (20,30,60,50). This gives top
                                                // (0,0,100,30), bottom (0,50,100,100), left
                                                // (0,30,20,50) and right (60,30,100,50), an area of
                                                // 9200, which is 10000 minus the 800 of the overlap.
                                                occludingRect.intersection(occludedRect)?.also { overlappingRect ->
                                                    // Vertical offsets of the overlap within the occluding rectangle
                                                    val (splitHeight, splitEnd) =
                                                        if (occludingRect.top <= overlappingRect.top) {
                                                            // The overlap lies inside the piece, so start is how
                                                            // far below the piece's top the overlap begins, and
                                                            // start plus the overlap height is where it ends; in
                                                            // the example these are 30 and 50.
                                                            val start = overlappingRect.top - occludingRect.top
                                                            start to start + overlappingRect.height()
                                                        } else {
                                                            val end = overlappingRect.top + overlappingRect.height()
                                                            end - occludingRect.top to end
                                                        }

                                                    // Split rectangles horizontally
                                                    val topPart =
                                                        Rect(
                                                            occludingRect.left,
                                                            occludingRect.top,
                                                            occludingRect.right,
                                                            occludingRect.top + splitHeight
                                                        )

                                                    val bottomPart =
                                                        Rect(
                                                            occludingRect.left,
                                                            occludingRect.top + splitEnd,
                                                            occludingRect.right,
                                                            occludingRect.bottom
                                                        )

                                                    // Empty parts, such as the top part when the overlap
                                                    // starts at the piece's top, are left out so
                                                    // zero-area rectangles never reach the map.
                                                    val splitRects = mutableSetOf<Rect>()
                                                    if (!topPart.isEmpty) {
                                                        splitRects.add(topPart)
                                                    }

                                                    if (!bottomPart.isEmpty) {
                                                        splitRects.add(bottomPart)
                                                    }

                                                    // The band at the height of the overlap is split
                                                    // into the parts left and right of it
                                                    val widthSplit =
                                                        Rect(
                                                            occludingRect.left,
                                                            overlappingRect.top,
                                                            occludingRect.right,
                                                            overlappingRect.top + overlappingRect.height()
                                                        )

                                                    // The left and right parts are computed only when
                                                    // this band meets the registered rectangle.
                                                    widthSplit
                                                        .intersection(occludedRect)
                                                        ?.also {
                                                            // Divide overlapping part into two smaller rectangles
                                                            val (splitWidth, splitWidthEnd) =
                                                                if (widthSplit.left <= overlappingRect.left) {
                                                                    // These are the offsets of the overlap inside the
                                                                    // band: the left part ends at start and the right
                                                                    // part begins at start plus the overlap width; in
                                                                    // the example these are 20 and 60.
                                                                    val start = overlappingRect.left - widthSplit.left
                                                                    start to overlappingRect.width() + start
                                                                } else {
                                                                    val end = overlappingRect.width() + overlappingRect.left
                                                                    end - widthSplit.left to end
                                                                }
                                                            val leftWidthPart =
                                                                Rect(
                                                                    widthSplit.left,
                                                                    widthSplit.top,
                                                                    widthSplit.left + splitWidth,
                                                                    widthSplit.bottom
                                                                )
                                                            val rightWidthPart =
                                                                Rect(
                                                                    widthSplit.left + splitWidthEnd,
                                                                    widthSplit.top,
                                                                    widthSplit.right,
                                                                    widthSplit.bottom
                                                                )
                                                            val widthSplitRects =
                                                                mutableSetOf<Rect>()
                                                            if (!leftWidthPart.isEmpty) {
                                                                widthSplitRects.add(leftWidthPart)
                                                            }
                                                            if (!rightWidthPart.isEmpty) {
                                                                widthSplitRects.add(rightWidthPart)
                                                            }
                                                            splitRects.addAll(widthSplitRects)
                                                        }
                                                    // If the overlap covers the whole piece, splitRects
                                                    // is empty and the piece disappears, so a fully
                                                    // covered child ends up with no rectangles.
                                                    subResult.addAll(splitRects)
                                                }
                                                    ?: subResult.add(occludingRect)
                                            }
                                            if (subResult.size > 1) {
                                                subResult.remove(occludingRect) // Drop the unsplit rectangle
                                            }
                                            resultOccluding.addAll(subResult)
                                        }
                                        // Later pieces and entries are tested against these pieces,
                                        // not the original rectangle.
                                        occluding = DividedRectangles(resultOccluding)
                                        }
                                    }
                                }

                                // Entries are keyed by System.identityHashCode of the child, the
                                // same key the partial path builds from findRegisteredAncestor's
                                // result. A child whose pieces all vanished is still stored, with
                                // an empty set.
                                occlusionHandler.rectanglesByViewId[System.identityHashCode(child)] =
                                    occluding
                            }
                        }
                    }
                }
            }

                // The window is drawn after the map is rebuilt, but the drawing does not read the
                // map, so the root bitmap is not trimmed by occlusion.
                captureViewBitmap(view)

            }

            else {
                // A view rejected by screenshotValidator yields null without anything being drawn.
                if (!screenshotValidator.validate(view)) {
                    val msg = "Track: partial screenshot will be null"
                    DTLogger.logInfo(msg)
                    null
                } else {
                    // getGlobalVisibleRect fills this with the view's on-screen bounds. It then
                    // serves both as the crop area and as the fallback occlusion area.
                    val visibleRect = Rect()
                    val (occlusionRectangles, screenRect) = if (view.getGlobalVisibleRect(
                            visibleRect
                        )
                    ) {
                        // With a registered ancestor, the rectangles stored for it by the last
                        // root capture limit what is copied. If the ancestor has no entry, the
                        // whole visible rectangle is used.
                        val registered = occlusionHandler.findRegisteredAncestor(view)
                        if (registered != null) {
                            (occlusionHandler.rectanglesByViewId[System.identityHashCode(
                                registered
                            )] ?: DividedRectangles(visibleRect)) to visibleRect
                        } else {
                            DividedRectangles(visibleRect) to visibleRect
                        }
                    } else {
                        DividedRectangles(visibleRect) to visibleRect

                    }

                    // The frames are measured in the same coordinates as screenRect, since
                    // screenRect's corner is subtracted from them below.
                    val occlusionFrames = occlusionRectangles.toViewFrames()

                    val window = view.rootView

                    // The whole window is drawn with masking and then cropped, so the result shows
                    // what is on screen at the view's position, including views drawn over it.
                    val bitmap = captureViewBitmap(window)

                    // clamp keeps the crop inside the window bitmap. For example, a screenRect
                    // left of -30 and width 100 gives startX 0 and width 70.
                    val (startX, width) = (screenRect.left to screenRect.width())
                        .clamp(bitmap.width)

                    val (startY, height) = (screenRect.top to screenRect.height())
                        .clamp(bitmap.height)

                    // A crop with no width or height, such as a view lying fully off the window,
                    // returns null instead of letting createBitmap throw.
                    val scaled = if (width > 0 && height > 0) {
                        Bitmap.createBitmap(bitmap, startX, startY, width, height)
                    } else {
                        val msg = "Record: invalid size ${width}x${height}"
                        DTLogger.logTrack(msg)
                        null
                    }

                    if (scaled != null) {
                        // The result keeps the full screenRect size even when the crop was clamped
                        // smaller. A newly created ARGB_8888 bitmap starts transparent, so every
                        // area no frame copies stays transparent.
                        val result = Bitmap.createBitmap(
                            screenRect.width(),
                            screenRect.height(),
                            Bitmap.Config.ARGB_8888
                        )
                        val canvas = Canvas(result)

                        // Each frame is copied at its offset from screenRect's corner, so only the
                        // regions kept for the registered ancestor show in the result.
                        occlusionFrames.forEach { frame ->
                            val startX = max(frame.left - screenRect.left, 0)
                            // The width is capped by the result here and by the crop's columns
                            // right of startX below, so createBitmap never reads past the crop.
                            val sizeX = min(
                                frame.right - screenRect.left - startX,
                                result.width
                            )

                            // The height is capped by the result and by the crop's rows below
                            // startY. For example, frame top 500, screenRect top 400 and crop
                            // height 150 give startY 100 and at most 50 rows.
                            val startY = max(frame.top - screenRect.top, 0)
                            val sizeY = min(
                                min(frame.bottom - screenRect.top - startY, result.height),
                                scaled.height - startY
                            )

                            val outSizeX = min(sizeX, scaled.width - startX)

                            // A frame lying outside the crop yields a non-positive size and is
                            // only logged.
                            if (outSizeX > 0 && sizeY > 0) {
                                try {
                                    val b = Bitmap.createBitmap(
                                        scaled,
                                        startX,
                                        startY,
                                        outSizeX,
                                        sizeY
                                    )

                                    canvas.drawBitmap(b, startX.toFloat(), startY.toFloat(), null)
                                } catch (ex: Exception) {
                                    // A failed copy of one frame is logged, and the remaining
                                    // frames are still drawn.
                                    DTLogger.logError(ex.stackTraceToString())
                                }
                            } else {
                                val msg = "Record: invalid size ${outSizeX}x${sizeY}"
                                DTLogger.logTrack(msg)
                            }
                        }

                        result
                    } else null
                }

            }

            DebugOverlay

            bitmap
        }
    }

    private data class BitmapSize(
        val x: Int = 0,
        val y: Int = 0,
        val width: Int = 0,
        val height: Int = 0
    )

    /**
     * Precondition: the view has positive width and height, because createBitmap throws otherwise;
     * for the root path, takeScreenshot's size check covers this.
     */
    private fun captureViewBitmap(view: View): Bitmap {

        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)

        /**
         * draw renders the view and its children at the view's own origin. This happens before
         * masking, so the black rectangles cover the drawn content.
         */
        view.draw(canvas)

        /**
         * Masking frames are painted as given, so they are taken to be in the drawn view's
         * coordinates. Root and partial captures get the same masking because both draw through
         * here.
         */
        val maskingFrames = maskingHandler.collectMaskingFrames(view)

        if (maskingFrames.isNotEmpty()) {
            // Paint the masking rectangles in black

            val paint = Paint()
            paint.style = Paint.Style.FILL
            paint.color = Color.BLACK

            maskingFrames.forEach { frame ->
                Rect(
                    frame.left,
                    frame.top,
                    frame.right,
                    frame.bottom
                ).apply {
                    canvas.drawRect(this, paint)
                }
            }
        }
        return bitmap
    }

    /**
     * Fits a (start, size) span into the range 0 until maxSize. With a start at or past zero only
     * the size shrinks: (50, 200) in 200 gives (50, 150). With a negative start the part before
     * zero is cut and start becomes 0: (-30, 100) in 200 gives (0, 70).
     */
    private fun Pair<Int, Int>.clamp(maxSize: Int): Pair<Int, Int> {
        // A start beyond maxSize gives a negative size, which takeScreenshot rejects through its
        // width and height check.
        return if (first >= 0) {
            val newSize = min(second, maxSize - first)
            max(0, first) to newSize
        } else {
            val newSize = min(second + first, maxSize)
            max(0, first) to newSize
        }
    }
}
