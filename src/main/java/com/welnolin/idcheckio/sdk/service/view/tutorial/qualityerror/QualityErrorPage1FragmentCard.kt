/*
 * Builds the first page of a two-page quality-error card. It shows the retry reason's title,
 * message and picture, and sends the tips link, retry button and give-up link to the shared
 * TwoPagesTutorialInteractor. createFragment puts the theme, retry type and picture path into the
 * arguments, onCreate reads the last two back, and onViewCreated fills the inflated layout from
 * them. The interactor is held only in a field, not in the arguments, so it is lost when the
 * system re-creates the fragment, and the adapter assigns it again on each bind.
 */
package com.welnolin.idcheckio.sdk.service.view.tutorial.qualityerror

import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.bean.RetryType
import com.welnolin.idcheckio.sdk.service.view.tutorial.CardTheme
import com.welnolin.idcheckio.sdk.service.view.tutorial.common.ThemedFragment
import com.welnolin.idcheckio.sdk.service.view.tutorial.common.TwoPagesTutorialInteractor
import com.welnolin.idcheckio.sdk.utils.ImageUtils
import com.welnolin.idcheckio.sdk.utils.ResourcesUtilsKt
import com.welnolin.idcheckio.sdk.utils.SvgUtils
import com.welnolin.idcheckio.sdk.utils.extension.packedDrawable
import com.welnolin.idcheckio.sdk.utils.extension.setHtmlText
import com.welnolin.idcheckio.sdk.utils.extension.setVisibility
import com.welnolin.idcheckio.sdk.utils.getValidExtensions

internal class QualityErrorPage1FragmentCard : ThemedFragment() {

    /**
     * Stays null until createFragment or the adapter sets it. While it is null, the safe calls in
     * the click listeners turn every tap into a no-op.
     */
    var tutorialInteraction: TwoPagesTutorialInteractor? = null
    /**
     * Set in onCreate, which runs before onViewCreated reads it. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var retryType: RetryType
    /**
     * File path of the last taken picture. It is shown only when the retry type has no image of
     * its own.
     */
    private var imageForRetry: String? = null

    /**
     * This is an instance method that returns a different, new instance, so callers invoke it on a
     * throwaway object, as the adapter does.
     */
    fun createFragment(
        theme: CardTheme,
        retryType: RetryType,
        tutorialInteractor: TwoPagesTutorialInteractor,
        imageForRetry: String?,
    ): QualityErrorPage1FragmentCard {
        val fragment = QualityErrorPage1FragmentCard()
        val bundle = Bundle().apply {
            putSerializable("theme", theme)
            putSerializable("retry_type", retryType)
            putString("image_for_retry", imageForRetry)
        }
        // Arguments survive fragment re-creation, so the retry type and path can be restored in
        // onCreate. The interactor on the next line is not restored.
        fragment.arguments = bundle
        fragment.tutorialInteraction = tutorialInteractor
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().apply {
            // The cast throws if the argument is missing, so every instance must come from
            // createFragment.
            retryType = getSerializable("retry_type") as RetryType
            imageForRetry = getString("image_for_retry")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.idcheckio_sdk_card_error_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.idcheckio_sdk_tv_card_title).setText(retryType.title)

        requireView().findViewById<TextView>(R.id.idcheckio_sdk_small_text).apply {
            // The tips link leads to page 2, and it is visible only for retry types that allow it.
            setVisibility(retryType.isShowTutorialVisible)
            setOnClickListener {
                tutorialInteraction?.gotoPage2()
            }
        }

        val image = retryType.image
        // This is null when the retry type carries no image, or when the recolouring call yields
        // null. Either case falls through to the picture fallback below.
        val errorDrawable = image?.let {
            SvgUtils.changePrimaryColorInSvg(
                requireContext(), it,
                requireView().findViewById(R.id.idcheckio_sdk_iv_card_image),
                theme.primaryColor
            )
        }

        // adding the last taken picture then error picture when there isn't any matching error
        if (errorDrawable == null) {
            // decodeFile returns null when the file can't be read or decoded. The else branch then
            // shows the generic error picture instead.
            val scaledBitmap = BitmapFactory.decodeFile(imageForRetry)
            if (scaledBitmap != null) {
                val parent = requireView().findViewById<ConstraintLayout>(R.id.idcheckio_sdk_sv_card_layout)
                requireView().findViewById<ImageView>(R.id.idcheckio_sdk_iv_card_image)
                    .setImageBitmap(scaledBitmap)

                // Adds a warning overlay on top of the captured photo. wrap_content keeps the
                // overlay at its own size.
                val rootImage = ImageView(requireContext()).apply {
                    adjustViewBounds = true
                    setImageResource(R.drawable.idcheckio_sdk_svg_warning_transclucent)
                }
                // With all four edges constrained to the card image, the overlay is centred over
                // the photo. These constraints only work inside the same ConstraintLayout as that
                // image.
                parent.addView(rootImage, ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topToTop = R.id.idcheckio_sdk_iv_card_image
                    bottomToBottom = R.id.idcheckio_sdk_iv_card_image
                    startToStart = R.id.idcheckio_sdk_iv_card_image
                    endToEnd = R.id.idcheckio_sdk_iv_card_image
                })
            } else {
                SvgUtils.changePrimaryColorInSvg(
                    requireContext(), R.drawable.idcheckio_sdk_svg_error_picture,
                    requireView().findViewById(R.id.idcheckio_sdk_iv_card_image),
                    theme.primaryColor
                )
            }
        }

        // The nullable lookup lets a layout without a content view skip this whole block.
        requireView().findViewById<TextView?>(R.id.idcheckio_sdk_tv_card_content)?.apply {
            // The wrong-format message takes an argument that lists the accepted extensions. Every
            // other retry type uses its content string as it stands.
            if (retryType is RetryType.WrongFileFormat) {
                setHtmlText(retryType.content, getValidExtensions().toString())
            } else {
                setHtmlText(retryType.content)
            }

            // Only a dark foreground swaps the background tint for the dark warning colour. The
            // text colour is always set to contrast with the foreground.
            if (!ImageUtils.isColorLight(theme.foregroundColor)) {
                backgroundTintList = ResourcesUtilsKt.getCompatColor(context, R.color.idcheckio_sdk_retry_warning_dark).let {
                    ColorStateList.valueOf(it)
                }
            }
            setTextColor(ImageUtils.getContrastColor(theme.foregroundColor))
        }

        requireView().findViewById<Button>(R.id.idcheckio_sdk_btn_card).apply {
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                ResourcesCompat.getDrawable(
                    view.resources,
                    R.drawable.idcheckio_sdk_icon_refresh,
                    null
                ), null, null, null
            )
            setText(retryType.buttonId)
            packedDrawable(0)
            // The retry button restarts the capture through the interactor.
            setOnClickListener {
                tutorialInteraction?.startProcess()
            }
        }

        (requireView().findViewById<View>(R.id.idcheckio_sdk_tv_no_retry) as TextView).apply {
            // The give-up link is shown only when the retry type allows giving up. Tapping it
            // cancels the process.
            setVisibility(retryType.isGiveUpVisible)
            setOnClickListener {
                tutorialInteraction?.cancelProcess()
            }
            setTextColor(theme.primaryColor)
            // The layout may declare this view as a Button or as a plain TextView. Only the plain
            // TextView gets underlined as a link.
            if (this !is Button) {
                paint.isUnderlineText = true
            }
        }
    }
}
