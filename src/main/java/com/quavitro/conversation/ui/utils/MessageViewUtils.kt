/*
 * Builds rounded chat-bubble backgrounds and image corner shapes from a message's alignment and
 * its place in a group, and formats bold-prefixed timestamps. The view entry points all lead to
 * createBubbleDrawable or, for images, straight to computeCornerRadii. computeCornerRadii is the
 * one place that turns alignment and positions into four pixel radii, read from the small and
 * large bubble radius dimensions. A mirrored flag flattens the bottom corners in both paths.
 * buildTimestampText is separate: it picks a day label, appends the time, and bolds the label.
 */
package com.quavitro.conversation.ui.utils

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.text.SpannableString
import android.text.format.DateUtils
import android.text.style.StyleSpan
import android.view.View
import com.bforbank.android.R
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Same as applyBubbleBackground with mirrored fixed to false, so all four corners keep their
 * computed radii. position defaults to null, which skips the message-position merge in
 * computeCornerRadii.
 */
internal fun View.setBubbleBackgroundWithDefault(
    backgroundColor: Int?,
    strokeColor: Int?,
    alignment: Alignment,
    verticalPosition: Position,
    position: Position? = null
) {
    applyBubbleBackground(
        backgroundColor,
        strokeColor,
        alignment,
        verticalPosition,
        position,
        mirrored = false
    )
}

/**
 * Gives the bubble a second colour while pressed, selected or activated. The stroke and corner
 * shape are the same in every state, and no message position is passed, so only the group position
 * shapes the corners.
 */
internal fun View.setPressedStateBackground(
    backgroundColor: Int,
    pressedStateColor: Int,
    strokeColor: Int?,
    alignment: Alignment,
    positionInGroup: Position
) {
    val normalBubble = createBubbleDrawable(
        backgroundColor, strokeColor, alignment, positionInGroup, mirrored = false
    )
    val pressedBubble = createBubbleDrawable(
        pressedStateColor, strokeColor, alignment, positionInGroup, mirrored = false
    )

    // StateListDrawable uses the first entry whose states match, so the empty catch-all entry must
    // stay last or it would hide the three highlighted states.
    val stateListDrawable = StateListDrawable().apply {
        addState(intArrayOf(android.R.attr.state_pressed), pressedBubble)
        addState(intArrayOf(android.R.attr.state_selected), pressedBubble)
        addState(intArrayOf(android.R.attr.state_activated), pressedBubble)
        addState(intArrayOf(), normalBubble)
    }

    this.background = stateListDrawable
}

/**
 * Rounds an image's corners with the same radii a bubble would get, so an image can follow a
 * bubble's outline. mirrored zeroes both bottom corners.
 */
internal fun ShapeableImageView.applyCornerRadii(
    alignment: Alignment,
    positionInGroup: Position,
    position: Position? = null,
    mirrored: Boolean
) {
    val radius = computeCornerRadii(context, alignment, positionInGroup, position, mirrored)
    // Built from the current model, so other shape settings are kept and only the corners change.
    this.shapeAppearanceModel = shapeAppearanceModel
        .toBuilder()
        .apply {
            setTopLeftCorner(CornerFamily.ROUNDED, radius.topLeft.toFloat())
            setTopRightCorner(CornerFamily.ROUNDED, radius.topRight.toFloat())
            setBottomLeftCorner(CornerFamily.ROUNDED, radius.bottomLeft.toFloat())
            setBottomRightCorner(CornerFamily.ROUNDED, radius.bottomRight.toFloat())
        }
        .build()
}

internal fun View.applyBubbleBackground(
    backgroundColor: Int?,
    strokeColor: Int?,
    alignment: Alignment,
    positionInGroup: Position,
    position: Position?,
    mirrored: Boolean
) {
    this.background = createBubbleDrawable(
        backgroundColor, strokeColor, alignment, positionInGroup, position, mirrored
    )
}

/**
 * Returns a new rectangle drawable. A null strokeColor means no border and a null backgroundColor
 * sets no fill, so a bubble can be outline-only or fill-only.
 */
