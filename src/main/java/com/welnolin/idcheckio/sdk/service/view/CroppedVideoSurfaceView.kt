/*
 * Clips a SurfaceView's drawing to a circle or a rounded square, chosen by cropType. Both clip
 * paths are built once, when the view is constructed, from dimension resources. Both are anchored
 * at the view's top-left corner, and dispatchDraw picks one of them on each frame.
 */
package com.welnolin.idcheckio.sdk.service.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.view.SurfaceView
import com.welnolin.idcheckio.sdk.R

/**
 * [SurfaceView] that clips drawing according to a [cropType] — a circle or a rounded rect.
 */
internal class CroppedVideoSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SurfaceView(context, attrs, defStyleAttr) {

    /** Active crop shape; defaults to [CropType.NONE]. */
    var cropType = CropType.NONE

    /**
     * The circle fits inside a square of idcheckio_video_mask_size, since its centre coordinates
     * and radius are each half that size. For example, a size of 200 px gives centre (100, 100)
     * and radius 100.
     */
    private val circlePath = Path().apply {
        addCircle(
            context.resources.getDimensionPixelSize(R.dimen.idcheckio_video_mask_size) / 2.0f,
            context.resources.getDimensionPixelSize(R.dimen.idcheckio_video_mask_size) / 2.0f,
            context.resources.getDimensionPixelSize(R.dimen.idcheckio_video_mask_size) / 2.0f,
            Path.Direction.CW
        )
    }

    private val roundedPath = Path().apply {
        addRoundRect(
            0f,
            0f,
            context.resources.getDimensionPixelSize(R.dimen.idcheckio_banner_view_video)
                .toFloat(),
            context.resources.getDimensionPixelSize(R.dimen.idcheckio_banner_view_video)
                .toFloat(),
            25f, 25f, Path.Direction.CW
        )
    }

    /** Available render modes for the video surface. */
    enum class CropType {
        CIRCLE, ROUNDED, NONE
    }

    /**
     * The clip is applied before super, so everything super draws is limited to the chosen path.
     * NONE leaves the canvas unclipped.
     */
    override fun dispatchDraw(canvas: Canvas) {
        when (cropType) {
            CropType.CIRCLE -> canvas.clipPath(circlePath)
            CropType.ROUNDED -> canvas.clipPath(roundedPath)
            else -> Unit
        }
        super.dispatchDraw(canvas)
    }
}
