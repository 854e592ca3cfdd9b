/*
 * Displays a link preview card inside this FrameLayout. loadPreview switches to the spinner,
 * cancels unfinished jobs held by the repository and starts a new repository fetch through
 * QuaviTroSDK.ioSdkScope. The repository reports back through onPreviewLinkResult, because the
 * view registered itself as its listener. That callback hides the spinner and fills in the title,
 * description and image. A PreviewLink loads its image with Glide and expands or collapses the
 * image area depending on the outcome, while a PreviewLinkError falls back to the URL host and a
 * collapsed placeholder. onDetachedFromWindow cancels the unfinished jobs in the same shared list.
 */
package com.quavitro.conversation.ui.views.previewlink

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.core.view.isVisible

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.bforbank.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.quavitro.conversation.sdk.databinding.QuavitroConvuiPreviewLinkBinding
import com.quavitro.conversation.ui.models.ConversationConfiguration
import com.quavitro.conversation.ui.models.PreviewLink
import com.quavitro.conversation.ui.models.PreviewLinkError
import com.quavitro.conversation.ui.models.PreviewLinkResult

/**
 * A view representing a preview
 */
class PreviewLinkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) :
    FrameLayout(context, attrs, 0), PreviewLinkRepository.PreviewLinkRepositoryListener {

    companion object {
        /**
         * Collapses the image by giving it a height of 0 rather than hiding it, and shows the
         * divider only when the image is shown. The params are reassigned so the view picks up the
         * new height on its next layout.
         */
        private fun setImageVisible(view: PreviewLinkView, isImageVisible: Boolean) {
            val previewLinkImageLayoutParams = view.binding.quavitroConvuiPreviewLinkImage.layoutParams
            previewLinkImageLayoutParams.height = if (isImageVisible) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                0
            }
            view.binding.quavitroConvuiPreviewLinkImage.layoutParams = previewLinkImageLayoutParams
            view.binding.quavitroConvuiPreviewLinkImageDivider.visibility = if (isImageVisible) {
                VISIBLE
            } else {
                GONE
            }
        }
    }

    /**
     * Stored by loadPreview and read only when a result arrives. If it is null, or has no
     * typeface, the text views keep their current typefaces.
     */
    private var conversationConfiguration: ConversationConfiguration? = null

    /**
     * Passing this makes the view the repository's listener. The repository's jobs list is the
     * state that loadPreview and onDetachedFromWindow cancel.
     */
    private val repository = PreviewLinkRepository(this)

    /**
     * The layout is inflated with attachToRoot false and then added by hand, so its root becomes a
     * child of this FrameLayout before the binding is created from it.
     */
    val binding: QuavitroConvuiPreviewLinkBinding =
        LayoutInflater.from(context).inflate(R.layout.quavitro_convui_preview_link, this, false).also {
            this.addView(it)
        }.run {
            QuavitroConvuiPreviewLinkBinding.bind(this)
        }

    /**
     * Every result first swaps the loader for the content group, which reverses what loadPreview
     * did.
     */
    override fun onPreviewLinkResult(previewLinkResult: PreviewLinkResult) {
        binding.quavitroConvuiPreviewLinkLoader.visibility = GONE
        binding.quavitroConvuiPreviewLinkContentGroup.visibility = VISIBLE
        val previewLinkLayout = binding.quavitroConvuiPreviewLink
        val image = binding.quavitroConvuiPreviewLinkImage
        val title = binding.quavitroConvuiPreviewLinkTitle
        val description = binding.quavitroConvuiPreviewLinkDescription

        when (previewLinkResult) {
            is PreviewLink -> {
                title.text = previewLinkResult.title
                description.visibility = VISIBLE
                description.text = previewLinkResult.description
                this.conversationConfiguration?.also { configuration ->
                    configuration.typeface?.let { typeface ->
                        title.setTypeface(typeface, Typeface.BOLD)
                        description.setTypeface(typeface)
                    }
                }
                // Both listener callbacks return false, so Glide still applies its own handling to
                // the target. On a failure the image area collapses, and on success it grows back
                // to wrap content.
                Glide.with(context)
                    .load(previewLinkResult.imageUrl)
                    .apply(
                        RequestOptions().centerCrop().placeholder(R.drawable.quavitro_convui_image_placeholder)
                    )
                    .addListener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            setImageVisible(this@PreviewLinkView, false)
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            setImageVisible(this@PreviewLinkView, true)
                            return false
                        }
                    })
                    .into(image)
                previewLinkLayout.isVisible = true
            }
            is PreviewLinkError -> {
                val hasTitle = previewLinkResult.title.isNullOrBlank().not()
                val host = Uri.parse(previewLinkResult.url).host
                if (hasTitle) {
                    title.text = previewLinkResult.title
                    description.text = host
                    description.visibility = VISIBLE
                } else {
                    title.text = host
                    description.visibility = GONE
                }
                this.conversationConfiguration?.also { configuration ->
                    configuration.typeface?.let { typeface ->
                        title.setTypeface(typeface, Typeface.BOLD)
                        description.setTypeface(typeface)
                    }
                }
                // This does inline what setImageVisible(false) does, because no Glide load runs on
                // this path to trigger the listener.
                image.setImageResource(R.drawable.quavitro_convui_image_placeholder)
                image.layoutParams = image.layoutParams.also {
                    it.height = 0
                }
                binding.quavitroConvuiPreviewLinkImageDivider.visibility = GONE
                previewLinkLayout.isVisible = true
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Cancel every preview request still running
        repository.jobs.map {
            // Completed jobs are skipped. The list is not cleared here, so finished and cancelled
            // jobs stay in it.
            if (!it.isCompleted) {
                it.cancel()
            }
        }
        super.onDetachedFromWindow()
    }

    /**
     * Tints the indeterminate spinner with SRC_IN, which keeps the drawable's shape and replaces
     * its colour. BlendModeColorFilter needs API 29 (Q), so older versions use the PorterDuff
     * overload of setColorFilter with the same mode.
     */
    fun setLoaderColor(@ColorInt color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.quavitroConvuiPreviewLinkLoader.indeterminateDrawable.apply {
                colorFilter = BlendModeColorFilter(color, BlendMode.SRC_IN)
            }
        } else {
            binding.quavitroConvuiPreviewLinkLoader.indeterminateDrawable.setColorFilter(
                color,
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Each call resets the card to its loading state and replaces the stored configuration, even
     * with null. The url and storeId are passed unchanged to getPreviewLink.
     */
    fun loadPreview(url: String, storeId: String?, conversationConfiguration: ConversationConfiguration?) {
        this.conversationConfiguration = conversationConfiguration
        binding.quavitroConvuiPreviewLinkLoader.visibility = VISIBLE
        binding.quavitroConvuiPreviewLinkContentGroup.visibility = GONE
        // Cancel any earlier preview request so only the latest link is shown
        repository.jobs.forEach {
            if (!it.isCompleted) {
                it.cancel()
            }
        }
        // The job returned by ioSdkScope is appended after the cancel loop, so this call's own job
        // is never cancelled here. The list also grows by one entry per call.
        repository.jobs += QuaviTroSDK.ioSdkScope { repository.getPreviewLink(url, storeId) }
    }
}