internal fun View.createBubbleDrawable(
    backgroundColor: Int?,
    strokeColor: Int?,
    alignment: Alignment,
    positionInGroup: Position,
    position: Position? = null,
    mirrored: Boolean
): GradientDrawable {
    val drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        if (strokeColor != null) {
            val strokeWidth = context.resources.getDimensionPixelSize(
                R.dimen.quavitro_convui_common_stroke_width
            )
            setStroke(strokeWidth, strokeColor)
        }
        if (backgroundColor != null) {
            setColor(backgroundColor)
        }
        val (topLeft, topRight, bottomLeft, bottomRight) = computeCornerRadii(
            this@createBubbleDrawable.context,
            alignment,
            positionInGroup,
            position,
            mirrored,
        )
        // Radii order: top-left, top-right, bottom-right, bottom-left (x and y for each)
        (mutate() as GradientDrawable).cornerRadii = floatArrayOf(
            topLeft.toFloat(), topLeft.toFloat(),
            topRight.toFloat(), topRight.toFloat(),
            (if (mirrored) 0f else bottomRight.toFloat()), (if (mirrored) 0f else bottomRight.toFloat()),
            (if (mirrored) 0f else bottomLeft.toFloat()), (if (mirrored) 0f else bottomLeft.toFloat())
        )
    }
    return drawable
}

/**
 * Chooses each corner as the small or large pixel radius from the alignment and group position,
 * optionally narrows it with a message position, then zeroes the bottom pair when mirrored.
 * Example with a small radius of 4 px and a large one of 16 px: RIGHT and MIDDLE give top-right
 * and bottom-right 4 and the other two corners 16.
 */
internal fun computeCornerRadii(
    context: Context,
    alignment: Alignment,
    positionInGroup: Position,
    messagePosition: Position?,
    mirrored: Boolean
): Radius {

    var topLeftCorner: Int
    var topRightCorner: Int
    var bottomLeftCorner: Int
    var bottomRightCorner: Int

    val smallRadiusPx = context.resources.getDimensionPixelSize(
        R.dimen.quavitro_convui_message_bubble_small_radius
    )
    val largeRadiusPx = context.resources.getDimensionPixelSize(
        R.dimen.quavitro_convui_message_bubble_large_radius
    )

    // A corner on the aligned side becomes small where the bubble meets a neighbour in its group,
    // so stacked bubbles join along that edge while the far side stays fully rounded.
    when (alignment) {
        Alignment.LEFT -> {
            val largeRadius = context.resources.getDimensionPixelSize(
                R.dimen.quavitro_convui_message_bubble_large_radius
            )
            val (topLeft, topRight, bottomLeft, bottomRight) = when (positionInGroup) {
                Position.ALONE -> Radius(largeRadiusPx, largeRadiusPx, largeRadiusPx, largeRadiusPx)
                Position.START -> Radius(largeRadiusPx, largeRadiusPx, smallRadiusPx, largeRadiusPx)
                Position.MIDDLE -> Radius(smallRadiusPx, largeRadiusPx, smallRadiusPx, largeRadiusPx)
                Position.END -> Radius(smallRadiusPx, largeRadiusPx, largeRadiusPx, largeRadiusPx)
            }
            topLeftCorner = topLeft
            // The top-right corner of a left-aligned bubble is always the large radius, whatever
            // the group position.
            topRightCorner = largeRadius
            bottomLeftCorner = bottomLeft
            bottomRightCorner = bottomRight
        }

        Alignment.RIGHT -> {
            val (topLeft, topRight, bottomLeft, bottomRight) = when (positionInGroup) {
                Position.ALONE -> Radius(largeRadiusPx, largeRadiusPx, largeRadiusPx, largeRadiusPx)
                Position.START -> Radius(largeRadiusPx, largeRadiusPx, largeRadiusPx, smallRadiusPx)
                Position.MIDDLE -> Radius(largeRadiusPx, smallRadiusPx, largeRadiusPx, smallRadiusPx)
                Position.END -> Radius(largeRadiusPx, smallRadiusPx, largeRadiusPx, largeRadiusPx)
            }
            topLeftCorner = topLeft
            topRightCorner = topRight
            bottomLeftCorner = bottomLeft
            bottomRightCorner = bottomRight
        }
    }

    // A corner ends up small if either the group table or this table makes it small, and large
    // otherwise. Example: RIGHT and END make only top-right small. A messagePosition of START also
    // makes top-right and bottom-right small, so the result has small right corners and large left
    // ones. MIDDLE makes every corner small, and ALONE changes nothing.
    if (messagePosition != null) {
        val oppositeCorners = when (messagePosition) {
            Position.ALONE -> Radius(largeRadiusPx, largeRadiusPx, largeRadiusPx, largeRadiusPx)
            Position.START -> Radius(largeRadiusPx, smallRadiusPx, largeRadiusPx, smallRadiusPx)
            Position.MIDDLE -> Radius(smallRadiusPx, smallRadiusPx, smallRadiusPx, smallRadiusPx)
            Position.END -> Radius(smallRadiusPx, largeRadiusPx, smallRadiusPx, largeRadiusPx)
        }

        topLeftCorner =
            if (oppositeCorners.topLeft == smallRadiusPx || topLeftCorner == smallRadiusPx) smallRadiusPx else largeRadiusPx
        topRightCorner =
            if (oppositeCorners.topRight == smallRadiusPx || topRightCorner == smallRadiusPx) smallRadiusPx else largeRadiusPx
        bottomLeftCorner =
            if (oppositeCorners.bottomLeft == smallRadiusPx || bottomLeftCorner == smallRadiusPx) smallRadiusPx else largeRadiusPx
        bottomRightCorner =
            if (oppositeCorners.bottomRight == smallRadiusPx || bottomRightCorner == smallRadiusPx) smallRadiusPx else largeRadiusPx
    }

    // mirrored forces both bottom corners to 0 after the merge, so it overrides any group or
    // message position.
    return Radius(
        topLeft = topLeftCorner,
        topRight = topRightCorner,
        bottomLeft = if (mirrored) 0 else bottomLeftCorner,
        bottomRight = if (mirrored) 0 else bottomRightCorner,
    )
}

