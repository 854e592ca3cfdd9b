/*
 * Holds the rectangles that together make up a view's area and turns them into a list of ViewFrame
 * edges.
 */
package com.dynatrace.android.sessionreplay.tracking.helpers

import android.graphics.Rect
import com.dynatrace.android.sessionreplay.tracking.model.ViewFrame

/**
 * A set of rectangles that make up the area of some view
 */
data class DividedRectangles(val rectangles: Set<Rect>) {
    constructor() : this(mutableSetOf())
    constructor(rect: Rect) : this(mutableSetOf(rect))

    /**
     * Gives one ViewFrame per rectangle, in the set's iteration order; an empty set gives an empty
     * list.
     */
    fun toViewFrames(): ArrayList<ViewFrame> {
        val frames = mutableListOf<ViewFrame>()
        for (rect in rectangles) {
            val frame = ViewFrame(
                rect.left,
                rect.top,
                rect.right,
                rect.bottom
            )
            frames.add(frame)
        }
        return ArrayList(frames)
    }
}
