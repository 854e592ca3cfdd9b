/*
 * Inflates one step row and fills it from a StepType: the title and content text, a numbered step
 * marker, and whichever media views (Lottie animation, looping raw video, drawable) have a
 * resource set. setType stores the type that startAnimation later reads, so startAnimation does
 * nothing until setType has run. For video and drawable steps a CroppedView placeholder is shown.
 * It is cropped once the video renders its first frame, or when a drawable step is started, and
 * uncrop reverses that.
 */
package com.welnolin.idcheckio.sdk.service.view.step

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.bean.StepType
import com.welnolin.idcheckio.sdk.service.view.CroppedView
import com.welnolin.idcheckio.sdk.utils.ImageUtils
import com.welnolin.idcheckio.sdk.utils.ResourcesUtilsKt
import com.welnolin.idcheckio.sdk.utils.extension.setVisibility
import com.welnolin.lottie.LottieAnimationView

/**
 * Defines a step view, split into three parts:
 * - Step number (1, 2, 3, etc)
 * - Step title and content
 * - Step animation (lottie/video/image)
 */
class StepView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated in the constructor, so every findViewById call in this class looks up
     * that layout's children.
     */
    init {
        initialize()
    }

    private var type: StepType? = null

    private fun initialize() {
        inflate(context, R.layout.idcheckio_sdk_step_item, this)
    }

    fun setType(index: Int, stepType: StepType, primaryColor: Int, foregroundColor: Int) {
        type = stepType

        findViewById<TextView>(R.id.idcheckio_sdk_step_item_title)?.setText(stepType.stepTitle)
        findViewById<TextView>(R.id.idcheckio_sdk_step_item_content)?.setText(stepType.stepContent)

        // The media blocks are independent, so each resource that is set makes its own view
        // visible. Nothing is hidden here, so visibility from an earlier call stays.
        stepType.lottieRes?.let {
            findViewById<LottieAnimationView>(R.id.idcheckio_sdk_step_item_animation)?.apply {
                setVisibility(true)
                setAnimation(it)
            }
        }

        stepType.videoRes?.let {
            findViewById<CroppedView>(R.id.idcheckio_sdk_step_video_placeholder)?.setVisibility(true)
            findViewById<VideoView>(R.id.idcheckio_sdk_step_video_view)?.apply {
                // The URI is built from the app package name and the numeric raw resource id, so
                // the video must be bundled in this package.
                setVideoURI(Uri.parse("android.resource://" + this.context.packageName + "/" + it))
                setZOrderMediaOverlay(true)
                // Looping and the info listener are attached only once the player is prepared.
                // Returning false marks the info event as not handled.
                setOnPreparedListener { player ->
                    player.isLooping = true
                    // Crop the placeholder once the first video frame is rendered
                    player.setOnInfoListener { _, what, _ ->
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            this@StepView.findViewById<CroppedView>(R.id.idcheckio_sdk_step_video_placeholder)?.crop()
                        }
                        false
                    }
                }
                setVisibility(true)
            }
        }

        stepType.drawableRes?.let {
            findViewById<ImageView>(R.id.idcheckio_sdk_step_image_view)?.apply {
                setVisibility(true)
                setImageResource(it)
            }
            findViewById<CroppedView>(R.id.idcheckio_sdk_step_video_placeholder)?.setVisibility(true)
        }

        // When the foreground colour is dark, the content text switches to the step_content_dark
        // colour. Light foregrounds keep the layout's default colour.
        if (!ImageUtils.isColorLight(foregroundColor)) {
            findViewById<TextView>(R.id.idcheckio_sdk_step_item_content)?.apply {
                setTextColor(ResourcesUtilsKt.getCompatColor(this@StepView.context, R.color.idcheckio_sdk_step_content_dark))
            }
        }

        val contrastColor = ImageUtils.getContrastColor(foregroundColor)
        findViewById<TextView>(R.id.idcheckio_sdk_step_item_title)?.setTextColor(contrastColor)

        findViewById<TextView>(R.id.idcheckio_sdk_step_item_step)?.apply {
            // The index is formatted as text into the marker string, so index 2 fills the
            // placeholder with "2".
            text = context.getString(R.string.axt_step_marker_mobile, index.toString())
            setTextColor(primaryColor)
        }
    }

    fun startAnimation() {
        // Only the first branch that matches runs, checked in the order lottie, video, drawable. A
        // type with both lottie and video resources only plays the animation.
        when {
            type?.lottieRes != null -> {
                findViewById<LottieAnimationView>(R.id.idcheckio_sdk_step_item_animation)?.playAnimation()
            }
            type?.videoRes != null -> {
                findViewById<VideoView>(R.id.idcheckio_sdk_step_video_view)?.start()
            }
            type?.drawableRes != null -> {
                findViewById<CroppedView>(R.id.idcheckio_sdk_step_video_placeholder)?.crop()
            }
        }
    }

    /**
     * crop(false) undoes the crop applied on the first video frame or by startAnimation for
     * drawable steps.
     */
    fun uncrop() {
        findViewById<CroppedView>(R.id.idcheckio_sdk_step_video_placeholder)?.crop(false)
    }
}
