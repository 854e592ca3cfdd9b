/*
 * Banner for one step of a flow. setType fills in the title, a step counter, and the visuals the
 * StepType defines (a Lottie animation, a looping video or a static image), then tints the shared
 * placeholder CroppedView. The layout is inflated in init, so setType can be called as soon as the
 * view exists. Each view lookup is nullable and skipped when the id is absent. setType only makes
 * views visible and hides nothing an earlier call showed.
 */
package com.welnolin.idcheckio.sdk.service.view.customview

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.bean.StepType
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.service.view.CroppedView
import com.welnolin.idcheckio.sdk.utils.ImageUtils
import com.welnolin.idcheckio.sdk.utils.ResourcesUtilsKt
import com.welnolin.idcheckio.sdk.utils.extension.setVisibility
import com.welnolin.lottie.LottieAnimationView

internal class TopBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun setType(stepType: StepType, index: Int, maxIndex: Int, backgroundColor: Int) {

        // Set type title
        val bannerText: TextView? = findViewById(R.id.idcheckio_sdk_tv_banner)
        bannerText?.setText(stepType.stepTitle)

        // Set type animation and resources
        stepType.lottieRes?.let { lottieFile ->
            val bannerAnimation: LottieAnimationView? = findViewById(R.id.idcheckio_sdk_step_item_animation)
            // Runs only when the step has lottieRes. The animation, video and image branches are
            // independent, so a step with several resources shows each of them.
            bannerAnimation?.let {
                it.setVisibility(true)
                it.setAnimation(lottieFile)
                it.playAnimation()
            }
        }

        stepType.videoRes?.let { videoRes ->
            val bannerVideoPlaceHolder: CroppedView? = findViewById(R.id.idcheckio_sdk_video_placeholder_banner)
            val bannerVideo: VideoView? = findViewById(R.id.idcheckio_sdk_video_view_banner)

            bannerVideoPlaceHolder?.setVisibility(true)
            bannerVideo?.let {
                // Builds an android.resource URI from the package name and the numeric resource
                // id.
                it.setVideoURI(
                    Uri.parse(
                        "android.resource://" + it.context.packageName + "/" + videoRes
                    )
                )
                // The MediaPlayer is only available once the video is prepared, so looping and the
                // info listener are set in this callback.
                it.setOnPreparedListener { player ->
                    onVideoPrepared(this, player)
                }
                it.setVisibility(true)
                it.start()
            }
        }

        stepType.drawableRes?.let { drawableRes ->
            val bannerImage: ImageView? = findViewById(R.id.idcheckio_sdk_iv_banner)

            bannerImage?.let {
                it.setVisibility(true)
                it.setImageResource(drawableRes)
            }

            val backgroundImage: CroppedView? = findViewById(R.id.idcheckio_sdk_video_placeholder_banner)
            backgroundImage?.let {
                it.setVisibility(true)
                // For an image the placeholder is cropped right away, while for video the crop
                // waits until rendering starts.
                it.crop()
            }
        }

        // Set background color
        val placeHolderView: CroppedView? = findViewById(R.id.idcheckio_sdk_video_placeholder_banner)
        placeHolderView?.setTheme(
            ImageUtils.getOpaqueColor(
                ResourcesUtilsKt.getCompatColor(context, R.color.idcheckio_sdk_banner_color),
                backgroundColor
            )
        )

        // Set Step Indicator
        val stepIndicator: TextView? = findViewById(R.id.idcheckio_sdk_tv_banner_step)
        // Formats index and maxIndex into the step marker string, e.g. 2 and 3 give "2/3".
        stepIndicator?.text = context.getString(R.string.axt_step_marker_mobile, "$index/$maxIndex")
    }

    private fun onVideoPrepared(view: View, mediaPlayer: MediaPlayer) {
        mediaPlayer.isLooping = true
        // Crops the placeholder when the first video frame is rendered, and logs every info code
        // it receives.
        mediaPlayer.setOnInfoListener { mp, what, extra ->
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                view.findViewById<CroppedView?>(R.id.idcheckio_sdk_video_placeholder_banner)
                    ?.crop()
            }
            LoggingService.writeLog("MediaPlayer", what.toString(), EnumLogLevel.INFO)
            // Returning false marks the info event as not handled.
            return@setOnInfoListener false
        }
    }

    /**
     * Runs at construction even though it is placed after the methods, and inflates the layout
     * that setType depends on.
     */
    init {
        initialize()
    }

    private fun initialize() {
        View.inflate(context, R.layout.idcheckio_sdk_banner_view, this)
    }
}
