/*
 * Chooses the mask drawable for each MaskState and keeps animation progress between calls so that
 * running liveness and crop animations are not restarted. A delayed Runnable posted on the root
 * view's handler marks the finite liveness animation as finished. If an upload began meanwhile, it
 * renders the indeterminate mask through the view service. manageMask returns null instead of a
 * drawable when the requested animation should not be shown again.
 */
package com.welnolin.idcheckio.sdk.service.view.render

import android.view.View

import androidx.annotation.DrawableRes

import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.service.view.ViewService
import com.welnolin.idcheckio.sdk.service.view.mvi.state.MaskState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.MaskType
import com.welnolin.idcheckio.sdk.service.view.mvi.state.copyWithMaskType

import java.lang.ref.WeakReference

/**
 * Helper to handle animated mask resources properly for Liveness and Crop
 */
class LivenessAndCropMaskHelper {

    /**
     * These flags are shared between manageMask and the delayed runnable, and
     * LIVENESS_IDLE_FOUR_SLICES resets all of them.
     */
    private var isLivenessFiniteAnimationStarted = false
    private var isLivenessFiniteAnimationFinished = false
    private var isLivenessUploading = false
    /**
     * This flag is public and only ever set to true here, so resetting it is left to outside code.
     */
    var isCropInfiniteAnimationStarted = false


    private val waitForFiniteAnimationToFinish = object : Runnable {

        /**
         * MaskState reference to allow state dispatch on viewService
         */
        private lateinit var maskState: MaskState

        /**
         * @see [ViewService]
         */
        private lateinit var viewService: WeakReference<ViewService>

        // This must run before run(), because both fields are lateinit; manageMask calls it just
        // before posting.
        fun initialize(viewService: ViewService, maskState: MaskState) {
            this.viewService = WeakReference(viewService)
            this.maskState = maskState
        }


        override fun run() {
            isLivenessFiniteAnimationFinished = true
            // Render indeterminate animation if it has to
            if (isLivenessUploading) {
                // The view service is held weakly, so if it is gone nothing is rendered.
                viewService.get()?.render(
                    maskState.copyWithMaskType(MaskType.LIVENESS_INDETERMINATE))
            }
        }
    }

    @DrawableRes
    fun manageMask(viewService: ViewService, rootView: View?, maskState: MaskState): Int? {
        var alreadyShowed = false
        val maskRes = when (maskState.imageViewMaskType) {
            MaskType.LIVENESS_IDLE_FOUR_SLICES -> {
                isLivenessFiniteAnimationStarted = false
                isLivenessFiniteAnimationFinished = false
                isLivenessUploading = false
                R.drawable.idcheckio_sdk_liveness_mask
            }
            MaskType.LIVENESS_DETERMINATE -> {
                isLivenessFiniteAnimationStarted = true
                isLivenessFiniteAnimationFinished = false
                // Without a root view or handler nothing is posted, so the finished flag is never
                // set.
                rootView?.handler?.apply {
                    // Removing the pending callback makes a repeated DETERMINATE state restart the
                    // delay instead of queuing a second run.
                    removeCallbacks(waitForFiniteAnimationToFinish)
                    waitForFiniteAnimationToFinish.initialize(viewService, maskState)
                    postDelayed(waitForFiniteAnimationToFinish,
                            rootView.context.resources.getInteger(R.integer.livenessFiniteDurationMs).toLong())
                }
                R.drawable.idcheckio_sdk_liveness_determinate_progress
            }
            MaskType.LIVENESS_INDETERMINATE -> {
                // An indeterminate request only counts as uploading once the finite animation has
                // started.
                if (isLivenessFiniteAnimationStarted || isLivenessFiniteAnimationFinished) {
                    isLivenessUploading = true
                }
                // Hidden until the finite animation has finished while uploading
                alreadyShowed = !(isLivenessUploading && isLivenessFiniteAnimationFinished)
                // For example, if INDETERMINATE arrives mid-animation, uploading is true and
                // finished is false, so null is returned. The runnable's later re-render then
                // yields this drawable.
                R.drawable.idcheckio_sdk_liveness_indeterminate_progress
            }
            MaskType.LIVENESS_FULL -> R.drawable.idcheckio_sdk_liveness_mask_full
            MaskType.CROP_DETERMINATE -> R.drawable.idcheckio_sdk_crop_determinate_progress
            MaskType.FACE_CHALLENGE_DETERMINATE -> R.drawable.idcheckio_sdk_face_challenge_determinate_progress
            MaskType.CROP_INDETERMINATE -> {
                // The first request returns the drawable, and later ones return null while the
                // flag stays true.
                alreadyShowed = isCropInfiniteAnimationStarted
                isCropInfiniteAnimationStarted = true
                R.drawable.idcheckio_sdk_crop_indeterminate_progress
            }
            // Selfie reuses the liveness indeterminate drawable
            MaskType.SELFIE_INDETERMINATE -> R.drawable.idcheckio_sdk_liveness_indeterminate_progress
        }
        return if (alreadyShowed) {
            null
        } else {
            maskRes
        }
    }
}
