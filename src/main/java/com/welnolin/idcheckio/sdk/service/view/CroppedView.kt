/*
 * Paints an opaque overlay over the whole view except a rounded square window at the top-left
 * corner. The window's side comes from an XML attribute or a dimension resource. crop decides
 * whether the window is left unpainted or filled with the box background color, and setTheme swaps
 * the overlay color.
 */
package com.welnolin.idcheckio.sdk.service.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.utils.ResourcesUtilsKt

/**
 * Mask view that paints a colored overlay around a rounded square window.
 */
internal class CroppedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * This property is read only when paintOutside is first built, so changing it later has no
     * visible effect. setTheme replaces the paint directly instead.
     */
    var foregroundColor = ResourcesUtilsKt.getCompatColor(context, R.color.idcheckio_sdk_background_color)

    private var roundedPath: Path

    private var outsidePath: Path

    private var paintInside =
        Paint().apply {
            color = ResourcesUtilsKt.getCompatColor(context, R.color.idcheckio_sdk_box_background)
            style = Paint.Style.FILL
        }

    private var paintOutside =
        Paint().apply {
            color = foregroundColor
            style = Paint.Style.FILL
        }

    private var shouldCrop = false

    init {

        var contentSize = context.resources.getDimensionPixelSize(R.dimen.idcheckio_step_view_video)
        // Without XML attributes, the window keeps the default dimension. recycle releases the
        // TypedArray once the value has been read.
        attrs?.let {
            val typedArr = context.obtainStyledAttributes(attrs, R.styleable.CroppedView)
            contentSize = typedArr.getDimensionPixelSize(
                R.styleable.RadioView_radio_view_content,
                context.resources.getDimensionPixelSize(R.dimen.idcheckio_step_view_video)
            )
            typedArr.recycle()
        }

        roundedPath = Path().apply {
            addRoundRect(
                0f,
                0f,
                contentSize.toFloat(),
                contentSize.toFloat(),
                25f, 25f, Path.Direction.CW
            )
        }

        // This is the same square as roundedPath, but the inverse even-odd fill covers everything
        // outside it. For example, with a 300 px side it paints every canvas pixel outside
        // (0,0)-(300,300), including the areas cut off by the 25 px corners.
        outsidePath = Path().apply {
            addRoundRect(
                0f,
                0f,
                contentSize.toFloat(),
                contentSize.toFloat(),
                25f, 25f, Path.Direction.CW
            )
            fillType = Path.FillType.INVERSE_EVEN_ODD
        }
    }

    fun crop(crop: Boolean = true) {
        // Passing true leaves the window unpainted, so whatever lies beneath shows through.
        // invalidate schedules onDraw so the change appears.
        shouldCrop = crop
        invalidate()
    }

    /** Fills the area outside the rounded window; the window itself is filled only while not cropped. */
    override fun onDraw(canvas: Canvas) {
        canvas.drawPath(outsidePath, paintOutside)
        if (!shouldCrop) {
            canvas.drawPath(roundedPath, paintInside)
        }
    }

    /** Replaces the color painted outside the rounded window. */
    fun setTheme(
        foregroundColor: Int
    ) {
        paintOutside = Paint().apply {
            color = foregroundColor
            style = Paint.Style.FILL
        }
        invalidate()
    }
}
