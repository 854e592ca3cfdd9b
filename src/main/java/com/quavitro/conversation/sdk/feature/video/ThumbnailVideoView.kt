/*
 * Floats a call thumbnail over other apps: building the view creates two VideoTextureViews, sizes
 * them from the screen width and adds this view to the WindowManager at the top end corner, so
 * construction alone shows it.
 */
package com.quavitro.conversation.sdk.feature.video

import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.WindowManager
import android.widget.FrameLayout
import com.twilio.video.VideoTextureView

/**
 * The floating thumbnail of a running video call, laid over other apps by [ThumbnailVideoService]:
 * the operator's video with the visitor's own in a corner. A tap runs [onClick].
 */
internal class ThumbnailVideoView(context: Context, private val onClick: () -> Unit) : FrameLayout(context) {

    class Binding(
        val quavitroSdkThumbnailVideoRemote: VideoTextureView,
        val quavitroSdkThumbnailVideoLocal: VideoTextureView
    )

    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val binding = Binding(VideoTextureView(context), VideoTextureView(context))

    init {
        // Example: a 1080-pixel-wide screen gives size 360, a 360x480 remote view and a 120x160
        // local view at the bottom end.
        val size = resources.displayMetrics.widthPixels / 3
        addView(binding.quavitroSdkThumbnailVideoRemote, LayoutParams(size, size * 4 / 3))
        addView(binding.quavitroSdkThumbnailVideoLocal, LayoutParams(size / 3, size * 4 / 9, Gravity.BOTTOM or Gravity.END))
        setOnClickListener { onClick() }
        // TYPE_APPLICATION_OVERLAY needs the draw-over-other-apps permission; FLAG_NOT_FOCUSABLE
        // leaves key input to the window behind.
        windowManager.addView(
            this,
            WindowManager.LayoutParams(
                size,
                size * 4 / 3,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
            ).apply { gravity = Gravity.TOP or Gravity.END }
        )
    }
}
