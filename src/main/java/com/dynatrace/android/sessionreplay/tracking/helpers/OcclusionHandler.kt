package com.dynatrace.android.sessionreplay.tracking.helpers

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.dynatrace.android.sessionreplay.tracking.extensions.intersection

/**
 * Handler which computes and keeps track of how views are occluded
 */
class OcclusionHandler {

    /**
     * The rectangles of each registered view that are not occluded by other views,
     * keyed by the identity hash code of the view. Entries are added in reverse
     * drawing order.
     */
    val rectanglesByViewId: LinkedHashMap<Int, DividedRectangles> = LinkedHashMap()

    /**
     * Finds a registered ancestor (candidate occluding view) for this view.
     * This is the view itself or the first parent view containing an entry in the
     * [rectanglesByViewId] map
     * @param view a view
     * @return a view that is registered as a candidate for occluding
     * the rectangles of the one passed in as a parameter (if any found)
     */
    fun findRegisteredAncestor(view: View): View? {
        // Keyed by identity hash, matching the keys ScreenshotHandler writes, so overriding
        // hashCode doesn't affect lookup.
        val viewId = System.identityHashCode(view)
        // Recursion ends at the first registered view, or at a parent that is not a View, such as
        // the view hierarchy root.
        return if (!rectanglesByViewId.containsKey(viewId)) {
            val parentView = view.parent
            if (parentView is View) {
                findRegisteredAncestor(parentView)
            } else {
                null
            }
        } else {
            view
        }
    }

    /**
     * Computes the parts of a view that are not occluded, based on the
     * rectangles registered for its ancestor in the [rectanglesByViewId] map
     * @param view a view
     * @return a set of rectangles representing the non-occluded
     * parts of the view
     */
    fun computeOcclusion(view: View): DividedRectangles {
        val rect = Rect()
        // Fills rect in root-window coordinates. On false, the possibly empty rect is returned
        // whole.
        val isVisible = view.getGlobalVisibleRect(rect)
        if (!isVisible) {
            return DividedRectangles(rect)
        }
        // Throwable is caught so that any failure of the check, errors included, falls through to
        // the regular path.
        try {
            if (view is ComposeView) {
                return DividedRectangles(rect)
            }
        } catch (ignored: Throwable) {
            // The view is handled as a regular view if the type check fails
        }
        val registeredAncestor = findRegisteredAncestor(view)
        return if (registeredAncestor != null) {
            var viewDividedRectangles = DividedRectangles(mutableSetOf(rect))
            // Clips the view's rect to each unoccluded piece of the ancestor. Example: view
            // (0,0,100,100) and pieces (0,0,100,40) and (0,60,100,100) give those two pieces. If
            // nothing overlaps, the result is empty.
            rectanglesByViewId[System.identityHashCode(registeredAncestor)]?.let { ancestorRectangles ->
                val occluded = mutableSetOf<Rect>()
                ancestorRectangles.rectangles.forEach { ancestorRect ->
                    // Occluded frame
                    ancestorRect.intersection(rect)?.also {
                        occluded.add(it)
                    }
                }
                viewDividedRectangles = DividedRectangles(occluded)
            }
            viewDividedRectangles
        } else {
            // No registered ancestor means nothing occludes it, so the whole visible rect is kept.
            DividedRectangles(rect)
        }
    }

    companion object {
        /**
         * Computes the visible area of a view and its children. Views that are not
         * visible or fully transparent yield an empty rectangle. A view group without
         * a background covers the union of the visible areas of its children.
         *
         * @param view a view to get the visible rectangle of
         * @return a [Rect] representing the visible area
         */
        fun getVisibleRect(view: View): Rect {
            // Hidden, gone or alpha 0 views give an empty rect, which union ignores, so they add
            // nothing to a parent's area.
            if (view.visibility != View.VISIBLE || view.alpha <= 0f) {
                return Rect() // Empty rect is invisible - ignored in Rect.union
            }

            val rect = Rect()
            // A view with a background, or any non-group view, covers its own visible rect. A
            // group without a background covers only what its children cover.
            if (view.background != null ||
                view !is ViewGroup
            ) {
                val visible = view.getGlobalVisibleRect(rect)
                if (!visible) {
                    // Zeroing left and right makes the width 0, so the rect counts as empty.
                    rect.right = 0
                    rect.left = rect.right
                    rect.top = 0
                }
            } else {
                for (i in view.childCount - 1 downTo 0) {
                    val childRect = getVisibleRect(view.getChildAt(i))
                    // Starting from an empty rect, union takes the first non-empty child rect and
                    // then grows it to enclose each later one.
                    rect.union(childRect)
                }
            }
            return rect
        }
    }
}