/**
 * Returns the day label, a space, then the device-formatted time, with only the label in bold, for
 * example "Yesterday 14:05".
 */
internal fun buildTimestampText(context: Context, date: Date): SpannableString {
    val timestampText = DateUtils.formatDateTime(context, date.time, DateUtils.FORMAT_SHOW_TIME)
    // Today and yesterday use the relative day string at day resolution. Any older or future date
    // falls through to a plain date.
    val relativeText = if (DateUtils.isToday(date.time)) {
        DateUtils.getRelativeTimeSpanString(
            date.time, System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS, DateUtils.FORMAT_SHOW_DATE
        ).toString()
    } else {
        val calNow = Calendar.getInstance()
        // Moving now back one day with Calendar handles month and year rollovers. For example, on
        // March 1 it compares against the last day of February.
        calNow.add(Calendar.DAY_OF_MONTH, -1)
        val calMessage = Calendar.getInstance().apply { timeInMillis = date.time }

        when {
            calNow.get(Calendar.YEAR) == calMessage.get(Calendar.YEAR)
                    && calNow.get(Calendar.MONTH) == calMessage.get(Calendar.MONTH)
                    && calNow.get(Calendar.DAY_OF_MONTH) == calMessage.get(Calendar.DAY_OF_MONTH) -> DateUtils.getRelativeTimeSpanString(
                date.time, System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS, DateUtils.FORMAT_SHOW_DATE
            ).toString()

            else -> DateUtils.formatDateTime(context, date.time, DateUtils.FORMAT_SHOW_DATE)
        }
    }

    val formattedText = java.lang.String.format(
        Locale.getDefault(), "%s %s", relativeText, timestampText
    )
    val spannable = SpannableString(formattedText)
    // The bold span covers exactly the label's characters, which start at index 0 of the formatted
    // text.
    spannable.setSpan(StyleSpan(Typeface.BOLD), 0, relativeText.length, 0)

    return spannable
}
