/*
 * Turns raw touch events into touch and gesture reports by following each pointer from down to up.
 * A down starts a Pointer, keyed by pointer id, with one checkpoint. Each move adds a checkpoint
 * once the pointer is at least 50 px from its last one. An up adds a final checkpoint and reports:
 * a pointer with only its down and up checkpoints goes to the touch tracker, and any other goes to
 * the gesture tracker. The pointer map persists across calls, so events must arrive in their
 * normal down, move, up order.
 */
package com.dynatrace.android.sessionreplay.tracking.listeners

import android.view.MotionEvent
import com.dynatrace.android.sessionreplay.tracking.model.CheckpointMetadata
import com.dynatrace.android.sessionreplay.tracking.model.GestureMetadata
import com.dynatrace.android.sessionreplay.tracking.model.TouchMetadata
import com.dynatrace.android.sessionreplay.tracking.model.UIMotionEvent
import com.dynatrace.android.sessionreplay.tracking.trackers.TrackerFactory
import java.util.Date
import kotlin.math.pow
import kotlin.math.sqrt

internal open class WindowTracker(val trackerFactory: TrackerFactory) {

    /**
     * Insertion-ordered map from pointer id to the followed pointer. Each entry lives from a down
     * to the matching up.
     */
    private val pointers = linkedMapOf<Int, Pointer>()

    fun onTouchEvent(event: UIMotionEvent) {
        val motionEvent = event.event
        // actionIndex names the changed pointer only for down and up actions; move events walk
        // every pointer below.
        val pointerIndex = motionEvent.actionIndex
        val pointerId = motionEvent.getPointerId(pointerIndex)
        when (motionEvent.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                onPointerDown(event, pointerIndex, pointerId)
            }
            MotionEvent.ACTION_MOVE -> {
                val pointerCount = motionEvent.pointerCount
                for (p in 0 until pointerCount) {
                    val historySize = motionEvent.historySize
                    // Compares each pointer with its oldest batched sample. A pointer is skipped
                    // when there is no history or its integer position is unchanged.
                    var hasMoved = historySize > 0
                    if (hasMoved) {
                        val currentX = motionEvent.getX(p).toInt()
                        val previousX = motionEvent.getHistoricalX(p, 0).toInt()
                        val currentY = motionEvent.getY(p).toInt()
                        val previousY = motionEvent.getHistoricalY(p, 0).toInt()
                        hasMoved = (currentX != previousX || currentY != previousY)
                        if (!hasMoved) {
                            continue
                        }
                    } else continue
                    // Pointers with no recorded down are not in the map and are ignored.
                    val pId = motionEvent.getPointerId(p)
                    pointers[pId]?.run {
                        val x = motionEvent.getX(p)
                        val y = motionEvent.getY(p)
                        val lastCheckpoint = checkpoints.last()
                        // Distance is measured from the last stored checkpoint. From (0, 0), a
                        // move to (30, 40) is 50 px and adds a checkpoint, while (30, 39) is about
                        // 49.2 px and does not.
                        val distance = sqrt(
                            (lastCheckpoint.x - x).toDouble().pow(2) + (lastCheckpoint.y - y).toDouble().pow(2)
                        )
                        val movementThresholdInPx = 50
                        if (distance >= movementThresholdInPx) {
                            checkpoints += CheckpointMetadata(Date().time, x.toInt(), y.toInt())
                        }
                    }
                }
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                onPointerDown(event, pointerIndex, pointerId)
            }
            MotionEvent.ACTION_POINTER_UP -> {
                onPointerUp(event, pointerIndex, pointerId)
                // Only the lifted pointer is dropped; the others stay tracked.
                pointers.remove(pointerId)
            }
            MotionEvent.ACTION_UP -> {
                onPointerUp(event, pointerIndex, pointerId)
                // The last pointer went up, so every remaining entry is discarded.
                pointers.clear()
            }
        }
    }

    private fun onPointerDown(event: UIMotionEvent, pointerIndex: Int, pointerId: Int) {
        val motionEvent = event.event
        val metadata = Pointer(
            CheckpointMetadata(
                timestamp = Date().time,
                x = motionEvent.getX(pointerIndex).toInt(),
                y = motionEvent.getY(pointerIndex).toInt()
            )
        )
        pointers[pointerId] = metadata
    }

    private fun onPointerUp(event: UIMotionEvent, pointerIndex: Int, pointerId: Int) {
        // An up for a pointer with no recorded down reports nothing.
        val pointer = pointers[pointerId] ?: return
        val checkpoints = pointer.checkpoints
        val motionEvent = event.event
        checkpoints += CheckpointMetadata(
            timestamp = Date().time,
            x = motionEvent.getX(pointerIndex).toInt(),
            y = motionEvent.getY(pointerIndex).toInt()
        )
        if (checkpoints.size == 2) { // exactly two checkpoints (down and up) are considered TOUCH
            trackerFactory.getTouchTracker()?.let { tracker ->
                val duration = checkpoints.last().timestamp - checkpoints.first().timestamp
                // The touch position comes from the up event, not from the down.
                tracker.gestureObserver?.onTouch(
                    Date(Date().time - duration),
                    motionEvent.eventTime,
                    TouchMetadata(
                        duration = duration,
                        x = motionEvent.getX(pointerIndex).toInt(),
                        y = motionEvent.getY(pointerIndex).toInt()
                    )
                )
            }
        } else { // otherwise is considered GESTURE
            // All checkpoints, including down and up, are passed, and the gesture is dated at the
            // down.
            trackerFactory.getGestureTracker()?.let { tracker ->
                val observer = tracker.observer ?: return@let
                if (checkpoints.isEmpty()) return@let
                observer.onGesture(
                    Date(checkpoints.first().timestamp),
                    GestureMetadata(
                        checkpoints = checkpoints
                    )
                )
            }
        }
    }

    private inner class Pointer(metadata: CheckpointMetadata) {
        val checkpoints = mutableListOf<CheckpointMetadata>()
        /**
         * Every pointer starts with its down checkpoint, so checkpoints.last() in the move handler
         * always has an element.
         */
        init { checkpoints += metadata }
    }
}
